/*
 * Forwards a click to the sticker screen's showCategory1, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick1 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick1(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory1();
	}
}
