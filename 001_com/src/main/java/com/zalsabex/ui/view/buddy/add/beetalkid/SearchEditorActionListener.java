/*
 * Runs the view's search when the keyboard's search action is pressed; all other editor actions
 * are left unhandled.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final BTFindByIdView view;
	
	SearchEditorActionListener(BTFindByIdView view) {
		this.view = view;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.view.performSearch();
            handled = true;
        }
        // Returning false for other actions leaves them to the text field's default handling.
        return handled;
    }
}
