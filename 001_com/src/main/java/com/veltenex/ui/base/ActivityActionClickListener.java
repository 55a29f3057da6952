/*
 * Click listener that closes the activity of the action view it was built with, whatever view was
 * clicked.
 */
package com.veltenex.ui.base;

import android.view.View;

final class ActivityActionClickListener implements View.OnClickListener {
    final BBBaseActivityActionView actionView;

    ActivityActionClickListener(final BBBaseActivityActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View v) {
        actionView.finishActivity();
    }
}
