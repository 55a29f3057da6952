/*
 * Leaves text mode and adds the edit field's text into the drawing, then hides the edit container
 * and records that the keyboard is no longer shown.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class DoodleHideRunnable implements Runnable {
    final BTDoodleView doodleView;

    DoodleHideRunnable(BTDoodleView view) {
        doodleView = view;
    }

    @Override
    public final void run() {
        doodleView.exitTextMode();
        doodleView.doodleImageView.addText(doodleView.doodleTextEdit);
        doodleView.editContainer.setVisibility(View.GONE);
        doodleView.keyboardVisible = false;
    }
}
