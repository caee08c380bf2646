// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves.
// Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that layouts can hold. Every request is filled: loadAd posts onAdLoaded, through the
 * main thread's Handler, to the listener set by the time the post runs.
 */
public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request and never fails; the SDK's AdView fetches an ad and can fail to load.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}
}
