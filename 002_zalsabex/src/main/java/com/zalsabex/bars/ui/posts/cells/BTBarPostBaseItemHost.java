/*
 * Base list-item host for post data: it defines the view-type codes that subclasses return, a zero
 * layout id, and a binding step that does nothing until a subclass overrides it.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.veltenex.ui.base.BaseItem;

public class BTBarPostBaseItemHost extends BaseItem<BTBarPostInfo> {
	protected static final int POST_ITEM_VIEW_TYPE_IMAGE 		= 0;
	protected static final int POST_ITEM_VIEW_TYPE_URL 			= 1;
	protected static final int POST_ITEM_VIEW_TYPE_LIKE	 		= 2;
	protected static final int POST_ITEM_VIEW_TYPE_TEXT 		= 3;
	public static final int POST_ITEM_VIEW_COUNT 				= 4;

	protected int _getViewResId() {
		return 0;
	}

	public void onBindData(View convertView) {


	}

}
