/*
 * Checks ImageLoader end to end against a local HTTP server that serves byte arrays from images by
 * path and counts the requests it gets. Each test registers its images and calls display, which
 * pumps the Robolectric main looper until the stub is replaced. It then asserts on the drawable
 * that the view ends with.
 */
package com.image.loader.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	/**
	 * Three distinct system drawables, so the shown resource id tells which stub the loader
	 * picked.
	 */
	private static final int STUB = android.R.drawable.ic_menu_rotate;
	private static final int FAILED = android.R.drawable.ic_delete;
	private static final int EMPTY = android.R.drawable.ic_menu_help;

	private final Map<String, byte[]> images = new HashMap<>();
	private final AtomicInteger requests = new AtomicInteger();
	private HttpServer server;
	// As ActivityFinal.promoteClick builds them, with a stub of each kind told apart.
	private final DisplayOptions options = new OptionsBuilder().setStubImage(STUB)
			.setStubImageFailed(FAILED).setStubImageEmpty(EMPTY).setCacheOnDisk(true)
			.setBitmapConfig(Bitmap.Config.RGB_565).setConsiderExif(true)
			.setResetBeforeLoading(true).build();

	@Before
	public void serve() throws IOException {
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				requests.incrementAndGet();
				byte[] body = images.get(exchange.getRequestURI().getPath());
				// A path missing from images gets a 404 with no body; a length of -1 means none.
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static byte[] image(Bitmap.CompressFormat format, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(format, 100, out);
		return out.toByteArray();
	}

	/** Shows the uri in a new view and waits until the loader has set something other than the stub. */
	private ImageView display(String uri) throws InterruptedException {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageLoader.getInstance().displayImage(uri, view, options);
		// Stops once the view shows something other than the stub, or after 100 rounds of 20 ms,
		// about two seconds. idle() runs the posted result on the main looper.
		for (int i = 0; i < 100 && view.getDrawable() != null && resId(view) == STUB; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}

	private static int resId(ImageView view) {
		// The resource id the drawable was created from, compared against STUB, FAILED and EMPTY.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void loadsAsRgb565AndThenReadsTheDiskCache() throws Exception {
		images.put("/red.jpg", image(Bitmap.CompressFormat.JPEG, 4, 2));
		Bitmap shown = ((BitmapDrawable) display(url("/red.jpg")).getDrawable()).getBitmap();
		// The options ask for RGB_565 through setBitmapConfig.
		assertEquals(Bitmap.Config.RGB_565, shown.getConfig());
		assertEquals(4, shown.getWidth());
		assertEquals(1, requests.get());

		shown = ((BitmapDrawable) display(url("/red.jpg")).getDrawable()).getBitmap();
		assertEquals(4, shown.getWidth());
		// Still one request, because the second display read the file that the first one wrote to
		// the disk cache.
		assertEquals(1, requests.get());
	}

	@Test
	public void turnsAJpegAsItsExifSays() throws Exception {
		File jpeg = File.createTempFile("rotated", ".jpg");
		Files.write(jpeg.toPath(), image(Bitmap.CompressFormat.JPEG, 4, 2));
		ExifInterface exif = new ExifInterface(jpeg.getPath());
		// ORIENTATION_ROTATE_90 is written into the JPEG's own EXIF, so the served bytes carry it.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		images.put("/rotated.jpg", Files.readAllBytes(jpeg.toPath()));

		Bitmap shown = ((BitmapDrawable) display(url("/rotated.jpg")).getDrawable()).getBitmap();
		// The 4x2 image rotated by 90 degrees comes back 2 wide and 4 high.
		assertEquals(2, shown.getWidth());
		assertEquals(4, shown.getHeight());
	}

	@Test
	public void showsTheFailedStubOnA404AndTheEmptyStubForNoUri() throws Exception {
		// A 404 makes getInputStream throw, so load returns null.
		assertEquals(FAILED, resId(display(url("/missing.png"))));
		images.put("/junk.png", new byte[] { 1, 2, 3 });
		// Three bytes are no image: decodeByteArray returns null, so the failed stub shows.
		assertEquals(FAILED, resId(display(url("/junk.png"))));
		// An empty uri never reaches the pool, so display's loop ends at once on the empty stub.
		assertEquals(EMPTY, resId(display("")));
	}
}
