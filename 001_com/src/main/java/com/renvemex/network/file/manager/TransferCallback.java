package com.renvemex.network.file.manager;

/**
 * Told by an Uploader or Downloader when its task is over, with success or after an error, so that
 * its connection can take the next task.
 */
public interface TransferCallback {
    void onFinished();
}
