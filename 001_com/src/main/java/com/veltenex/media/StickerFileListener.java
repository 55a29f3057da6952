/*
 * Download callback that hands a finished sticker file to StickerManager.saveStickerAsync for its
 * fixed path.
 */
package com.veltenex.media;

import com.renvemex.network.download.DownloadCallback;

public final class StickerFileListener implements DownloadCallback {
    private String filePath;

    public StickerFileListener(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onFinish(byte[] buffer, int size) {
        // The whole buffer is passed, and size is not read.
        StickerManager.saveStickerAsync(buffer, this.filePath, null);
    }

}
