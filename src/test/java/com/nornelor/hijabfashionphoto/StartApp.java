/*
 * Runs MainActivity from a launcher intent, waits for its promo fetch, then prints the visible
 * texts and saves a screenshot of the screen.
 */
package com.nornelor.hijabfashionphoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher does (see README): prints what the main screen
 * shows and the promo it fetched, and writes the screen to target/main-screen.png.
 * `mvn test` leaves it out; `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Polls up to 50 times at 100 ms, about 5 s in all, idling the looper so the fetch result
		// can land; if it never does, the printout shows nulls.
		for (int i = 0; i < 50 && activity.displayAppName == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println("Main screen:");
		print(screen, "  ");
		System.out.println("Promo fetched from " + MainActivity.jsonUrl + ": " + activity.displayAppName
				+ ", image " + activity.displayImage + ", url " + activity.displayUrl);
		screen.setDrawingCacheEnabled(true);
		// The decor view's drawing cache gives the screenshot bitmap.
		Bitmap shot = screen.getDrawingCache();
		// This is a relative path, so the target folder must exist or FileNotFoundException is
		// thrown.
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote target/main-screen.png");
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			// Buttons extend TextView, so their labels print too.
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the same indent, so the output is flat.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
