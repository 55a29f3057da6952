/*
 * Provides the settings cache under the "doodle" prefix as a lazily built singleton that registers
 * for logout and runs check once when created; logout discards it, so the next call rebuilds it.
 */
package com.veltenex.media;

import com.veltenex.data.chat.BaseCacheManager;

public final class DoodleConfig extends BaseCacheManager implements LogoutListener {
    private static DoodleConfig instance;

    public static synchronized DoodleConfig getInstance() {
        if (instance == null) {
            instance = new DoodleConfig();
            LogoutController.getInstance().addListener(instance);
            instance.check();
        }
        return instance;
    }

    @Override
    protected final String _getPrefix() {
        return "doodle";
    }

    @Override
    public final void logout() {
        instance = null;
    }
}
