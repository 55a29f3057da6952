/*
 * Background step that reads the latest screenshot from the disk cache into the chat view, then
 * posts PhotoDialogRunnable so it is shown on the main thread.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.DiskCache;

final class PhotoLoadRunnable implements Runnable {
    final BTChatView chatView;
    
    PhotoLoadRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        this.chatView.bitmapPair = DiskCache.getInstance().getLatestScreenshot();
        MainThread.getInstance().post(new PhotoDialogRunnable(this));
    }
    
}
