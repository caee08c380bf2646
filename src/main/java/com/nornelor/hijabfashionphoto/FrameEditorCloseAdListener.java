/*
 * When an ad closes, leaves the frame editor for the grid screen with a slide animation and
 * finishes the editor.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FrameEditorCloseAdListener extends AdListener {
	final FrameEditorActivity activity;

	FrameEditorCloseAdListener(FrameEditorActivity frameEditorActivity) {
		activity = frameEditorActivity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		Intent i = new Intent(activity.getApplicationContext(),
				GridViewActivity.class);
		// CLEAR_TOP closes activities above an existing grid screen in the task.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.rightin, R.anim.rightout);
		activity.finish();
	}
}
