/*
 * Click listener that closes the activity of the action view it holds, whatever view was clicked.
 */
package com.veltenex.ui.base;

import android.view.View;

final class CloseActionClickListener implements View.OnClickListener {
    final BBBaseCloseActionView actionView;

    CloseActionClickListener(final BBBaseCloseActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View v) {
        actionView.finishActivity();
    }
}
