/*
 * Forwards a click to the sticker screen's showCategory6, ignoring which view was clicked.
 */
package com.nornelor.hijabfashionphoto;

import android.view.View;

class StickerActionClick6 implements View.OnClickListener {

	final ActivitySticker sticker;

	StickerActionClick6(ActivitySticker activitySticker) {
		sticker = activitySticker;
	}

	@Override
	public void onClick(View v) {
		sticker.showCategory6();
	}
}
