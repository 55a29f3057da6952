/*
 * Main-thread half of the latest-screenshot flow: when PhotoLoadRunnable has found a screenshot,
 * this builds a send-photo popup over it, wires PhotoDialogCallback and shows the popup above the
 * send panel.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ScreenshotPopup;
import com.veltenex.util.ResourceHelper;

final class PhotoDialogRunnable implements Runnable {
    final PhotoLoadRunnable parent;
    
    PhotoDialogRunnable(PhotoLoadRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public final void run() {
        if (this.parent.chatView.bitmapPair != null) {
            this.parent.chatView.screenshotPopup = new ScreenshotPopup(this.parent.chatView, ResourceHelper.getString(R.string.label_send_photo),
                    this.parent.chatView.bitmapPair);
            this.parent.chatView.screenshotPopup.setListener(new PhotoDialogCallback(this));
            // Without a send panel, the popup is built but not shown.
            if (this.parent.chatView.sendPanel != null) {
                this.parent.chatView.screenshotPopup.show(this.parent.chatView.sendPanel);
            }
        }
    }

}
