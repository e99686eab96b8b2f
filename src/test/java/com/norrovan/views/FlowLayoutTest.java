/*
 * Lays nine 100 by 30 px tags into a 330 px wide FlowLayout capped at two rows, then checks the
 * measured height and where the layout placed the tags.
 */
package com.norrovan.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The details header's tag rows: wrapped, and cut after setMaxRows rows.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    @Test
    public void tagsWrapIntoRowsAndRowsPastTheMaximumAreNotShown() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 9; i++) {
            TextView tag = new TextView(layout.getContext());
            tag.setWidth(100);
            tag.setHeight(30);
            layout.addView(tag);
        }
        layout.setMaxRows(2);
        // three 100 px tags with 8 px gaps fit a 330 px row
        layout.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 330, layout.getMeasuredHeight());

        // Two 30 px rows plus the one 8 px gap between them, so the cut third row adds no height.
        assertEquals(30 + 8 + 30, layout.getMeasuredHeight());
        assertEquals(108, layout.getChildAt(1).getLeft());
        // The fourth tag would end at 424 px, past 330, so it opens row two: top 30 + 8, left 0.
        assertEquals(38, layout.getChildAt(3).getTop());
        assertEquals(0, layout.getChildAt(3).getLeft());
        assertTrue(layout.getChildAt(5).getWidth() > 0);
        // Tags seven to nine would fill a third row, past setMaxRows(2), so the test expects them
        // to get no width.
        for (int i = 6; i < 9; i++) assertEquals(0, layout.getChildAt(i).getWidth());
    }
}
