/*
 * Shows the detail view's resend menu on tap through the view's static helper.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class OuterActionClickListener implements View.OnClickListener {

    OuterActionClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BTBuzzDetailView.showResendMenu(view);
    }

    final BTBuzzDetailView view;
}
