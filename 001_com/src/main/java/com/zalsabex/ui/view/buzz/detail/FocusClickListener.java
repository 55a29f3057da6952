/*
 * Moves focus to the tapped view itself; the held detail view is not used.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class FocusClickListener implements View.OnClickListener {

    FocusClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
    }

    final BTBuzzDetailView view;
}
