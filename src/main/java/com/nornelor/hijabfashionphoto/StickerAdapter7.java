/*
 * List adapter that shows each drawable of the sticker screen's stickerRes7 array as one inflated
 * row image.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class StickerAdapter7 extends BaseAdapter {
	Context context;
	final ActivitySticker sticker;


	public StickerAdapter7(ActivitySticker activitySticker, Context context) {
		sticker = activitySticker;
		this.context = context;
	}



	@Override
	public int getCount() {
		
		return sticker.stickerRes7.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a drawable; callers needing the resource use getItemId.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// The id is the drawable resource id that the array holds at this position.
		return sticker.stickerRes7[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 // A fresh row is inflated on every call; the passed convertView is never reused.
		 convertView = li.inflate(R.layout.row, null);
		 ImageView im = convertView.findViewById(R.id.imagerow);
		 im.setImageResource(sticker.stickerRes7[position]);

		return convertView;
	}
	
	

}
