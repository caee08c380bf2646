/*
 * Forwards a click to the sticker screen's showCategory7, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick7 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick7(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory7();
	}
}
