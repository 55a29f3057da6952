/*
 * Handles the answer to the clear-doodle confirmation. On confirm it empties the text, clears the
 * drawing and disables both undo and redo. When the doodle has a background image URI, that image
 * is loaded again as the background.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class DoodleClearConfirmListener implements ConfirmBoxCallback {
    final BTDoodleView doodleView;

    DoodleClearConfirmListener(BTDoodleView view) {
        doodleView = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            doodleView.doodleTextEdit.setText("");
            doodleView.doodleImageView.clear();

            doodleView.undoButton.setEnabled(false);
            doodleView.redoButton.setEnabled(false);
            if (doodleView.imageUri != null) {
                doodleView.loadBackgroundImage(doodleView.imageUri);
            }
        }
    }
}
