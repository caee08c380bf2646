/*
 * Reads an HTTP response body fully into memory and returns it as UTF-8 text.
 */
package com.nornelor.hijabfashionphoto.json;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON text over HTTP. Call it off the UI thread.
 */
public class JsonFetcher {

	/**
	 * Method 1 is a GET, the only one the app asks for. Returns the body, or an empty text when
	 * the server can't be reached or answers with an error: never null.
	 */
	public String fetchJson(String url, int method) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// GET is also HttpURLConnection's default method.
			connection.setRequestMethod("GET");
			// An error status makes getInputStream throw, and the catch turns that into an empty
			// text.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8, whatever charset the server names.
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.e("JsonFetcher", "fetch failed: " + url, e);
			return "";
		}
	}
}
