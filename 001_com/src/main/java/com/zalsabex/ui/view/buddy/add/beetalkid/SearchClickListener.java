/*
 * Starts the view's search when the search button is clicked.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	final BTFindByIdView view;
	
	SearchClickListener(BTFindByIdView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.performSearch();
    }

}
