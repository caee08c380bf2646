/*
 * Task that sends the final screen back to the grid screen, prompts the user with a toast and
 * finishes the final screen.
 */
package com.nornelor.hijabfashionphoto;

import android.content.Intent;
import android.widget.Toast;

class NavigateToGridRunnable implements Runnable {
	final ActivityFinal activity;

	NavigateToGridRunnable(ActivityFinal activityFinal) {
		activity = activityFinal;
	}

	@Override
	public void run() {
		Intent i = new Intent(activity, GridViewActivity.class);
		// CLEAR_TOP closes activities above an existing grid screen in the task.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.rightin, R.anim.rightout);

		Toast.makeText(activity, "Select Your Frame", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
