/*
 * Shows the delete confirmation for the shown post on tap through the detail view's static helper.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    ReloadClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BTBuzzDetailView.showDeleteConfirm(view);
    }

    final BTBuzzDetailView view;
}
