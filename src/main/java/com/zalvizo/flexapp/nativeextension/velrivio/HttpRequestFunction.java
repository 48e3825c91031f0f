package com.zalvizo.flexapp.nativeextension.velrivio;

import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Exposed as "HttpGet": it sends a GET request to the URL in the first argument on an AsyncTask,
 * so the call does not block.
 */
public class HttpRequestFunction implements FREFunction {

	private String url;

	public HttpRequestFunction() {
	}

	/**
	 * Joins the response body line by line, adding "\n" after each line, so a body of "a\nb" comes
	 * back as "a\nb\n". An empty body gives "". Any Throwable, such as a bad URL or a non-2xx
	 * status, gives null.
	 */
	public static String HttpGet(String url) {
		String result = "";
		BufferedReader reader = null;
		HttpURLConnection httpURLConnection = null;
		try {
			Log.i("VELRIVIO", "httpGet: "+url);
			httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);
			httpURLConnection.connect();
			reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				result += line + "\n";
			}
		} catch (Throwable e) {
			Log.e("VELRIVIO", e.getMessage(), e);
			result = null;
		} finally {
			// Disconnecting in finally frees the connection on both the success path and the
			// failure path.
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return result;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.i("VELRIVIO", "AsyncTaskGet");
			// This is kept in a field, so each call overwrites it. The task gets the URL as its
			// own parameter, so a later call does not change a request that is already running.
			url = args[0].getAsString();
			AsyncTask task = new AsyncTask() {
				@Override
				protected Object doInBackground(Object... params) {					
					return HttpRequestFunction.HttpGet((String) params[0]);
				}
			};
			// call returns null right after queuing the task and does not wait for the response.
			task.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
