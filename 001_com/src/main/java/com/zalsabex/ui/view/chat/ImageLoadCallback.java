/*
 * Download listener for chat images: the downloaded bytes are written to a local file under url2,
 * and an ImageDisplayRunnable is posted to the main thread only if that write succeeds.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.image.BBImageLoadingView;
import com.veltenex.image.FileImageDownloadListener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.data.chat.DiskCache;

final class ImageLoadCallback extends FileImageDownloadListener {
    final BTChatView chatView;
    
    public ImageLoadCallback(BTChatView chatView, String url, BBImageLoadingView iv) {
        super(url, iv);
        this.chatView = chatView;
    }

    @Override
    public final void onFinish(byte[] picData, int dataLength) {
        if (ChatImageStore.getInstance().writeLocalFile(this.url2, picData, dataLength)) {
            // The format is read from the bytes rather than the url, so the display step chooses
            // GIF or bitmap from the content.
            boolean isGif = DiskCache.isGif(picData);
            MainThread.getInstance().post(new ImageDisplayRunnable(this, isGif));
        }
    }
    
}
