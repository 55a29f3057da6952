/*
 * Activity base class that, in onCreate, copies the shared event bus, bridge service, channel
 * connection and user session from the AppComponents singleton into fields for subclasses. It also
 * tracks whether the activity is between onResume and onPause.
 */
package com.ixtefen.android.talktalk.plugin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.external.bridge.api.BridgeService;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.event.EventBus2;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.network.ChannelConnection;

public class BaseActivity extends AppCompatActivity {

    /**
     * Event bus2 connection.
     */
    EventBus2 plugin;
    /**
     * Network connection.
     */
    ChannelConnection networkClient;
    /**
     * Bridge connection.
     */
    BridgeService bridge;
    /**
     * Session.
     */
    protected UserSession currentUser;
    /**
     * Bool flag for the resumed state.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The four fields stay null until this method has run, so a subclass must call
        // super.onCreate before using them.
        super.onCreate(savedInstanceState);
        plugin = AppComponents.getInstance().getEventBus();
        bridge = AppComponents.getInstance().getBridgeService();
        networkClient = AppComponents.getInstance().getChannelConnection();
        currentUser = AppComponents.getInstance().getUserSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared in onPause, so it is true only while the activity
        // is in the foreground.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
