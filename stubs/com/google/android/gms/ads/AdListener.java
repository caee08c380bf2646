// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves.
// Only the members that the app calls.
package com.google.android.gms.ads;

/** Receives the events of an ad; each does nothing unless overridden. */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
