// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves.
// Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Every request is filled: after loadAd it is loaded until show(). Events are
 * posted through the main thread's Handler to the listener set by the time the post runs; show()
 * posts onAdClosed, as if the ad were closed at once.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		// Set at once, before onAdLoaded runs; the SDK's isLoaded turns true only once an ad has
		// arrived.
		loaded = true;
		post(true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void show() {
		loaded = false;
		post(false);
	}

	private void post(final boolean loadedEvent) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) return;
				if (loadedEvent) listener.onAdLoaded();
				else listener.onAdClosed();
			}
		});
	}
}
