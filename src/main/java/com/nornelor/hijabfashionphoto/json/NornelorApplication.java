/*
 * Creates one interstitial when the process starts and begins loading it, so the screens can show
 * it later through getInterstitialAd.
 */
package com.nornelor.hijabfashionphoto.json;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial that the screens share; it is loaded once, when the app starts.
 */
public class NornelorApplication extends Application {

	/**
	 * Set in onCreate, which runs before any activity is created.
	 */
	InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public InterstitialAd getInterstitialAd() {
		return interstitialAd;
	}
}
