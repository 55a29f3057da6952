/*
 * Base list cell for rows backed by a DBBarInfo; it defines the view-type ids subclasses report
 * and binds nothing itself.
 */
package com.zalsabex.bars.ui.home.cells;

import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.ui.base.BaseViewHost;

public class BTBarBaseItemHost extends BaseViewHost<DBBarInfo> {

	protected static final int ITEM_VIEW_TYPE_BAR_ITEM = 0;
	protected static final int ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM = 1;	
	/**
	 * Must match the number of view-type ids above, so adding a type means raising it.
	 */
	public static final int ITEM_VIEW_TYPE_COUNT = 2;

	@Override
	public void onBindData(View convertView) {
		
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}


}
