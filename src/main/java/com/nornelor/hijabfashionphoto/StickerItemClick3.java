/*
 * Returns the tapped stickerRes3 drawable, decoded to a bitmap, with index1 set to 3 as the
 * sticker screen's OK result, then finishes that screen.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClick3 implements AdapterView.OnItemClickListener {

	final ActivitySticker sticker;

	StickerItemClick3(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	public void onItemClick(android.widget.AdapterView<?> parent, View v,
			int position, long id) {


		Intent intent = new Intent();
		// The position indexes stickerRes3, so the clicked list must show that array in the same
		// order.
		Bitmap bit = BitmapFactory.decodeResource(sticker.getResources(), sticker.stickerRes3[position]);
		intent.putExtra("wall_id", bit);
		intent.putExtra("index1",3);
		sticker.setResult(Activity.RESULT_OK, intent);
		sticker.finish();
	}
}
