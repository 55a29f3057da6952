/*
 * Download callback for a whisper image. It writes the downloaded bytes to the local chat image
 * store, marks the cell ready and posts a main-thread task that updates the cell's hint label.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.util.AppLog;

final class ImageSaveCallback implements DownloadCallback {
    final BBWhisperImageItemUIView view;

    ImageSaveCallback(BBWhisperImageItemUIView view) {
        this.view = view;
    }

    /**
     * A failed download leaves imageReady false, so ImageTouchListener keeps ignoring presses on
     * the image.
     */
    public final void onError(int errorCode) {
    }

    public final void onFinish(byte[] data, int length) {
        ChatImageStore.getInstance();
        if (!ChatImageStore.writeLocalFile(view.imageUrl, data, length)) {
            AppLog.error("save image error:%s", new Object[]{this.view.imageUrl});
        } else {
            view.imageReady = true;
            // The label change is handed to the main thread through ImageSavedRunnable instead of
            // being made here.
            MainThread.getInstance().post(new ImageSavedRunnable(this));
        }

    }
}
