/*
 * A click handler that removes one user from the grid's list and redraws the grid.
 */
package com.veltenex.ui.control;

import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener {
    final BBUserGridView view;
    final int index;

    RemoveItemClickListener(BBUserGridView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onClick (View v) {
        // Boxing with Integer.valueOf makes remove match the element equal to index rather than
        // the position.
        view.userList.remove(Integer.valueOf(index));
        view.refreshItems();
        // Deletion mode is entered again when the grid shows minus buttons by default.
        if (view.isShowMinusBtnByDefault()) {
            view.enterDeletionMode();
        }
    }
}
