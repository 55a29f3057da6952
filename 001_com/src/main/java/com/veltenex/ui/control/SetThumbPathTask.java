package com.veltenex.ui.control;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;

/**
 * Defers setThumbPath so it can be posted and run later.
 */
final class SetThumbPathTask implements Runnable, DownloadCallback {
    final BBImageThumbView view;
    final String path;

    SetThumbPathTask(BBImageThumbView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public final void run() {
        view.setThumbPath(path);
    }

    /** The file is downloaded (and stored under its key): run on the main thread. */
    @Override
    public final void onFinish(byte[] data, int length) {
        MainThread.getInstance().post(this);
    }

    @Override
    public final void onError(int error) {
    }
}
