package com.veltenex.ui.gallery.sticker;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;

/**
 * Reports a network failure on the main thread and removes the progress overlay.
 */
final class DownloadErrorRunnable implements Runnable {

    /**
     * Reference to the callback.
     */
    final StickerDownloadCallback callback;

    /**
     * Constructs the download error runnable.
     *
     * @param callback the callback
     */
    DownloadErrorRunnable(final StickerDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.pickView._hideOp();
        ToastManager.getInstance().showToastWithLogRes(StringResources.hud_error_network);
    }
}
