/*
 * Click handler for the try-again button; it dispatches REFRESH_LIST through
 * BuzzLocationOffCell.refreshList and uses no data from the cell.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class RefreshListClickListener implements View.OnClickListener {

    final BuzzLocationOffCell cell;

    RefreshListClickListener(final BuzzLocationOffCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        BuzzLocationOffCell.refreshList();
    }

}
