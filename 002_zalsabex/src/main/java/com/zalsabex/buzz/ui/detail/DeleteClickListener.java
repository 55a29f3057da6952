/*
 * Click listener that opens the detail view's delete confirmation, the same popup the failed-item
 * menu reaches through id 1002.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final BTBuzzDetailView detailView;

    DeleteClickListener(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(final View v) {
        detailView.showDeletePopup();
    }
}
