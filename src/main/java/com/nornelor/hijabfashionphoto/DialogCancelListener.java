/*
 * Dialog button listener that cancels the dialog on any button, ignoring which one was pressed and
 * touching no activity state.
 */
package com.nornelor.hijabfashionphoto;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final ActivityFinal activity;

	DialogCancelListener(ActivityFinal activityFinal) {
		activity = activityFinal;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
