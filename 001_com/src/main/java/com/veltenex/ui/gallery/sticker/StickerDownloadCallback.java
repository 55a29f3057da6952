/*
 * Receives the download of one selected sticker. On success it writes the bytes to the sticker's
 * hashed local path and marks the path done. If Confirm is waiting and no path is pending or
 * failed, it returns all completed stickers and closes the picker.
 */
package com.veltenex.ui.gallery.sticker;

import android.app.Activity;
import android.content.Intent;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;

import java.io.IOException;

final class StickerDownloadCallback implements DownloadCallback {

    /**
     * Reference to the pick view.
     */
    final BBPickStickerView pickView;


    final String stickerPath;

    /**
     * Constructs the download callback.
     *
     * @param pickView the pick view
     * @param stickerPath the sticker path
     */
    StickerDownloadCallback(final BBPickStickerView pickView, final String stickerPath) {
        this.pickView = pickView;
        this.stickerPath = stickerPath;
    }

    @Override
    public final void onError(final int err) {
        if (pickView.isStickerDownloaded(stickerPath)) {
            pickView.downloadStates.put(stickerPath, 2);
        } else if (pickView.waitingForDownloads) {
            pickView.waitingForDownloads = false;
            MainThread.getInstance().post(new DownloadErrorRunnable(this));
        }
    }

    @Override
    public final void onFinish(final byte[] data, final int length) {
        try {
            // If writing throws, the exception is logged and the state is not set to done.
            String localPath = pickView.getLocalPath(stickerPath);
            DiskCache.getInstance().cacheBytes(localPath, data, length);
            pickView.downloadStates.put(stickerPath, 3);

            if (pickView.waitingForDownloads
                    && pickView.getErrorOrDownloading().size() == 0) {
                Intent result = new Intent();
                result.putStringArrayListExtra("selected_list",
                        pickView.getDownloadedImagesUriString());
                pickView.getActivity().setResult(Activity.RESULT_OK, result);
                pickView.finishActivity();
            }
        } catch (final Exception e) {
            AppLog.logException(e);
        }
    }
}
