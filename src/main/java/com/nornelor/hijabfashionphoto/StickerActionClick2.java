/*
 * Forwards a click to the sticker screen's showCategory2, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick2 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick2(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory2();
	}
}
