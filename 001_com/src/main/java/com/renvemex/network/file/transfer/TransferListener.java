/*
 * Reports upload progress in bytes, completion, and per-part error codes.
 */
package com.renvemex.network.file.transfer;

public interface TransferListener {
    void onProgress(int total, int complete);

    void onFinished();

    void onPartSent(int errno);
}
