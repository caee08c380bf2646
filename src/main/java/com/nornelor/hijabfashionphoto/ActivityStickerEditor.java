/*
 * Shows the filtered photo from FilterActivity and lays picked stickers over it in
 * stickerContainer, each as an ImageView of its own that can be dragged. All stickers share one
 * touch listener, which tracks the selected sticker and the last finger position. A picked sticker
 * comes back through onActivityResult, and the delete and save buttons act through their
 * listeners.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts stickers from ActivitySticker over the filtered photo. Save hands the whole editorLayout,
 * captured, to ActivityFinal through the static resultBitmap.
 */
public class ActivityStickerEditor extends Activity {

	static Bitmap resultBitmap;
	AdView adView;
	FrameLayout editorLayout;
	FrameLayout stickerContainer;
	/** The id of the sticker last added or touched, which delete removes. */
	int selectedStickerId;
	int stickerIdToRemove;

	/** Touching a sticker selects it; dragging moves it by as much as the finger moved. */
	final View.OnTouchListener stickerTouch = new View.OnTouchListener() {
		// One pair of raw screen coordinates for all stickers, set afresh by each ACTION_DOWN.
		float lastX, lastY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				selectedStickerId = v.getId();
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				// Raw coordinates are used because the view moves under the finger, which would
				// shift view-relative ones. For example, x 100 with last rawX 300 and rawX now 310
				// gives x 110.
				v.setX(v.getX() + event.getRawX() - lastX);
				v.setY(v.getY() + event.getRawY() - lastY);
			}
			// Updated after every event, ACTION_DOWN included, so the first move is measured from
			// the touch-down point.
			lastX = event.getRawX();
			lastY = event.getRawY();
			// Consuming ACTION_DOWN is what lets the view receive the move events that follow.
			return true;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker_editor);

		adView = findViewById(R.id.adView);
		// Kept hidden until an ad loads, so no blank banner area shows.
		adView.setVisibility(View.GONE);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new StickerEditorAdListener(this));

		editorLayout = findViewById(R.id.editorLayout);
		stickerContainer = findViewById(R.id.stickerContainer);
		((ImageView) findViewById(R.id.editorPhoto)).setImageBitmap(FilterActivity.filteredBitmap);

		findViewById(R.id.pick1).setOnClickListener(new OpenStickerPicker1(this));
		findViewById(R.id.pick2).setOnClickListener(new OpenStickerPicker2(this));
		findViewById(R.id.pick3).setOnClickListener(new OpenStickerPicker3(this));
		findViewById(R.id.pick4).setOnClickListener(new OpenStickerPicker4(this));
		findViewById(R.id.pick5).setOnClickListener(new OpenStickerPicker5(this));
		findViewById(R.id.pick6).setOnClickListener(new OpenStickerPicker6(this));
		findViewById(R.id.pick7).setOnClickListener(new OpenStickerPicker7(this));
		findViewById(R.id.pick8).setOnClickListener(new OpenStickerPicker8(this));
		findViewById(R.id.delete).setOnClickListener(new DeleteStickerClickListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveAndFinishClickListener(this));
	}

	/**
	 * A sticker picked in ActivitySticker (request code 1) is added in the middle of the photo, with
	 * an id of its own, and becomes the selected one.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ImageView sticker = new ImageView(this);
			// A fresh id lets stickerTouch tell stickers apart through v.getId().
			sticker.setId(View.generateViewId());
			sticker.setImageBitmap(data.getParcelableExtra("wall_id"));
			sticker.setOnTouchListener(stickerTouch);
			// Gravity.CENTER only sets the starting place; dragging then moves the sticker with
			// setX and setY.
			stickerContainer.addView(sticker, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER));
			selectedStickerId = sticker.getId();
		}
	}
}
