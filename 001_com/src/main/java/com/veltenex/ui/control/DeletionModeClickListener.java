/*
 * A click handler that switches the held user grid into deletion mode, whichever view was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

final class DeletionModeClickListener implements View.OnClickListener {
    final BBUserGridView view;

    DeletionModeClickListener(BBUserGridView view) {
        this.view = view;
    }

    @Override
    public final void onClick (View v) {
        view.enterDeletionMode();
    }
}
