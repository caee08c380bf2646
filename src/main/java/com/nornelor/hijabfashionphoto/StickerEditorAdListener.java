/*
 * Shows the sticker editor's banner ad view once an ad has loaded, then lets the base ad listener
 * run.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StickerEditorAdListener extends AdListener {
	final ActivityStickerEditor editor;

	StickerEditorAdListener(ActivityStickerEditor activityStickerEditor) {
		editor = activityStickerEditor;
	}

	@Override
	public void onAdLoaded() {
		editor.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
