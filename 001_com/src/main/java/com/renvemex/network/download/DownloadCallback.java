package com.renvemex.network.download;

/**
 * What a download reports to the code that asked for it: the whole file with its length, or an
 * error code; onDownloading reports progress to those that want it.
 */
public interface DownloadCallback {
    void onFinish(byte[] data, int length);

    void onError(int error);

    default void onDownloading(int progress, int total) {
    }

    /** Told when the asking view goes away; the callers of the bars and forums override it. */
    default void onDestroy() {
    }
}
