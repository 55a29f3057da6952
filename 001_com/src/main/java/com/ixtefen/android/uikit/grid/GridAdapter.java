/*
 * Supplies the item count and a view for each row, column and overall position.
 */
package com.ixtefen.android.uikit.grid;

import android.content.Context;
import android.view.View;

public interface GridAdapter {
	public int getCount();

	public View getView(Context context, int row, int column, int position);
}
