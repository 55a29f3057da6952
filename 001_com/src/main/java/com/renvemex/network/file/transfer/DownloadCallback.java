/*
 * Receives a finished download's bytes, or an error code instead.
 */
package com.renvemex.network.file.transfer;

public interface DownloadCallback {
    void onData(byte[] bytes);

    void onError(int errno);
}
