/*
 * The clear button handler. With empty input it leaves search mode; otherwise it empties the input
 * and, if a query listener is set, reports an empty query.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
    final BBSearchView view;

    SearchClearClickListener(BBSearchView view) {
        this.view = view;
    }

    @Override
    public final void onClick (View v) {
        if (view.searchInput.getText().length() <= 0) {
            view.exitSearchMode();
        } else {
            view.searchInput.setText("");
            if (view.queryListener != null) {
                view.queryListener.onQueryTextChange("");
            }
        }
    }
}
