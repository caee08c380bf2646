/*
 * Opening screen: reads the promo JSON address from resources and starts a JsonFetchTask with this
 * activity. Start is routed through the shared interstitial to the grid, and back opens an exit
 * dialog.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;
import com.nornelor.hijabfashionphoto.json.NornelorApplication;

/**
 * Start screen. Fetches the promo through JsonFetchTask on create; start opens the frame grid
 * behind the shared interstitial, and back asks before closing the app.
 */
public class MainActivity extends Activity {

	/** Where the promo JSON is fetched from; set from the json_url setting on create. */
	static String jsonUrl;
	String appName, appImage, appTitle, appSubtitle, appUrl;
	String displayAppName, displayImage, displayTitle, displaySubtitle, displayUrl;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		// Set before the task is started, so the value is in place by the time the task runs.
		jsonUrl = getString(R.string.json_url);
		new JsonFetchTask(this).execute();
	}

	/**
	 * Shows the interstitial when it is loaded and opens the grid once it closes; otherwise opens
	 * the grid at once through the same listener.
	 */
	public void start(View view) {
		InterstitialAd mInterstitialAd = ((NornelorApplication) getApplication()).getInterstitialAd();
		MainAdListener listener = new MainAdListener(this);
		// The shared interstitial gets this screen's listener, replacing whatever listener another
		// screen set.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.setAdListener(listener);
			mInterstitialAd.show();
		} else {
			listener.onAdClosed();
		}
	}

	@Override
	public void onBackPressed() {
		// The button goes in as the dialog's view, so the dialog has no stock buttons of its own.
		Button exit = new Button(this);
		exit.setText("Exit");
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage("Close " + getString(R.string.app_name) + "?")
				.setView(exit).create();
		// Attached after create() because the listener takes the very dialog it belongs to.
		exit.setOnClickListener(new ExitDialogClickListener(this, dialog));
		dialog.show();
	}
}
