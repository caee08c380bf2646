package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Acts on the AdView passed in, not on a field of the activity.
 */
class StickerAdListener extends AdListener {

	final ActivitySticker sticker;
	final AdView adView1;

	StickerAdListener(ActivitySticker activitySticker, AdView aview1) {
		sticker = activitySticker;
		adView1 = aview1;
	}

	@Override
	public void onAdLoaded() {
		// Reveals that banner, then lets the base class run.
		adView1.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
