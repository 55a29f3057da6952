/*
 * Click listener that opens the detail view's option menu through displayOptionMenu. The clicked
 * view itself is not used.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

class OptionMenuClickListener implements View.OnClickListener {

    final BTBuzzDetailView detailView;

    OptionMenuClickListener(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(final View v) {
        detailView.displayOptionMenu();
    }
}
