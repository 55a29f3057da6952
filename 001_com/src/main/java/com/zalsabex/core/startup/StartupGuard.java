package com.zalsabex.core.startup;

import com.veltenex.app.AppInitializer;

/**
 * Whether the application finished its start: it names its launch screen only after the storage
 * check passed and the framework started, so without that no screen can run.
 */
public final class StartupGuard {
    private StartupGuard() {
    }

    public static boolean isReady() {
        return AppInitializer.getLaunchActivity() != null;
    }
}
