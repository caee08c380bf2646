/*
 * Robolectric test of ActivitySticker, the picker that shows one sticker category in a grid and
 * returns the tapped sticker as its result. The category comes from the "index" extra and can be
 * switched with buttons. The result carries the category number and the sticker bitmap.
 */
package com.nornelor.hijabfashionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityStickerTest {

	@Test
	public void showsTheAskedCategorySwitchesAndReturnsTheTappedSticker() {
		ActivitySticker activity = Robolectric.buildActivity(ActivitySticker.class,
				new Intent().putExtra("index", 2)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

		GridView grid = activity.findViewById(R.id.gridgudgets);
		// Category 2 has 20 items, and an item's id is the sticker's drawable resource.
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals(R.drawable.sticker2_1, grid.getAdapter().getItemId(0));

		activity.findViewById(R.id.Gfive).performClick();
		grid = activity.findViewById(R.id.gridgudgets);
		// Category five holds 16 items.
		assertEquals(16, grid.getAdapter().getCount());
		// Position 2 is the third sticker, so the result must hold sticker5_3 and category 5 under
		// index1.
		grid.performItemClick(null, 2, grid.getItemIdAtPosition(2));

		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		Intent result = shadow.getResultIntent();
		assertEquals(5, result.getIntExtra("index1", 0));
		Bitmap sticker = result.getParcelableExtra("wall_id");
		assertTrue(sticker.sameAs(BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.sticker5_3)));
	}
}
