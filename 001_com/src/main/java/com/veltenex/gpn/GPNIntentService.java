/*
 * Turns a push message into a notification: the DATA extra is parsed as JSON for content and
 * parameter, these are written back into the extras, and the extras go to NotificationHelper
 * before the wakeful intent is completed.
 */
package com.veltenex.gpn;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.media.NotificationHelper;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GPNIntentService extends IntentService {

    public GPNIntentService() {
        super("GPNIntentService");
        AppLog.debug("GCMChinaIntentService running ------------>>");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        String message = extras.getString("DATA");
        // If DATA is not valid JSON or lacks either key, the raw DATA string stays as the
        // notification content.
        extras.putString("content", message);

        try {
            JSONObject messageData = new JSONObject(message);
            String notifiContent = messageData.getString("content");
            String notifiParameter = messageData.getString("parameter");

            extras.putString("content", notifiContent);
            extras.putString("parameter", notifiParameter);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        NotificationHelper.getInstance().notifyFromPush(extras);

        // Releases the wake lock held for this intent, after the notification is posted, even when
        // parsing failed.
        GPNBroadcastReceiver.completeWakefulIntent(intent);
    }
}
