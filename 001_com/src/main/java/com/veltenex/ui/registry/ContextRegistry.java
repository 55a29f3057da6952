package com.veltenex.ui.registry;

import android.content.Context;

import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Debug record of the screens alive in the process: the base activity and fragment register
 * their activity while it lives and note each resume, and the log shows how many stay alive.
 * Contexts are held weakly, so the record keeps none of them alive.
 */
public final class ContextRegistry {

    private static final ContextRegistry INSTANCE = new ContextRegistry();

    private final WeakHashMap<Context, Boolean> m_live = new WeakHashMap<Context, Boolean>();
    private WeakReference<Context> m_resumed;

    private ContextRegistry() {
    }

    public static ContextRegistry get(Context context) {
        return INSTANCE;
    }

    public static ContextRegistry forContext(Context context) {
        return INSTANCE;
    }

    public synchronized void register(Context context) {
        m_live.put(context, Boolean.TRUE);
        AppLog.debug("context registered:%s alive:%d", context, m_live.size());
    }

    public synchronized void unregister(Context context) {
        m_live.remove(context);
        AppLog.debug("context unregistered:%s alive:%d", context, m_live.size());
    }

    public synchronized void resume(Context context) {
        m_resumed = new WeakReference<Context>(context);
        AppLog.debug("context resumed:%s", context);
    }
}
