/*
 * After each edit, while text watching is enabled, passes the trimmed query to the query listener,
 * lower-cased when the view asks for it.
 */
package com.veltenex.ui.control;

import android.text.Editable;

final class SearchTextWatcher extends SimpleTextWatcher {
    final BBSearchView view;

    SearchTextWatcher(BBSearchView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged (Editable s) {
        if ((s != null) && view.textWatchEnabled) {
            String query = s.toString().trim();
            view.queryListener.onQueryTextChange(view.lowerCaseQuery ? query.toLowerCase() : query);
        }
    }
}
