package com.nornelor.hijabfashionphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over the drawable resource ids in sticker.stickerRes1.
 */
class StickerAdapter1 extends BaseAdapter {
	Context context;
	final ActivitySticker sticker;


	public StickerAdapter1(ActivitySticker activitySticker, Context context) {
		 sticker = activitySticker;
		 this.context = context;
	}



	@Override
	public int getCount() {
		
		return sticker.stickerRes1.length;
	}

	/**
	 * Returns the position itself, boxed as an Integer, not the drawable.
	 */
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	/**
	 * The id is the drawable resource id, so repeated drawables share an id.
	 */
	@Override
	public long getItemId(int arg0) {
		return sticker.stickerRes1[arg0];
	}

	/**
	 * Inflates a new row on every call; R.layout.row must contain an ImageView with id imagerow.
	 */
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 arg1 = li.inflate(R.layout.row, null);
		 ImageView im = arg1.findViewById(R.id.imagerow);
		 im.setImageResource(sticker.stickerRes1[arg0]);

		return arg1;
	}
	
	

}
