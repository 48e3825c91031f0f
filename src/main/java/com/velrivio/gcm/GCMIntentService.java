/*
 * Receives GCM callbacks and turns them into push-server calls or a request to the local alert
 * service. A new registration id goes to UtilServer.register, and an unregistration asks the
 * server to unsubscribe only if GCMRegistrar has the device marked as registered on the server.
 * Each message with extras marks GCM as working, both in AppInfo and in the "config" preferences.
 * Unless its Subscript is -1, the message's Message, Title, Subscript and Text are then forwarded
 * to ServicePushAlert with ACTION_NOTIFY. A lock-guarded static lastMessage drops a message whose
 * Message text equals the one just before it.
 */
package com.velrivio.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.velrivio.dev.AppInfo;
import com.zalvizo.flexapp.nativeextension.velrivio.CommonConstants;

public class GCMIntentService extends GCMBaseIntentService {

    @SuppressWarnings("hiding")
    private static final String TAG = "VelrivioGCM";

    public GCMIntentService() {
        super(RegisterGCM.SENDER_ID);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {

        Log.i(TAG, "Device registered - regId: " + registrationId);

        UtilServer.register(context, registrationId);

    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

        Log.i(TAG, "Device unregistered");

        if (GCMRegistrar.isRegisteredOnServer(context)) {
            UtilServer.unregister(context, registrationId);
        } else {

            Log.i(TAG, "Ignoring unregister callback");
        }

    }

    /**
     * Guards lastMessage so that comparing and replacing it is one step for any thread that calls
     * onMessage.
     */
    private static final Object lock = new Object();

    /**
     * Static, so it lasts across callbacks for the life of the process; it starts null, so the
     * first message is never treated as a repeat.
     */
    private static String lastMessage;

    @Override
    protected void onMessage(Context context, Intent intent) {

        Log.d(TAG, "onMessage, getExtras=" + intent.getExtras().toString());
        Bundle extras = intent.getExtras();

        if(extras != null){

            // Set to GCM success
            AppInfo.isGcmSuccess = true;
            // The flag is saved under "gcmSuccess"; commit writes it before returning. Once
            // isGcmSuccess is true, UtilServer.register skips its server call.
            SharedPreferences settings = context.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("gcmSuccess", AppInfo.isGcmSuccess);
            editor.commit();

            String subscript = intent.getExtras().getString("Subscript");
            Log.d(TAG, "subscript: " + subscript);

            // A Subscript of "-1" is treated as an uninstall notice: nothing is forwarded and
            // lastMessage is left as it was.
            if( Integer.valueOf(subscript) == -1){

                Log.d(TAG, "uninstall GCM detected");

            } else {

                synchronized (lock) {
                    String message = extras.getString("Message");
                    Log.d(TAG, "GCM message: " + message);

                    // Only back-to-back repeats are dropped: the sequence A, A forwards A once,
                    // while A, B, A forwards all three.
                    if(message.equals(lastMessage)){
                        Log.d(TAG, "skip same content");
                        return;
                    }

                    lastMessage = message;
                }

                Intent mServiceIntent = new Intent(getApplicationContext(), ServicePushAlert.class);
                // The Message value travels as EXTRA_LINK, and the other three extras are passed
                // under their matching keys.
                mServiceIntent.putExtra(CommonConstants.EXTRA_LINK, intent.getExtras().getString("Message"));
                mServiceIntent.putExtra(CommonConstants.EXTRA_TITLE, intent.getExtras().getString("Title"));
                mServiceIntent.putExtra(CommonConstants.EXTRA_SUBSCRIPT, intent.getExtras().getString("Subscript"));
                mServiceIntent.putExtra(CommonConstants.EXTRA_TEXT, intent.getExtras().getString("Text"));

                mServiceIntent.setAction(CommonConstants.ACTION_NOTIFY);
                startService(mServiceIntent);
            }

        }
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {

        Log.i(TAG, "Received deleted messages notification");

    }

    @Override
    public void onError(Context context, String errorId) {

        Log.i(TAG, "Received error: " + errorId);

    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {

        Log.i(TAG, "Received recoverable error: " + errorId);

        // Delegating leaves the decision on whether to retry with the base class.
        return super.onRecoverableError(context, errorId);
    }



}
