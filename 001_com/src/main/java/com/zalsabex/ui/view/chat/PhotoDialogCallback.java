/*
 * Listener for the screenshot popup: dismissing it clears the chat view's bitmap pair, and tapping
 * the thumbnail loads the file named by the pair's first value as an album image.
 */
package com.zalsabex.ui.view.chat;

import android.net.Uri;

import com.veltenex.ui.control.ScreenshotListener;

import java.io.File;

final class PhotoDialogCallback implements ScreenshotListener {
    final PhotoDialogRunnable parent;
    
    PhotoDialogCallback(PhotoDialogRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onDismissed() {
        this.parent.parent.chatView.bitmapPair = null;
    }

    @Override
    public final void onThumbnailClicked() {
        this.parent.parent.chatView.loadAlbumImage(Uri.fromFile(new File(this.parent.parent.chatView.bitmapPair.first)));
    }

}
