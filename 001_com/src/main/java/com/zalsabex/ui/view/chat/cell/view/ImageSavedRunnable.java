/*
 * Main-thread step after a whisper image is saved: it switches the cell's hold label to the
 * hold-to-view prompt.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class ImageSavedRunnable implements Runnable {
    final ImageSaveCallback callback;

    ImageSavedRunnable(ImageSaveCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        // If the cell has no hold label, nothing changes.
        if (this.callback.view.holdLabel != null) {
            this.callback.view.holdLabel.setText(ResourceHelper.getString(R.string.label_hold_to_view));
        }
    }
}
