/*
 * Forwards a click to the sticker screen's showCategory5, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick5 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick5(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory5();
	}
}
