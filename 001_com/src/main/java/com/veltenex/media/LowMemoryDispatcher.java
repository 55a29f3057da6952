/*
 * Passes a low-memory event on to registered ReadyCallback listeners: onLowMemory logs once, then
 * calls each listener's onReady in the order it was added. One lazily created instance holds the
 * list, and there is no way to remove a listener.
 */
package com.veltenex.media;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.util.AppLog;

public final class LowMemoryDispatcher {
    private static LowMemoryDispatcher instance = null;
    private List<ReadyCallback> listeners;

    public static LowMemoryDispatcher getInstance() {
        if (null == instance) {
            instance = new LowMemoryDispatcher();
        }
        return instance;
    }

    private LowMemoryDispatcher() {
        listeners = new ArrayList();
    }

    public void addListener(ReadyCallback l) {
        listeners.add(l);
    }

    public void onLowMemory() {
        AppLog.debug("onLowMemory called");
        for (ReadyCallback listener : listeners) {
            listener.onReady();
        }
    }
}
