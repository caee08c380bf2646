/*
 * Reveals a given banner ad view once its ad has loaded; unlike the other ad listeners it takes
 * the view directly rather than reading it from the activity.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class StickerAdListener extends AdListener {

	final ActivitySticker sticker;
	final AdView adView;

	StickerAdListener(ActivitySticker activitySticker, AdView adView) {
		sticker = activitySticker;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
