package com.veltenex.bridge.jsapi;

/**
 * The plugin configuration that the bridges share, one for the app.
 */
public final class PluginManager {
    private static final PluginManager instance = new PluginManager();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return instance;
    }
}
