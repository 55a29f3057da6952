/*
 * Download callback for a whisper image. On finish it writes the bytes to the image path named by
 * the view's hashed imageUrl, marks the view ready, and posts WhisperImageLabelResetTask to
 * restore the label. onError does nothing, so the label keeps its downloading text.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;

final class WhisperImageDownloadCallback implements DownloadCallback
{
    final BBWhisperImageItemUIView whisperView;

    WhisperImageDownloadCallback(BBWhisperImageItemUIView p_view)
    {
        whisperView = p_view;
    }

    @Override
    public final void onError(int p_code)
    {

    }

    @Override
    public final void onFinish(byte[] p_result, int p_mimeType)
    {
        FileCache.getInstance().writeFileIfAbsent(StoragePaths.getInstance().getImagePath(whisperView.imageUrl), p_result, p_mimeType);
        whisperView.imageReady = true;
        // The label change is posted through MainThread, not made in this callback.
        MainThread.getInstance().post(new WhisperImageLabelResetTask(this));
    }
}
