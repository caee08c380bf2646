/*
 * Robolectric tests for ActivityFinal, the screen that takes the finished picture from
 * ActivityStickerEditor.resultBitmap and saves it, sets it as or shares it. Before each test a
 * solid bitmap is put in that static field. After each test everything written under the relative
 * sdcard folder is deleted, so one test's file cannot change another test's file count. Each test
 * builds a fresh activity with start(), clicks a button and then reads the effects through
 * Robolectric shadows: started intents, toasts, dialogs, scanned paths and preferences. Posted and
 * delayed work runs only when the main looper is idled.
 */
package com.nornelor.hijabfashionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.nornelor.hijabfashionphoto.json.NornelorApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityFinalTest {
	/**
	 * Relative to the working directory; after one save the tests expect exactly one file here.
	 */
	private final File saved = new File("sdcard/Photo Frame Editor");

	@Before
	public void handOver() {
		// Static hand-over from the sticker editor; solid() gives a 60 by 40 magenta image.
		ActivityStickerEditor.resultBitmap = PhotoScreensTest.solid(Color.MAGENTA);
	}

	@After
	public void removeWhatWasWritten() {
		// listFiles gives null when the folder is missing or, as in the failed-write test, is a
		// plain file, so an empty array is used in that case.
		for (File file : saved.listFiles() == null ? new File[0] : saved.listFiles()) file.delete();
		// delete() also removes that plain file; the parent folder goes only if nothing else is
		// left in it.
		saved.delete();
		saved.getParentFile().delete();
	}

	private static ActivityFinal start() {
		ActivityFinal activity = Robolectric.buildActivity(ActivityFinal.class).setup().get();
		// Runs posted main-thread work, such as the stub ad's onAdLoaded, before any check.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The intent that a chooser wraps, after checking that the chooser was opened. */
	private static Intent chosen(ActivityFinal activity) {
		// Pops the next started intent, so each call consumes one.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static void assertJpeg(Uri uri) throws IOException {
		// Passes when the file at the Uri's path decodes to a bitmap.
		assertNotNull(BitmapFactory.decodeStream(new FileInputStream(uri.getPath())));
	}

	@Test
	public void saveSetAsAndShareWriteTheImage() throws IOException {
		ActivityFinal activity = start();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());

		activity.findViewById(R.id.save).performClick();
		File[] files = saved.listFiles();
		assertEquals(1, files.length);
		assertJpeg(Uri.fromFile(files[0]));
		// The saved path must also have been handed to the media scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));

		activity.findViewById(R.id.setAs).performClick();
		Intent setAs = chosen(activity);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertJpeg(setAs.getData());

		activity.findViewById(R.id.share).performClick();
		Intent share = chosen(activity);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertJpeg(share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveReportsAFailedWriteAndScansNothing() throws IOException {
		// createNewFile needs the parent folder to exist.
		saved.getParentFile().mkdirs();
		saved.createNewFile(); // a file where the folder goes: storage that can't be written
		start().findViewById(R.id.save).performClick();
		assertEquals("Can't save image", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
	}

	@Test
	public void promoteShowsTheStoredPromoElseAsksForARating() {
		// commit writes synchronously, so the activity sees both keys when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
				.putString("imgpromote", "http://127.0.0.1:1/promo.png")
				.putString("appurl", "http://127.0.0.1:1/app").commit();
		ActivityFinal activity = start();
		activity.findViewById(R.id.promote).performClick();
		// With a stored promo, the button shows a dialog whose image opens appurl.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()
				.findViewById(R.id.img_main_promote).performClick();
		assertEquals(Uri.parse("http://127.0.0.1:1/app"),
				shadowOf(activity).getNextStartedActivity().getData());

		// Without these keys, the same button falls back to a rating dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().clear().commit();
		activity = start();
		activity.findViewById(R.id.promote).performClick();
		AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
		rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.nornelor.hijabfashionphoto",
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.promote).performClick();
		rating = ShadowAlertDialog.getLatestAlertDialog();
		// Negative only dismisses. The earlier intent was already popped, so null means nothing
		// new was started.
		rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rating.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void filterAndFramesOpenTheirScreensAfter200Ms() {
		ActivityFinal activity = start();
		activity.findViewById(R.id.frame).performClick();
		// Nothing starts at 199 ms and the screen opens after one more millisecond, so the launch
		// is posted with a 200 ms delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(FilterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity = start();
		activity.findViewById(R.id.grid).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(GridViewActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Select Your Frame", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithALoadedInterstitialReachesTheStickerEditor() {
		ActivityFinal activity = start();
		((NornelorApplication) activity.getApplication()).getInterstitialAd()
				.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		// Nothing starts during onBackPressed itself; the editor opens only after the looper runs
		// the ad's posted events.
		activity.onBackPressed();
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActivityStickerEditor.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
