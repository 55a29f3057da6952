/*
 * Holds a single lazily created GpnsClient bound to GNotificationService, with a GpnHandler that
 * receives its replies. start and stop delegate to the client, and stop also wipes the stored
 * registration, token and session.
 */
package com.veltenex.gpn;

import com.veltenex.app.AppInitializer;
import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.client.GpnsClient;
import com.ixtefen.android.gpns.util.GpnsUtils;

public class GpnManager {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile GpnManager instance = null;

    final GpnsClient gpnsClient;

    private GpnManager() {

        gpnsClient = new GpnsClient(
                AppInitializer.getApplication().getApplicationContext(),
                GNotificationService.class, new GpnHandler(this));
    }

    /**
     * The method is also synchronized, so callers are serialized and the inner check sees any
     * earlier creation.
     */
    public static synchronized GpnManager getInstance() {
        if (instance == null) {
            synchronized (GpnManager.class) {
                if (instance == null) {
                    instance = new GpnManager();
                }
            }
        }
        return instance;
    }

    public final void start() {
        gpnsClient.start();
    }

    public final void stop() {
        gpnsClient.stop();
        // clear registrations
        GpnsUtils.clearRegistration(AppInitializer.getApplication().getApplicationContext());
        GpnsUtils.clearToken(AppInitializer.getApplication().getApplicationContext());
        GpnsUtils.clearSession(AppInitializer.getApplication().getApplicationContext());
    }


}
