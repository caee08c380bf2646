/*
 * Forwards a click to the sticker screen's showCategory3, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick3 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick3(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory3();
	}
}
