/*
 * Snapshots the editor layout into a static bitmap, then opens the final screen.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class SaveAndFinishClickListener implements View.OnClickListener {
	final ActivityStickerEditor editor;

	SaveAndFinishClickListener(ActivityStickerEditor activityStickerEditor) {
		editor = activityStickerEditor;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(editor.getApplicationContext(), ActivityFinal.class);
		// The drawing cache must be built before getDrawingCache can return the layout's pixels.
		editor.editorLayout.setDrawingCacheEnabled(true);
		editor.editorLayout.buildDrawingCache(true);

		// Copying with createBitmap keeps the snapshot valid after the cache is disabled and
		// released below.
		ActivityStickerEditor.resultBitmap = Bitmap.createBitmap(editor.editorLayout
				.getDrawingCache());
		editor.editorLayout.setDrawingCacheEnabled(false);
		// resultBitmap is already set when ActivityFinal starts.
		editor.startActivity(intent);
	}
}
