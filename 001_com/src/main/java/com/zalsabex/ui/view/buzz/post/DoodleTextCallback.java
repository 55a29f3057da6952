/*
 * Receives a chosen sticker as a string, adds it to the doodle image and closes the sticker panel.
 * A null argument is ignored, and each step is skipped when its view is missing.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.event.Listener;

final class DoodleTextCallback implements Listener {
    final BTDoodleView doodleView;

    DoodleTextCallback(BTDoodleView view) {
        doodleView = view;
    }

    @Override
    public final void fire(Object arg) {
        if (arg == null) {
            return;
        }

        String doodleText = (String) arg;
        if (doodleView.doodleImageView != null) {
            doodleView.doodleImageView.addSticker(doodleText);
        }
        if (doodleView.stickerPanel != null) {
            doodleView.stickerPanel.dismiss();
        }
    }
}
