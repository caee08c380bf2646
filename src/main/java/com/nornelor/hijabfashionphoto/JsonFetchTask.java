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
		JsonFetcher jfc = new JsonFetcher();
		String mresult = jfc.fetchJson(MainActivity.jsonUrl, 1);
		JSONObject parent = null;
		Log.d("jati", "Response > " + mresult);

		// Fields are set one by one, so a missing key leaves earlier ones updated and later ones
		// unchanged; the task is then cancelled, so none of them is published.
		try {
			parent = new JSONObject(mresult);
			Log.d("joni", parent + "");
			JSONObject j1 = parent.getJSONObject("jsonapp");
			activity.appName = j1.getString("appname");
			activity.appImage = j1.getString("image");
			activity.appTitle = j1.getString("title");
			activity.appSubtitle = j1.getString("subtitle");
			activity.appUrl = j1.getString("url");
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
