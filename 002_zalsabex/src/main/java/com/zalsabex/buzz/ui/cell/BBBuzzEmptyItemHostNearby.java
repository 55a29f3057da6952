/*
 * Placeholder row for an empty nearby feed: it inflates its layout, binds nothing, uses view type
 * 0 and matches no view in isRightView.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.BaseItemHost;

public class BBBuzzEmptyItemHostNearby extends BaseItemHost<Integer> {

	@Override
	protected int _getViewResId() {
		return R.layout.bt_buzz_empty_nearby;
	}

	@Override
	public void onBindData(View convertView) {
	}

	@Override
	public boolean isRightView(View v) {
		return false;
	}

	@Override
	public int getItemViewType() {
		return 0;
	}
}
