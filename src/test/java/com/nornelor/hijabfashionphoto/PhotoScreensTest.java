/*
 * Robolectric tests that follow a photo through the chain of screens: GridViewActivity picks a
 * frame, FrameEditorActivity loads a gallery photo into it, FilterActivity applies grey or sepia,
 * and ActivityStickerEditor receives the result. Screens hand bitmaps on through static fields, so
 * each test either sets the field it needs or reads the one a screen wrote. solid() is also used
 * by the other test classes as an input image.
 */
package com.nornelor.hijabfashionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

	static Bitmap solid(int color) {
		// At 60 by 40, (30, 20) is the centre pixel that the checks read.
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private static Bitmap shown(Activity activity, int imageViewId) {
		// Throws ClassCastException unless the view holds a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
	}

	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void tappingAFrameOpensTheFrameEditorWithIt() {
		GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, grid.adView.getVisibility());
		GridView gridView = grid.findViewById(R.id.grid);
		// There are four laid-out children; position 2 is the third frame, whose drawable must
		// come back as the frame extra.
		assertEquals(4, gridView.getChildCount());
		gridView.performItemClick(gridView.getChildAt(2), 2, 2);
		assertEquals(R.drawable.frame3, next(grid, FrameEditorActivity.class).getIntExtra("frame", 0));
	}

	@Test
	public void aGalleryPhotoShowsInTheFrameAndNextHandsItOn() {
		FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class,
				new Intent().putExtra("frame", R.drawable.frame1)).setup().get();
		editor.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		Uri photo = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The shadow content resolver serves these PNG bytes for the content Uri, so the editor
		// can open the picked photo.
		shadowOf(editor.getContentResolver()).registerInputStream(photo,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(Color.GREEN, shown(editor, R.id.photo).getPixel(30, 20));

		editor.findViewById(R.id.next).performClick();
		next(editor, FilterActivity.class);
		Bitmap framed = FrameEditorActivity.framedBitmap;
		// The centre still shows the photo, while the corner must hold the fixed value instead of
		// green.
		assertEquals(Color.GREEN, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
		assertEquals(0xFFC62828, framed.getPixel(2, 2));
	}

	@Test
	public void backInTheFrameEditorReachesTheGridThroughTheInterstitial() {
		FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class,
				new Intent().putExtra("frame", R.drawable.frame2)).setup().get();
		editor.onBackPressed();
		// Idling runs the ad's posted events before the grid opens.
		shadowOf(Looper.getMainLooper()).idle();
		next(editor, GridViewActivity.class);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void greyAndSepiaFilterThePhotoAndNextShowsItInTheStickerEditor() {
		// A blue-heavy input makes sepia's red-over-green-over-blue order a clear check.
		FrameEditorActivity.framedBitmap = solid(Color.rgb(40, 90, 200));
		FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
		assertEquals(Color.rgb(40, 90, 200), shown(filter, R.id.filterImage).getPixel(5, 5));

		filter.findViewById(R.id.sepia).performClick();
		int sepia = shown(filter, R.id.filterImage).getPixel(5, 5);
		assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));

		filter.findViewById(R.id.grey).performClick();
		int grey = shown(filter, R.id.filterImage).getPixel(5, 5);
		// Grey means equal channels; the test does not check whether grey worked on the original
		// or on the sepia image.
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));

		filter.findViewById(R.id.next).performClick();
		Intent intent = next(filter, ActivityStickerEditor.class);
		ActivityStickerEditor editor = Robolectric.buildActivity(ActivityStickerEditor.class, intent)
				.setup().get();
		// The editor's photo must equal the grey pixel, so the last filter applied is the one
		// passed on.
		assertEquals(grey, shown(editor, R.id.editorPhoto).getPixel(5, 5));
	}
}
