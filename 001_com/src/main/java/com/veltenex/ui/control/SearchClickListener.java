/*
 * A click handler that puts the held search view into search mode, whichever view was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final BBSearchView view;

    SearchClickListener(BBSearchView view) {
        this.view = view;
    }

    @Override
    public final void onClick (View v) {
        view.enterSearchMode();
    }
}
