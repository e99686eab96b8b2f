/*
 * ViewGroup that flows its children into rows. onMeasure and onLayout both call layoutRows: the
 * measure pass measures each child and works out the height, and the layout pass reuses those
 * sizes to place the children. Both passes count rows the same way, so the height from measuring
 * matches what is placed.
 */
package com.norrovan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them into rows; the children of rows past
 * setMaxRows are not shown.
 */
public class FlowLayout extends ViewGroup {
    /**
     * 8 dp turned into pixels, used both between items in a row and between rows.
     */
    private final int spacing;
    /**
     * No limit until setMaxRows is called.
     */
    private int maxRows = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        // The row limit changes the height, so a new measure is needed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as given, whatever the spec's mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = layoutRows(width, false);
        // The height of the shown rows, fitted to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(r - l, true);
    }

    /**
     * Measures, then places, the children in rows and returns the height that the shown rows take.
     */
    private int layoutRows(int width, boolean place) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // bottom starts at the top padding, so with no children the height is just the padding.
        int x = 0, top = getPaddingTop(), rowHeight = 0, row = 1, bottom = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!place) {
                // AT_MOST keeps each child no wider than the row; the height is left free.
                child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps when the child would pass the edge; x > 0 keeps a child wider than the row
            // alone on its own row. For example, with 300 px available, 120 px items and an 8 px
            // gap, the third item starts at 256, would end at 376, and wraps.
            if (x > 0 && x + w > available) {
                row++;
                x = 0;
                top += rowHeight + spacing;
                rowHeight = 0;
            }
            if (row <= maxRows) {
                rowHeight = Math.max(rowHeight, h);
                // Only shown rows move bottom, so hidden rows add no height.
                bottom = top + rowHeight;
                if (place) child.layout(getPaddingLeft() + x, top, getPaddingLeft() + x + w, top + h);
            } else if (place) {
                // Children in hidden rows get an empty frame at the corner.
                child.layout(0, 0, 0, 0);
            }
            // Advances even for hidden children so rows past the limit are still counted the same
            // way.
            x += w + spacing;
        }
        return bottom + getPaddingBottom();
    }
}
