/*
 * Base activity that keeps one AirPayRequest alive across recreation and passes each incoming
 * intent to RequestRouter.resolve along with that request. The launch intent is handled in
 * onCreate and later ones in onNewIntent. The request id is saved in the instance-state bundle
 * under "request_id" and rebuilt before the first intent is handled.
 */
package com.ixtefen.airpay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.ixtefen.airpay.sdk.request.AirPayRequest;
import com.ixtefen.airpay.sdk.request.RequestRouter;

/**
 * A bridge activity that receives results back through its intents.
 */

public abstract class AirPayBridgeActivity extends Activity {

    private AirPayRequest request;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // -1 is the marker onSaveInstanceState writes when no request is held. A request is
            // rebuilt only for any other id.
            int requestId = savedInstanceState.getInt("request_id", -1);
            if (requestId != -1) {
                request = new AirPayRequest(requestId);
            }
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("request_id", request != null ? request.getRequestId() : -1);
    }

    private void handleIntent(final Intent intent) {
        // request may still be null here on a first launch or when the saved id was -1.
        Pair result = RequestRouter.resolve(intent, request);
        if (result != null) {
            Object first = result.first;
            ((Integer) result.second).intValue();
        }
    }
}
