/*
 * Robolectric test of ActivityStickerEditor, running from FilterActivity.filteredBitmap through to
 * ActivityFinal. pickSticker runs the real picker round trip: a button starts ActivitySticker for
 * a result, the test builds that picker from the same intent, taps its first sticker and feeds the
 * picker's result back, so each call adds one sticker. The test then checks selection, dragging,
 * deletion and the size of the saved bitmap.
 */
package com.nornelor.hijabfashionphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityStickerEditorTest {

	/** Opens the picker with the editor's button, taps its first sticker and hands the result back. */
	private static void pickSticker(ActivityStickerEditor editor, int buttonId) {
		editor.findViewById(buttonId).performClick();
		// The request keeps the intent that receiveResult later matches in order to route the
		// result.
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		ActivitySticker picker = Robolectric.buildActivity(ActivitySticker.class, request.intent)
				.setup().get();
		((GridView) picker.findViewById(R.id.gridgudgets)).performItemClick(null, 0, 0);
		shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void stickersAreAddedSelectedMovedDeletedAndSaved() {
		FilterActivity.filteredBitmap = PhotoScreensTest.solid(Color.BLUE);
		ActivityStickerEditor editor = Robolectric.buildActivity(ActivityStickerEditor.class)
				.setup().get();
		pickSticker(editor, R.id.pick3);
		pickSticker(editor, R.id.pick7);
		assertEquals(2, editor.stickerContainer.getChildCount());
		View first = editor.stickerContainer.getChildAt(0);
		View second = editor.stickerContainer.getChildAt(1);
		// The sticker added last is the selected one.
		assertEquals(second.getId(), editor.selectedStickerId);

		float x = first.getX();
		first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Down at x 10 and a move to x 30 must shift the view by 20; touching the sticker also
		// selects it.
		first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 25, 0));
		assertEquals(x + 20, first.getX(), 0.01);
		assertEquals(first.getId(), editor.selectedStickerId);

		editor.findViewById(R.id.delete).performClick();
		assertEquals(1, editor.stickerContainer.getChildCount());
		// delete removes the selected first sticker; the other one stays, as the same view.
		assertSame(second, editor.stickerContainer.getChildAt(0));
		// The deleted sticker is gone, so nothing is selected: delete removes nothing more.
		editor.findViewById(R.id.delete).performClick();
		assertEquals(1, editor.stickerContainer.getChildCount());

		editor.findViewById(R.id.save).performClick();
		Intent toFinal = shadowOf(editor).getNextStartedActivity();
		assertEquals(ActivityFinal.class.getName(), toFinal.getComponent().getClassName());
		// resultBitmap must be exactly the size of editorLayout.
		assertEquals(editor.editorLayout.getWidth(), ActivityStickerEditor.resultBitmap.getWidth());
		assertEquals(editor.editorLayout.getHeight(), ActivityStickerEditor.resultBitmap.getHeight());
	}
}
