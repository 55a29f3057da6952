/*
 * Concrete no-result row: it builds a NoResultItemView, accepts only that view class when a view
 * is reused, and binds no data because the row's content is fixed.
 */
package com.zalsabex.ui.view.selection.noresult;

import android.content.Context;
import android.view.View;

public final class NoResultItem extends BaseNoResultItem {

	@Override
	public final boolean isRightView(View view) {
		return (view instanceof NoResultItemView);
	}
	
	@Override
	public final void onBindData(View convertView) {
	}

	@Override
	public final View createUI(Context c) {
		return new NoResultItemView(this, c, (byte) 0);
	}

	@Override
	public final int getItemViewType() {
		return 7;
	}

}
