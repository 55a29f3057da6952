package com.veltenex.service;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's services once the user is logged in: the core service, started and bound, and
 * the file service. ServiceController stops them again.
 */
public final class ServiceLauncher {
    private static ServiceLauncher instance;

    private CoreServiceConnector core;

    public static synchronized ServiceLauncher getInstance() {
        if (instance == null) {
            instance = new ServiceLauncher();
        }
        return instance;
    }

    private ServiceLauncher() {
    }

    /** A second start while the core service is bound does nothing. */
    public synchronized void start(Context context) {
        if (core != null) {
            return;
        }
        CoreServiceConnector connector = new CoreServiceConnector(context);
        if (connector.startAndBind(null)) {
            core = connector;
        }
        context.startService(new Intent(context, BBFileService.class));
    }
}
