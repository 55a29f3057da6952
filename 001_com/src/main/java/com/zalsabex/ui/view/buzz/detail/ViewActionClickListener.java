/*
 * Shows the item options for the detail view on tap and passes the tapped view to the view's
 * static helper.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class ViewActionClickListener implements View.OnClickListener {

    ViewActionClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BTBuzzDetailView.showItemOptions(view, v);
    }

    final BTBuzzDetailView view;
}
