/*
 * A placeholder row, shown as a NoResultCellUI, with nothing to bind.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

public final class NoResultCell extends ContactCell {
	
	@Override
	public final boolean isRightView(View v) {
		return v instanceof NoResultCellUI;
	}
	
	@Override
	public final View createUI(Context context) {
		return (new NoResultCellUI(this, context));
	}
	
	@Override
	public final int getItemViewType() {
		return 6;
	}

	/**
	 * There is no data to bind, since the inflated layout is fixed content.
	 */
	@Override
	public final void onBindData(View v) {
	}
}
