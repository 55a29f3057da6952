/*
 * An IntentService that builds one URL from the issue extra and AppConfig.sessionId against
 * AppConfig.statsUrl's collect path and sends it through HttpClient.send; AppConfigCallback starts
 * it after config download errors.
 */
package com.zalsabex.autoupdate;

import android.app.IntentService;
import android.content.Intent;

import com.veltenex.app.AppConfig;
import com.veltenex.upload.HttpClient;
import com.veltenex.util.AppLog;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Reports an issue type together with the user id to the collect service.
 */
public class GoogleTrackService extends IntentService {

    public GoogleTrackService() {
        super("app-tracking-service");
    }

    // Will be called asynchronously by Android
    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives null, which string concatenation appends as the text "null".
        String type = intent.getStringExtra("issue");
        try {
            String url  = AppConfig.statsUrl + "/service/collect?type=" + type+ "&uid=" + AppConfig.sessionId;
            HttpClient.send(url);
        } catch (URISyntaxException e) {
            // Failures are only logged, and the report is not retried.
            AppLog.logException(e);
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }
}
