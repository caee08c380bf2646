/*
 * On click, starts the sticker picker with index 4 for a result under request code 1.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Intent;
import android.view.View;

class OpenStickerPicker4 implements View.OnClickListener {
	final ActivityStickerEditor editor;

	OpenStickerPicker4(ActivityStickerEditor activityStickerEditor) {
		editor = activityStickerEditor;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(editor.getApplicationContext(),ActivitySticker.class);
		// Only this index value differs among the eight picker listeners.
		intent.putExtra("index",4);
		editor.startActivityForResult(intent, 1);
	}
}
