/*
 * After an ad closes, opens the grid screen over the main activity with the in/out animations.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity activity;

	MainAdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdClosed() {

		super.onAdClosed();
		Intent i = new Intent(activity.context, GridViewActivity.class);
		// Main is not finished, so back returns to it.
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.in, R.anim.out);

	}
}
