/*
 * Forwards a click to the sticker screen's showCategory8, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick8 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick8(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory8();
	}
}
