/*
 * Makes the final screen's banner ad view visible once its ad has loaded, then defers to the base
 * listener.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinalAdListener extends AdListener {
	final ActivityFinal activity;

	FinalAdListener(ActivityFinal activityFinal) {
		activity = activityFinal;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
