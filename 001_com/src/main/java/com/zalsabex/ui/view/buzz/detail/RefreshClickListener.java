/*
 * Shows the detail view's options menu on tap through the view's static helper.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BTBuzzDetailView.showOptionsMenu(view);
    }

    final BTBuzzDetailView view;
}
