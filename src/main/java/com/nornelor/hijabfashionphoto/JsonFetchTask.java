package com.nornelor.hijabfashionphoto;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.nornelor.hijabfashionphoto.json.JsonFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads app info from MainActivity.jsonUrl off the UI thread and publishes it to the display
 * fields.
 */
class JsonFetchTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;

	JsonFetchTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Runs on the background thread and writes only the raw activity fields.
	 */
	protected Void fetchAppInfo(Void[] params) {
		String response = new JsonFetcher().fetchJson(MainActivity.jsonUrl, 1);
		Log.d("jati", "Response > " + response);

		// Fields are set one by one, so a missing key leaves earlier ones updated and later ones
		// unchanged; the task is then cancelled, so none of them is published.
		try {
			JSONObject parent = new JSONObject(response);
			Log.d("joni", parent + "");
			JSONObject app = parent.getJSONObject("jsonapp");
			activity.appName = app.getString("appname");
			activity.appImage = app.getString("image");
			activity.appTitle = app.getString("title");
			activity.appSubtitle = app.getString("subtitle");
			activity.appUrl = app.getString("url");
			Log.e("json", "id : " + activity.appName);

		} catch (JSONException e) {
			e.printStackTrace();
			cancel(false);
		}
		return null;

	}

	/**
	 * Runs on the UI thread, only when parsing succeeded; copies the fields.
	 */
	protected void applyAppInfo(Void result) {
		super.onPostExecute(result);

		Log.d("AA on postexecute", "id :" + activity.appName);
		activity.displayAppName = activity.appName;
		activity.displayImage = activity.appImage;
		activity.displayTitle = activity.appTitle;
		activity.displaySubtitle = activity.appSubtitle;
		activity.displayUrl = activity.appUrl;
		// Kept for ActivityFinal.promoteClick.
		activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString("imgpromote", activity.displayImage)
				.putString("appurl", activity.displayUrl).apply();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchAppInfo(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Void result) {
		applyAppInfo(result);
	}

}
