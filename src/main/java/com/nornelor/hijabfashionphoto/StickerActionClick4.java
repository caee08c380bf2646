/*
 * Forwards a click to the sticker screen's showCategory4, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick4 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick4(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory4();
	}
}
