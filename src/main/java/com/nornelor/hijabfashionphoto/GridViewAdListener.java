/*
 * Shows the grid screen's banner ad view as soon as an ad loads, then lets the base listener run.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GridViewAdListener extends AdListener {
	final GridViewActivity activity;

	GridViewAdListener(GridViewActivity gridViewActivity) {
		activity = gridViewActivity;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
