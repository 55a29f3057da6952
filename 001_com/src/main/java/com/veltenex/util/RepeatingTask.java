package com.veltenex.util;

import android.graphics.Bitmap;
import android.util.Pair;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;

import java.util.concurrent.Future;

/**
 * While started, looks every two seconds (off the main thread) for a screenshot newer than the
 * last one seen and runs the callback on the main thread once for each. A screenshot already there
 * when it starts does not count.
 */
public final class RepeatingTask implements Runnable {
    static final int INTERVAL_MS = 2000;

    final Callback callback;
    private boolean running;
    private boolean baseline;
    private String lastPath;
    private Future<?> pending;

    public RepeatingTask(Callback callback) {
        this.callback = callback;
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            baseline = true;
            pending = BackgroundTasks.getInstance().postDelayed(this, 0);
        }
    }

    public synchronized void stop() {
        running = false;
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }

    @Override
    public void run() {
        Pair<String, Bitmap> latest = DiskCache.getInstance().getLatestScreenshot();
        String path = latest == null ? null : latest.first;
        synchronized (this) {
            if (!running) {
                return;
            }
            boolean isNew = path != null && !path.equals(lastPath);
            if (path != null) {
                lastPath = path;
            }
            if (isNew && !baseline) {
                MainThread.getInstance().post(new CallbackRunnable(callback));
            }
            baseline = false;
            pending = BackgroundTasks.getInstance().postDelayed(this, INTERVAL_MS);
        }
    }

    static final class CallbackRunnable implements Runnable {
        final Callback callback;

        CallbackRunnable(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.run();
        }
    }
}
