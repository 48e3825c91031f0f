/*
 * Sends registration and status requests to a push server as HTTP GETs built from the registration
 * id, a device id from UtilUniqueId and fixed RegisterGCM settings. register stores the id in
 * RegisterGCM.GCM_REGISTER_ID and calls the REG endpoint. Once a REG reply has been read,
 * accessRegNetwork immediately calls the CHK endpoint, and only a successful CHK sets
 * GCMRegistrar's registered-on-server flag. unregister calls REG with the action UnSubscribe.
 * Every response body that is read is kept in pageContent and in urlContent, keyed by its URL.
 */
package com.velrivio.gcm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.velrivio.dev.AppInfo;
import com.velrivio.dev.UtilUniqueId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class UtilServer {

    @SuppressWarnings("hiding")
    private static final String TAG = "VelrivioGCM";
    /**
     * At 1, the first IOException hits i == MAX_ATTEMPTS and breaks out, so the sleep and the
     * doubling only take effect if this is raised.
     */
    private static final int MAX_ATTEMPTS = 1;
    /**
     * Each request adds 0–999 random ms to this, so the first wait would be 2000–2999 ms, doubling
     * after each later failure.
     */
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    private static final Random random = new Random();

    /**
     * Set only by register. accessRegNetwork takes just a URL and reads this field for its CHK
     * step.
     */
    private static Context context;

    public final static String SERVER_LOCATION = "http://push.example:8080";
    final static String SERVER_URL = SERVER_LOCATION +"/PushAlert";  // replace with your server URL for gcm registration

    /**
     * Holds the body of the latest successful request, so after a REG it holds the CHK reply.
     */
    static String pageContent;
    /**
     * A repeated URL overwrites its earlier entry, and each distinct URL adds one entry.
     */
    static Map<String  ,String>urlContent = new HashMap<String, String>();

    static boolean register(Context context_, final String registrationId) {

        boolean retval=true;

        // When the flag is already set, the method returns true and also leaves GCM_REGISTER_ID
        // unchanged.
        if(AppInfo.isGcmSuccess){
            Log.d(TAG, "Already register: Register GCM Success return");
        } else {
            context = context_;

            Log.d(TAG, "Register:accessHostREG");

            // This must be stored before the request, because getCHKUrl builds the CHK URL from
            // this field and not from the argument.
            RegisterGCM.GCM_REGISTER_ID = registrationId;
            retval = accessHostREG(context, registrationId, "Subscribe");
            if(!retval){
                Log.d(TAG, "Error register:accessHostREG");
            }
        }
        return retval;
    }



    // To do : need standard retry mechanism here?
    private synchronized static boolean accessRegNetwork(String URL) {

        // Static synchronized, so all requests through this class run one at a time. The nested
        // CHK call to accessNetwork re-enters the same monitor.
        HttpURLConnection urlConnection = null;
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        BufferedReader in = null;

        for (int i = 1; i <= MAX_ATTEMPTS; i++) {

            try {
                URL urlh = new URL(URL);

                urlConnection = (HttpURLConnection) urlh
                        .openConnection();
                // Both times are in milliseconds. A timeout is thrown as an IOException and
                // follows the failure path.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(10000);
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                String inputLine;
                StringBuilder b = new StringBuilder();
                // A separator is appended after every line, so a non-empty body always ends with
                // one, and an empty reply gives "".
                String NL = System.getProperty("line.separator");

                while ((inputLine = in.readLine()) != null) {

                    b.append(inputLine).append(NL);
                }

                pageContent = b.toString();
                urlContent.put(URL, pageContent);

                Log.d(TAG, "Return: " + pageContent);

                Log.d(TAG, "Next register:accessHostCHK");

                // CHK runs only after a REG reply was fully read; a failed REG never reaches it.
                boolean retval = accessHostCHK(context);

                if(!retval){
                    Log.d(TAG, "Error register:accessHostCHK");
                }

                // the registration itself succeeded, whatever the check returned
                return true;

            } catch (MalformedURLException e) {
                Log.e(TAG, "MalformedURLException: " + e.getMessage());
                // Returns at once without retrying, since the same string would fail the same way.
                return false;

            } catch (IOException e) {
                Log.e(TAG, "IOException: " + e.getMessage());
                if (i == MAX_ATTEMPTS) {
                    break;
                }

                try {
                    Log.d(TAG, "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);

                } catch (InterruptedException e1) {

                    Log.d(TAG, "Thread interrupted: abort remaining retries!");
                    // Restores the interrupt flag so that callers can still see it.
                    Thread.currentThread().interrupt();
                    return false;
                }

                backoff *= 2;

            } finally {
                // Runs on every exit from the try, including the returns, so the reader and the
                // connection are released after a success as well as after a failure.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.d(TAG, "IOException2: " + e.getMessage());
                    }
                }

                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        return false;
    }

    // To do : need standard retry mechanism here?
    private synchronized static boolean accessNetwork(String URL) {
        // Same fetch loop as accessRegNetwork without the follow-up CHK; used by the CHK, Sub and
        // getHostContent paths.
        HttpURLConnection urlConnection = null;
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        BufferedReader in = null;

        for (int i = 1; i <= MAX_ATTEMPTS; i++) {

            try {
                URL urlh = new URL(URL);

                urlConnection = (HttpURLConnection) urlh.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(10000);
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                String inputLine;
                StringBuilder b = new StringBuilder();
                String NL = System.getProperty("line.separator");

                while ((inputLine = in.readLine()) != null) {

                    b.append(inputLine).append(NL);
                }

                pageContent = b.toString();
                urlContent.put(URL, pageContent);

                Log.d(TAG, "Return: " + pageContent);

                return true;

            } catch (MalformedURLException e) {
                Log.e(TAG, "MalformedURLException: " + e.getMessage());
                return false;

            } catch (IOException e) {
                Log.e(TAG, "IOException: " + e.getMessage());
                if (i == MAX_ATTEMPTS) {
                    break;
                }

                try {
                    Log.d(TAG, "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);

                } catch (InterruptedException e1) {

                    Log.d(TAG, "Thread interrupted: abort remaining retries!");
                    Thread.currentThread().interrupt();
                    return false;
                }

                backoff *= 2;

            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.d(TAG, "IOException2: " + e.getMessage());
                    }
                }

                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        return false;
    }

    /**
     * Succeeds only when a URL could be built and its body was read. HttpURLConnection throws from
     * getInputStream on an HTTP error status, so such replies count as failure.
     */
    static boolean accessHostCHK(Context context){

        String URL = getCHKUrl(context);

        if (URL != null && accessNetwork(URL)){
            GCMRegistrar.setRegisteredOnServer(context, true);
            return true;

        } else
            return false;
    }

    /**
     * Sends the same CHK request but ignores the result and never changes the registered flag.
     */
    static void accessHostSub(Context context){

        String URL = getCHKUrl(context);

        if (URL != null){
            accessNetwork(URL);
        }

    }

    private static String getCHKUrl(Context context){

        String action = "CHK";


        // Null here makes both CHK callers skip the request.
        if(TextUtils.isEmpty(RegisterGCM.GCM_REGISTER_ID)){
            Log.d(TAG, "Error CHK URL: RegisterGCM.GCM_REGISTER_ID Empty");
            return null;
        }

        // Only a default locale language of "zh" sends zh; any other, for example "fr", sends en.
        String language = "en";
        //to check chinese language
        if("zh".equals(Locale.getDefault().getLanguage()))
            language = "zh";

        String device_id = UtilUniqueId.getId(context);

        String URL = String.format("%s/"+ action + "?ServiceType=%s&DeviceId=%s" +
                        "&RegistrationId=%s&SenderName=%s&Language=%s",
                SERVER_URL,
                RegisterGCM.SERVICE_TYPE,
                device_id,
                RegisterGCM.GCM_REGISTER_ID,
                RegisterGCM.SENDER_NAME,
                language);

        Log.d(TAG, "CHK URL: "+URL);

        return URL;
    }

    private static boolean accessHostREG(Context context, String registrationId,
                                         String action) {

        // The last dot-separated part of the package name is used: "com.example.chess" gives
        // "Game_chess", and a name without dots is used whole.
        String [] split_str = context.getPackageName().split("\\.");
        String app_name = split_str[split_str.length-1];
        String sms_trigger = "Game_"+app_name;

        String device_id = UtilUniqueId.getId(context);

        String URL = String
                .format("%s/REG"
                                + "?SMSTrigger=%s&DeviceId=%s"
                                + "&RegistrationId=%s&Platform=%s&SenderName=%s&Action=%s",
                        SERVER_URL, sms_trigger, device_id,
                        registrationId, "Android",
                        RegisterGCM.SENDER_NAME, action);

        Log.d(TAG, "REG URL: "+URL);

        // The result reflects only the REG request; the CHK outcome is logged and does not change
        // it.
        return accessRegNetwork(URL);
    }

    private static boolean accessServer(String URL){

        // A null or empty URL returns false without any network access.
        if(!TextUtils.isEmpty(URL))
            return accessNetwork(URL);

        return false;
    }

    /**
     * Returns only whether the fetch succeeded; the body is then in pageContent and under this URL
     * in urlContent.
     */
    static boolean getHostContent(String URL){
        Log.d(TAG, "getHostContent URL: "+URL);
        return accessServer(URL);

    }

    static void unregister(final Context context, String registrationId) {

        // Uses the same REG endpoint as subscribing, with only the Action parameter changed.
        String action = "UnSubscribe";

        // the check that follows every REG marks the device registered, so an unsubscribe clears it after
        if (accessHostREG(context, registrationId, action)) {
            GCMRegistrar.setRegisteredOnServer(context, false);
        }
    }
}
