/*
 * RecyclerView row that fills itself with a banner ad on its first bind.
 */
package com.norrovan.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A list row that holds a banner ad.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    /**
     * The ad unit that every banner made here asks for.
     */
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Puts a banner into the row the first time and asks for an ad.
     */
    public void bind(Context context) {
        // The row's root view must be a ViewGroup, or this cast throws.
        ViewGroup container = (ViewGroup) itemView;
        // A recycled row already holds its banner, so binding it again neither adds a second one
        // nor asks for a new ad.
        if (container.getChildCount() > 0) return;
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        container.addView(adView);
        // The request is made after the view is in the row.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
