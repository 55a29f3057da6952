/*
 * Abstract base for the cells in a club's buzz list. Each subclass builds its own view and reports
 * its view type. The shared binding step passes the held buzz item to any view that is a buzz item
 * view.
 */
package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.veltenex.ui.base.BaseItem;

public abstract class BTClubBuzzBaseItemHost extends BaseItem<BTBuzzItem>{

	/*-------------------------------------- Methods ------------------------------------------------{{{-*/
	@Override
	public abstract View createUI(final Context context);

	public abstract boolean isRightView(View contentView);
	
	protected int _getViewResId() {
		return 0;
	}
	
	/**
	 * Views of any other type are left as they are. A buzz item view is first set to open the user
	 * on click, then receives the item from getData().
	 */
	public void onBindData(View view) {
		if (view instanceof BTBuzzBaseItemView) {
			((BTBuzzBaseItemView) view).setClickToUser(true);
			((BTBuzzBaseItemView) view).setData(this.getData());
		}	
	}

	@Override
	public abstract int getItemViewType();
	
	//}}}-----------------------------------------------------------------------------------------------*/
}
