/*
 * Click listener that closes the activity of the list view it holds, whatever view was clicked.
 */
package com.veltenex.ui.base;

import android.view.View;

final class CloseListClickListener implements View.OnClickListener {
    final BBBaseCloseActionListView listView;

    CloseListClickListener(final BBBaseCloseActionListView view) {
        listView = view;
    }

    @Override
    public final void onClick(View v) {
        listView.finishActivity();
    }
}
