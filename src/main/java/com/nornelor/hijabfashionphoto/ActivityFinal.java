/*
 * Shows the finished picture from the sticker editor and offers saving, setting it as an image,
 * sharing and a promotion or rating dialog. onCreate reads the shared bitmap and two preference
 * strings into fields, and promoteClick relies on those fields, so it works only after onCreate
 * has run. save, setAs and share each capture the ImageView's drawing cache, compress it to JPEG
 * and write it under a random numeric name before acting on the file. Pressing back returns to
 * ActivityStickerEditor, first showing the application's interstitial ad when one is loaded.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.image.loader.core.DisplayOptions;
import com.image.loader.core.ImageLoader;
import com.image.loader.core.OptionsBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nornelor.hijabfashionphoto.json.NornelorApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ActivityFinal extends Activity implements View.OnClickListener {

	AdView adView;
	/**
	 * Created with mkdir in onCreate; save and share write to an "sdcard/" folder named after the
	 * app, and setAs writes to the storage root.
	 */
	File saveDirectory = new File(Environment.getExternalStorageDirectory()
							  .getAbsolutePath(),"/Vantoro");
	/**
	 * Same object as ActivityStickerEditor.resultBitmap, assigned by reference in onCreate.
	 */
	Bitmap bitmap;
	boolean enabled = true;
	ImageView imageView;
	/**
	 * Both hold the literal "empty" when the preference is missing, which promoteClick checks for.
	 */
	String promoteImage;
	String appUrl;
	
	
	/**
	 * After 200 ms, opens FilterActivity with CLEAR_TOP, so it is reused if it is already in the
	 * stack, and finishes this screen.
	 */
	public void frame(View view) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(ActivityFinal.this, FilterActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityFinal.this.startActivity(intent);
				ActivityFinal.this.finish();
			}
		}, 200);
	}

	/**
	 * Waits 200 ms like frame, then goes back to the frame grid through NavigateToGridRunnable.
	 */
	public void grid(View view) {
		new Handler().postDelayed(new NavigateToGridRunnable(this), 200);
	}

	@Override
	public void onBackPressed() {
		// When the ad is loaded, navigation waits for onAdClosed; otherwise the same steps run at
		// once. In both cases the user ends up in the editor with this activity finished.
		final InterstitialAd mInterstitialAd = ((NornelorApplication) 
				getApplication()).getInterstitialAd();
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							Intent mIn = new Intent(ActivityFinal.this,
									ActivityStickerEditor.class);
							mIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							ActivityFinal.this.startActivity(mIn);
							ActivityFinal.this.finish();
							overridePendingTransition(R.anim.rightin, R.anim.rightout);
							System.gc();
						}
					}); mInterstitialAd.show();
				} else {
					Intent mIn = new Intent(ActivityFinal.this,
							ActivityStickerEditor.class);
					mIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ActivityFinal.this.startActivity(mIn);
					ActivityFinal.this.finish();
					overridePendingTransition(R.anim.rightin, R.anim.rightout);
					System.gc();
				}

	}


	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finish);
		
		//shared preferences
		SharedPreferences sharedPrefs = this.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		// For example, a missing "imgpromote" key yields "empty", which sends promoteClick to the
		// rating dialog.
		promoteImage = sharedPrefs.getString("imgpromote", "empty" );
		appUrl = sharedPrefs.getString("appurl", "empty" );
		Log.d("RUDO share preferences", promoteImage+"dan url : "+appUrl);

		// admob
		AdRequest adRequest = new AdRequest.Builder().build(); // Build request
		adView = findViewById(R.id.adView);
		// Starts hidden while the ad loads; FinalAdListener receives the ad's callbacks.
		adView.setVisibility(View.GONE); // get ad GONE
		adView.loadAd(adRequest); // Begin loading admob
		adView.setAdListener(new FinalAdListener(this));

		// mkdir creates only the last folder, and its result is ignored.
		saveDirectory.mkdir();
		imageView = findViewById(R.id.imageSave);

		// set bitmap result
		bitmap = ActivityStickerEditor.resultBitmap;
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void onResume() {
		System.gc();
		super.onResume();
	}

	public void promoteClick(View view) {
		// Both preferences must be present to show the promotion image; if either is "empty", the
		// rating prompt is shown instead.
		if (!promoteImage.equals("empty") && !appUrl.equals("empty")){
			// Uses the launcher icon for all three placeholder cases, caches on disk, decodes as
			// RGB_565 and honours EXIF orientation.
			DisplayOptions option = new OptionsBuilder()
			.setStubImage(R.mipmap.ic_launcher)
			.setStubImageFailed(R.mipmap.ic_launcher)
			.setStubImageEmpty(R.mipmap.ic_launcher)
			.setCacheOnDisk(true)
			.setBitmapConfig(Bitmap.Config.RGB_565)
			.setConsiderExif(true).setResetBeforeLoading(true)
			.build();
			Rect rect = new Rect();
	        // The visible frame excludes system bars; its width becomes the dialog content's
	        // minimum width.
	        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			View dialoglayout = getLayoutInflater().inflate(R.layout.main_promote, null);
			// As wide as the visible window frame.
			dialoglayout.setMinimumWidth(rect.width());
			ImageView dialogImage = dialoglayout.findViewById(R.id.img_main_promote);
			ImageLoader.getInstance().displayImage(promoteImage, dialogImage, option);			
			dialogImage.setOnClickListener(
					                    new View.OnClickListener() {
					                        @Override
					                        public void onClick(View v) {
					                            Intent i = new Intent(Intent.ACTION_VIEW);
					                            i.setData(Uri.parse(appUrl));
					                            startActivity(i);//opening the browser   

					                        }


					                    });
		    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFinal.this);
			builder.setView(dialoglayout);
		    builder.create().show();			
		}else{			
			// Fallback dialog: "Yes" opens this package's store page through a market: URI, and
			// "No" is handled by DialogCancelListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					ActivityFinal.this);
			builder.setMessage("We Need Your Comment About "+getResources().getString(R.string.app_name))
					.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											Intent i = new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("market://details?id="
															+ getPackageName()));
											startActivity(i);
										}
									})
					.setNegativeButton("No", new DialogCancelListener(this));
			AlertDialog alert = builder.create();
			alert.setTitle("Encourage Us");
			alert.show();
		}
	}

	public void save(View view) {
		// The drawing cache holds the view as rendered, so the saved image has the ImageView's
		// size rather than the bitmap's original size.
		imageView.setDrawingCacheEnabled(true);
		Bitmap myBitmap = imageView.getDrawingCache();
		File folder = new File("sdcard/"+getResources().getString(R.string.app_name));
		folder.mkdirs();
		// The name ranges from 0.jpg to 9999.jpg; a repeated number overwrites the earlier file,
		// because FileOutputStream truncates it.
		int n = new Random().nextInt(10000);
		String fname = n + ".jpg";
		File file = new File(folder, fname);
		System.err.print("Path of saved image." + file.getAbsolutePath());
		try {
			FileOutputStream mFileOutputStream = new FileOutputStream(file);
			// Quality 90. The toast appears before flush and close, and any exception shows the
			// error toast and returns before the media scan.
			myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, mFileOutputStream);
			Toast.makeText(ActivityFinal.this, "save image...",
					Toast.LENGTH_LONG).show();
			mFileOutputStream.flush();
			mFileOutputStream.close();
		} catch (Exception e) {
			Toast.makeText(ActivityFinal.this, "Can't save image", Toast.LENGTH_LONG).show();
			return;
		}
		// Registers the path with the media store so galleries list it, once the write succeeded.
		MediaScannerConnection.scanFile(this, new String[] { file.getPath() },
				new String[] { "image/jpeg" }, null);
	}
	public void setAs(View view) {
		imageView.setDrawingCacheEnabled(true);
		Bitmap myBitmap = imageView.getDrawingCache();
		// setAs writes to the root of external storage, with the app name before the random
		// number, for example "<app name>42.jpg".
		File folder = new File(Environment.getExternalStorageDirectory().toString());
		int n = new Random().nextInt(10000);
		String fname = getResources().getString(R.string.app_name)+n + ".jpg";
		File file = new File(folder, fname);
		Log.d("mirel path", file.getAbsolutePath());
		Intent myIntent = new Intent(Intent.ACTION_ATTACH_DATA);
		myIntent.setType("image/jpg");
		// The JPEG is fully encoded in memory before the file is touched, so the write is one byte
		// array.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
		try {
			// createNewFile returns false when the file already exists; that result is ignored,
			// and FileOutputStream overwrites the file anyway.
			file.createNewFile();
			FileOutputStream fo = new FileOutputStream(file);
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
		e.printStackTrace();
			Toast.makeText(ActivityFinal.this, "Can't save image", Toast.LENGTH_LONG).show();
			return;
		}     
		// A file: URI of the written image is handed to the ACTION_ATTACH_DATA chooser along with
		// a "mimeType" extra.
		Uri uri =  Uri.fromFile(file);
		myIntent.setDataAndType(uri,"image/jpg");
		myIntent.putExtra("mimeType", "image/jpg");       
		startActivity(Intent.createChooser(myIntent, "Set Image As"));
		Log.d("img uri", uri+"");		
	}
	public void share(View view) {
		imageView.setDrawingCacheEnabled(true);
		Bitmap myBitmap = imageView.getDrawingCache();
		File folder = new File("sdcard/"+getResources().getString(R.string.app_name));
		folder.mkdirs();
		int n = new Random().nextInt(10000);
		String fname = n + ".jpg";
		File file = new File(folder, fname);
		System.err.print("Path of saved image." + file.getAbsolutePath());
		try {
			FileOutputStream mFileOutputStream = new FileOutputStream(file);
			// Share writes at quality 100, while save uses 90.
			myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutputStream);
			mFileOutputStream.flush();
			mFileOutputStream.close();
		} catch (Exception e) {
			Toast.makeText(ActivityFinal.this, "Can't save image", Toast.LENGTH_LONG).show();
			return;
		}

		// CLEAR_WHEN_TASK_RESET keeps the chosen app's screen from staying in this task after a
		// reset; the text carries a Play Store link built from the package name.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		intent.putExtra(Intent.EXTRA_TEXT,
				"I was using : " + getString(R.string.app_name) + "And get from : "
						+ Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
		startActivity(Intent.createChooser(intent, "Share Image"));
	}
}
