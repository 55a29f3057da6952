/*
 * Handles each queued intent on the IntentService worker thread by sending the intent's "url"
 * extra through HttpClient and then logging it; any exception from either step is caught and
 * logged.
 */
package com.veltenex.service;

import android.app.IntentService;
import android.content.Intent;

import com.veltenex.util.Logger;
import com.veltenex.upload.HttpClient;

public class ReportService extends IntentService {

    public ReportService() {
        super("ReportService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String url = intent.getStringExtra("url");
            HttpClient.send(url);
            
            Logger.logFormatted("report url %s", url);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
