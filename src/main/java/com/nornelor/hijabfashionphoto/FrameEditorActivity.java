/*
 * Shows the chosen frame over a photo picked from the gallery inside frameLayout, then captures
 * that layout as one bitmap for FilterActivity. The pick goes out through gallery and comes back
 * in onActivityResult. Back goes through the shared interstitial held by NornelorApplication.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nornelor.hijabfashionphoto.json.NornelorApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Puts a photo from the gallery under the frame chosen in GridViewActivity. Next hands the framed
 * photo to FilterActivity through the static framedBitmap.
 */
public class FrameEditorActivity extends Activity {

	/**
	 * Request code that ties the gallery result back to gallery().
	 */
	static final int PICK_PHOTO = 2;
	static Bitmap framedBitmap;
	AdView adView;
	FrameLayout frameLayout;
	ImageView photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_editor);

		adView = findViewById(R.id.adView);
		// Kept hidden until an ad loads, so no blank banner area shows.
		adView.setVisibility(View.GONE);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new FrameEditorAdListener(this));

		frameLayout = findViewById(R.id.frameLayout);
		photo = findViewById(R.id.photo);
		((ImageView) findViewById(R.id.frame)).setImageResource(getIntent().getIntExtra("frame", 0));
	}

	public void gallery(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				// Decoded at full size, with no scaling.
				photo.setImageBitmap(BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException e) {
				Toast.makeText(this, "Can't open this photo", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Captures the photo with its frame as shown, then opens FilterActivity.
	 */
	public void next(View view) {
		frameLayout.setDrawingCacheEnabled(true);
		frameLayout.buildDrawingCache(true);
		// The bitmap is taken before the drawing cache is turned off, because turning it off drops
		// the cache bitmap.
		framedBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
		frameLayout.setDrawingCacheEnabled(false);
		startActivity(new Intent(this, FilterActivity.class));
		overridePendingTransition(R.anim.in, R.anim.out);
	}

	@Override
	public void onBackPressed() {
		// Back to the grid once the shared interstitial closes, or at once when none is loaded.
		InterstitialAd mInterstitialAd = ((NornelorApplication) getApplication()).getInterstitialAd();
		FrameEditorCloseAdListener listener = new FrameEditorCloseAdListener(this);
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.setAdListener(listener);
			mInterstitialAd.show();
		} else {
			// Calling onAdClosed directly sends both branches down one exit path.
			listener.onAdClosed();
		}
	}
}
