/*
 * Click listener for an exit dialog: it dismisses the given dialog first, then finishes the main
 * activity, closing that screen.
 */
package com.nornelor.hijabfashionphoto;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
	final MainActivity activity;
	final AlertDialog dialog;

	ExitDialogClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
		activity = mainActivity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		activity.finish();
	}
}
