/*
 * Reveals the frame editor's banner ad view once an ad has loaded; until then the view keeps
 * whatever visibility it had.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FrameEditorAdListener extends AdListener {
	final FrameEditorActivity activity;

	FrameEditorAdListener(FrameEditorActivity frameEditorActivity) {
		activity = frameEditorActivity;
	}

	@Override
	public void onAdLoaded() {
		activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
