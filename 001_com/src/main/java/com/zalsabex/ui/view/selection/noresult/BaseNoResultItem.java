/*
 * Base list item for no-result rows, with no view resource id and a click handler that does
 * nothing.
 */
package com.zalsabex.ui.view.selection.noresult;

import android.content.Context;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.BaseItem;

public abstract class BaseNoResultItem extends BaseItem<ContactItem> {
	
	@Override	
	protected int _getViewResId() {
		return 0;
	}
	
	public void onClick(Context context) {
	}
}
