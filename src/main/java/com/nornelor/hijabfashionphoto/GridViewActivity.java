/*
 * Shows the four frame drawables in a grid and opens FrameEditorActivity with the resource id of
 * the frame that was tapped.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Grid of frames; tapping one opens FrameEditorActivity with that frame's drawable id in "frame".
 */
public class GridViewActivity extends Activity {

	AdView adView;
	/**
	 * Boxed Integers because ArrayAdapter holds objects; the order here is the order of the grid.
	 */
	final Integer[] frames = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
			R.drawable.frame4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);

		adView = findViewById(R.id.adView);
		// Kept hidden until an ad loads, so no blank banner area shows.
		adView.setVisibility(View.GONE);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new GridViewAdListener(this));

		GridView gridView = findViewById(R.id.grid);
		// getView is overridden so each cell shows the drawable instead of ArrayAdapter's default
		// text for the item.
		gridView.setAdapter(new ArrayAdapter<Integer>(this, R.layout.row, frames) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated each time and convertView is not reused. Passing parent
				// with false takes its layout params without attaching the row.
				View row = getLayoutInflater().inflate(R.layout.row, parent, false);
				((ImageView) row.findViewById(R.id.imagerow)).setImageResource(frames[position]);
				return row;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(GridViewActivity.this, FrameEditorActivity.class);
				// FrameEditorActivity reads this back with getIntExtra under the same key.
				intent.putExtra("frame", frames[position]);
				startActivity(intent);
				overridePendingTransition(R.anim.in, R.anim.out);
			}
		});
	}
}
