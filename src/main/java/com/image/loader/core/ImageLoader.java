/*
 * Runs each display call on a shared pool of three threads. A worker takes the bytes from the disk
 * cache or over HTTP, decodes them, turns them upright by EXIF when asked, and posts the bitmap,
 * or null, back to the main thread for the view. The disk cache is one file per uri in an images
 * folder under the context's cache dir. Any IOException along the way ends as a null bitmap, and
 * so as the failed stub.
 */
package com.image.loader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the image at an http(s) uri into an ImageView: fetched and decoded off the UI thread, set
 * on the view on the UI thread, as the DisplayOptions say.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static ImageLoader instance;
    /**
     * At most three loads run at once; further calls wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * An empty or null uri shows the empty stub at once. Otherwise, with resetBeforeLoading, the
     * stub image shows while loading; the failed stub shows when the image can't be fetched or
     * decoded.
     */
    public void displayImage(final String uri, final ImageView imageView, final DisplayOptions options) {
        // Checked before any thread work, so the empty stub appears at once, on the caller's own
        // thread.
        if (uri == null || uri.length() == 0) {
            imageView.setImageResource(options.stubImageEmpty);
            return;
        }
        if (options.resetBeforeLoading) {
            imageView.setImageResource(options.stubImage);
        }
        final File cacheDir = new File(imageView.getContext().getCacheDir(), "images");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri, options, cacheDir);
                // Views may only be changed on the main thread, so the result is posted to the
                // main looper instead of being set here on the pool thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageResource(options.stubImageFailed);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the image, or with cacheOnDisk reads it from the cache folder when an earlier load
     * kept it there, then decodes it with decodingOptions. Null when either step fails.
     */
    private Bitmap load(String uri, DisplayOptions options, File cacheDir) {
        try {
            // The whole image is held in memory because the decode and the EXIF read both need the
            // same bytes.
            byte[] data;
            File cached = new File(cacheDir, URLEncoder.encode(uri, "UTF-8"));
            if (options.cacheOnDisk && cached.exists()) {
                data = readAll(new FileInputStream(cached));
            } else {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                // An HTTP error status makes getInputStream throw, which lands in the catch below
                // and yields null.
                data = readAll(connection.getInputStream());
                if (options.cacheOnDisk) {
                    cacheDir.mkdirs();
                    FileOutputStream out = new FileOutputStream(cached);
                    out.write(data);
                    out.close();
                }
            }
            // decodeByteArray returns null for bytes it can't decode, and the caller then shows
            // the failed stub.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options.decodingOptions);
            if (bitmap != null && options.considerExif) {
                bitmap = rotateByExif(bitmap, data);
            }
            return bitmap;
        } catch (IOException e) {
            Log.w(TAG, "Can't load " + uri, e);
            return null;
        }
    }

    /**
     * Turns the bitmap upright as the orientation in the image's EXIF data says.
     */
    private static Bitmap rotateByExif(Bitmap bitmap, byte[] data) throws IOException {
        // A missing orientation tag reads as ORIENTATION_NORMAL, which falls to the default branch
        // and returns the bitmap unchanged; mirrored orientations fall there too.
        int orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            default: return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotating by 90 or 270 swaps width and height, so a 4x2 bitmap comes back 2x4. The last
        // argument filters the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        // Closes the stream it was given, so callers don't close it themselves.
        in.close();
        return out.toByteArray();
    }
}
