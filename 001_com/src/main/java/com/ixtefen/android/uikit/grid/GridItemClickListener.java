/*
 * Called with the clicked view and its row, column and position.
 */
package com.ixtefen.android.uikit.grid;

import android.view.View;

public interface GridItemClickListener {
	public void onItemClick(View view, int row, int column, int position);
}
