/*
 * Minimal view contract that exposes a Context, plus a helper that shows or hides any View.
 */
package com.norrovan.ui.base.view;

import android.content.Context;
import android.view.View;

public interface IBaseView {
    static void showView(View view, boolean show) {
        // Hidden views use GONE, so they also give up their layout space.
        if (show) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

    Context getContext();
}
