/*
 * Confirm button handler: it passes the owner's own selectedItems list to onSelectionConfirmed.
 */
package com.zalsabex.ui.view.selection;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final BTBaseMultipleSelectionView owner;

    ConfirmClickListener(BTBaseMultipleSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onSelectionConfirmed(this.owner.selectedItems);
    }
}
