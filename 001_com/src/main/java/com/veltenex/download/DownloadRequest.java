package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A download under its own key: errors reach each waiting callback on the main thread, with the
 * key as the path a retryable callback retries under; the data reaches them on a worker thread.
 */
final class DownloadRequest implements DownloadCallback {
    final AvatarDownloader owner;
    final String key;
    final String path;

    DownloadRequest(AvatarDownloader owner, String key) {
        this.owner = owner;
        this.key = key;
        this.path = key;
    }

    @Override
    public void onFinish(byte[] data, int length) {
        byte[] exact = data;
        if (length != data.length) {
            exact = new byte[length];
            System.arraycopy(data, 0, exact, 0, length);
        }
        WorkerTasks.getInstance().post(new FinishDispatchTask(this, exact));
        owner.removePending(key);
    }

    @Override
    public void onError(int error) {
        synchronized (owner.pendingCallbacks) {
            List<DownloadCallback> waiting = owner.pendingCallbacks.get(key);
            if (waiting != null) {
                for (DownloadCallback callback : new ArrayList<DownloadCallback>(waiting)) {
                    MainThread.getInstance().post(new ErrorDispatchTask(this, callback, error));
                }
                waiting.clear();
            }
        }
        owner.removePending(key);
    }
}
