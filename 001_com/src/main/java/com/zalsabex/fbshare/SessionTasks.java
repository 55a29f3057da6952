/*
 * Holds runnables to run later and posts them all to the main thread when runPending is called.
 */
package com.zalsabex.fbshare;

import android.util.Log;

import com.veltenex.loop.MainThread;

import java.util.ArrayList;

public final class SessionTasks {
    /**
     * Static and shared by all callers; access is not synchronized.
     */
    private static ArrayList<Runnable> pending = new ArrayList<Runnable>();

    public static void runPending() {
        for (Runnable run : pending) {
            try {
                MainThread.getInstance().post(run);
            }
            catch (Exception ee) {
                Log.e("messenger", ee.getMessage());
            }
        }
        pending.clear();
    }

    public static void removePending(Runnable createdRunnable) {
        pending.remove(createdRunnable);
    }

    public static void addPending(Runnable createdRunnable) {
        pending.add(createdRunnable);
    }

    public static void clearPending() {
        pending.clear();
    }
}
