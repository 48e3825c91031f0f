/*
 * Sends a usage report to a tracking server when ActionScript calls this function. Referrer values
 * saved in the "referrer" preferences are read, the first-run flag is cleared, and a GET query is
 * built from the call arguments plus screen size, level progress and language. An AsyncTask sends
 * the request in the background and only logs the reply. The call returns "waiting" at once, or
 * null if any step before the send throws.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

public class TrackingDataFunction implements FREFunction {

    /**
     * Rebuilt on every call; the background task gets a copy as its parameter rather than reading
     * this field.
     */
    private String uri;
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FREObject outObject = null;

        try {
            // Missing keys fall back to firstRun true and empty strings, so an install with no
            // saved referrer data sends empty S01, S03 and S04.
            SharedPreferences pref =
                    context.getActivity().getSharedPreferences("referrer",
                            Activity.MODE_PRIVATE);

            boolean firstRun = pref.getBoolean("firstRun", true);
            String CampaignId = pref.getString("CampaignId", "");
            String PackageName = pref.getString("PackageName", "");
            String PageId = pref.getString("PageId", "");

            // The flag is committed before the request is sent, so later calls report FirstRun=0
            // whatever the request's outcome.
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstRun", false);
            editor.commit();

            Log.i("VELRIVIO","Tracking...");

            uri = "http://t.tracking.example:8080/TrackData/Receiver?";
            // Arguments are read by position: app name, version, device id, start time, end time,
            // then levels completed as an int; with fewer than six arguments an exception is
            // caught below and the call returns null.
            uri += "AppName=" + URLEncoder.encode(args[0].getAsString(), "UTF-8");
            uri += "&Platform=" + "Android";
            uri += "&Version=" + URLEncoder.encode(args[1].getAsString(), "UTF-8");
            uri += "&DeviceId=" + URLEncoder.encode(args[2].getAsString(), "UTF-8");
            uri += "&S01=" + URLEncoder.encode(CampaignId, "UTF-8");
            uri += "&S03=" + URLEncoder.encode(PackageName, "UTF-8");
            uri += "&S04=" + URLEncoder.encode(PageId, "UTF-8");
            // The play times are appended as given, without URL encoding.
            uri += "&StartPlayTime=" + args[3].getAsString();
            uri += "&EndPlayTime=" + args[4].getAsString();

            // for S02
            int screenType = (context.getActivity().getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK);

            int S02 = 0; // 1 for large screens and bigger, 0 otherwise
            // Only the size bits of screenLayout are kept; large and xlarge screens give S02=1,
            // small and normal give 0.
            if (screenType >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                S02 = 1;
            // for S02

            uri += "&S02=" + S02;
            // for S10 and S15
            int LvCompleted = args[5].getAsInt();
            int LvTarget = 15;
            int Lv10or15 = 0;
            // For example, 14 levels completed gives S15=0 and 15 or more gives 1, while S10
            // carries the raw count.
            if (LvCompleted >= LvTarget)
                Lv10or15 = 1;
            // for S10 and S15

            uri += "&S10=" + LvCompleted;
            uri += "&S15=" + Lv10or15;
            // The first call sends 1 and every later call sends 0.
            uri += "&FirstRun=" + ((firstRun) ? 1 : 0);
            // A two-letter code such as "en", appended without encoding.
            uri += "&UserLanguage=" + Locale.getDefault().getLanguage();

            AsyncTask httpTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object... params) {

                    String uri = (String) params[0];
                    String result = "";
                    HttpURLConnection con = null;

                    try {
                        Log.i("VELRIVIO","http -->" + uri);
                        URL url = new URL(uri);
                        Log.i("VELRIVIO", uri);
                        con = (HttpURLConnection) url.openConnection();
                        con.setRequestMethod("GET");
                        con.setDoInput(true);
                        con.connect();
                        // Each response line is kept with a trailing newline; on IOException the
                        // trace is printed and an empty or partial result is logged.
                        BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                        String line = null;
                        while((line = br.readLine()) != null) {
                            result += line + "\n";
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (con != null) {
                            con.disconnect();
                        }
                    }
                    Log.i("VELRIVIO",result);

                    return result;
                }
            };

            // execute returns at once, so the call does not wait for the server.
            httpTask.execute(uri);

            // If anything above throws, this line is skipped and null is returned.
            outObject = FREObject.newObject("waiting");

        } catch (Throwable e) {
            Log.e("VELRIVIO", e.getMessage(), e);
            e.printStackTrace();
        }

        return outObject;
    }

}
