/*
 * Robolectric tests for MainActivity, which fetches a promo JSON from the json_url string when it
 * starts and keeps the fields for ActivityFinal. A local HttpServer answers at that address with a
 * fixed body. start() blocks until the fetch has run and its result has reached the UI thread.
 * Other tests cover the start button, which waits for the interstitial to close, and the exit
 * dialog shown on back.
 */
package com.nornelor.hijabfashionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private HttpServer server;

	/** Serves the promo JSON where the json_url setting points. */
	private void servePromo(final String json) throws IOException {
		// Binds loopback on json_url's port and answers at its path, so the tests need that port
		// to be free here.
		Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.json_url));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
		server.createContext(url.getPath(), new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = json.getBytes("UTF-8");
				// The exact length is sent, so the body goes out without chunking.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	@After
	public void stop() {
		if (server != null) server.stop(0);
	}

	/** Starts the screen and waits until its JsonFetchTask has delivered on the UI thread. */
	private MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final CountDownLatch fetched = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this runnable runs only after a
		// fetch task already queued by execute() has finished its background work.
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				fetched.countDown();
			}
		});
		assertTrue(fetched.await(10, TimeUnit.SECONDS));
		// Idling then delivers the task's result, which was posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static SharedPreferences data(MainActivity activity) {
		// This is the same preferences file that ActivityFinalTest fills with the promo keys.
		return activity.getSharedPreferences("data", 0);
	}

	@Test
	public void keepsTheFetchedPromoForTheFinalScreen() throws Exception {
		servePromo("{\"jsonapp\": {\"appname\": \"Promo\", \"image\": \"http://127.0.0.1/p.png\","
				+ " \"title\": \"T\", \"subtitle\": \"S\", \"url\": \"http://127.0.0.1/app\"}}");
		MainActivity activity = start();
		// appname and subtitle are kept on the activity; image and url are stored under imgpromote
		// and appurl.
		assertEquals("Promo", activity.displayAppName);
		assertEquals("S", activity.displaySubtitle);
		assertEquals("http://127.0.0.1/p.png", data(activity).getString("imgpromote", "empty"));
		assertEquals("http://127.0.0.1/app", data(activity).getString("appurl", "empty"));
	}

	@Test
	public void leavesThePromoUnsetWithoutJsonappOrWithoutAServer() throws Exception {
		// Without jsonapp, nothing is set or stored.
		servePromo("{\"other\": {}}");
		MainActivity activity = start();
		assertNull(activity.displayAppName);
		assertFalse(data(activity).contains("imgpromote"));
		// With the server gone, the second fetch fails and the fields still stay unset.
		server.stop(0);
		server = null;

		activity = start();
		assertNull(activity.displayUrl);
		assertFalse(data(activity).contains("appurl"));
	}

	@Test
	public void startOpensTheGridOnceTheInterstitialClosesOrAtOnceWithoutOne() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.start).performClick();
		// The click waits for the interstitial; the grid opens only once the looper delivers the
		// stub's posted onAdClosed.
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GridViewActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The interstitial has been shown: the next start goes on at once.
		activity.findViewById(R.id.start).performClick();
		// The stub's show() cleared its loaded flag, so isLoaded is now false.
		assertEquals(GridViewActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksAndTheExitButtonCloses() throws Exception {
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Clicking the dialog's own view dismisses it and finishes the activity.
		shadowOf(dialog).getView().performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}
}
