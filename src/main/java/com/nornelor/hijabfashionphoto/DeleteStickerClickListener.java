/*
 * Removes the editor's selected sticker view from its sticker container when clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

class DeleteStickerClickListener implements View.OnClickListener {
	final ActivityStickerEditor editor;

	DeleteStickerClickListener(ActivityStickerEditor activityStickerEditor) {
		editor = activityStickerEditor;
	}

	@Override
	public void onClick(View v) {

		// Copying first leaves the removal field holding the last id tried, even if removal fails.
		editor.stickerIdToRemove = editor.selectedStickerId;
		try {
			ImageView imgParent = editor.findViewById(editor.stickerIdToRemove);
			editor.stickerContainer.removeView(imgParent);
			
		} catch (NullPointerException e) {
			// A NullPointerException during lookup or removal shows this toast instead.
			Toast.makeText(editor.getApplicationContext(),
					"Please Select item to delete", Toast.LENGTH_SHORT).show();
		}

	}
}
