/*
 * Redraws the framed photo from FrameEditorActivity through a colour matrix for each filter
 * button, and keeps the latest result in shownBitmap for next.
 */
package com.nornelor.hijabfashionphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the framed photo as it is, in grey or in sepia. Next hands the shown photo to
 * ActivityStickerEditor through the static filteredBitmap.
 */
public class FilterActivity extends Activity {

	static Bitmap filteredBitmap;
	Bitmap shownBitmap;
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		imageView = findViewById(R.id.filterImage);
		original(imageView);
	}

	public void original(View view) {
		// An identity matrix leaves every colour as it is.
		applyFilter(new ColorMatrix());
	}

	public void grey(View view) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		applyFilter(matrix);
	}

	public void sepia(View view) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		ColorMatrix tint = new ColorMatrix();
		// Keeps red, scales green by 0.95 and blue by 0.82, so a grey pixel of 200 becomes 200,
		// 190, 164.
		tint.setScale(1f, 0.95f, 0.82f, 1f);
		// postConcat applies the tint after the greying, so the tint works on grey values.
		matrix.postConcat(tint);
		applyFilter(matrix);
	}

	/**
	 * Draws the framed photo through the matrix into a new bitmap and shows it.
	 */
	void applyFilter(ColorMatrix matrix) {
		// Always drawn from the framed photo, so a new filter replaces the last one instead of
		// stacking on it.
		Bitmap source = FrameEditorActivity.framedBitmap;
		shownBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(shownBitmap).drawBitmap(source, 0, 0, paint);
		imageView.setImageBitmap(shownBitmap);
	}

	public void next(View view) {
		// Hands over whichever filter was applied last; onCreate runs original first, so
		// shownBitmap is set before next can be tapped.
		filteredBitmap = shownBitmap;
		startActivity(new Intent(this, ActivityStickerEditor.class));
		overridePendingTransition(R.anim.in, R.anim.out);
	}
}
