/*
 * Base for the selection cells, typed on SelectionItem; _getViewResId returns 0 and the subclasses
 * shown build their rows in code through createUI, while onClick does nothing unless overridden.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import com.zalsabex.ui.view.chat.selection.data.SelectionItem;
import com.veltenex.ui.base.BaseItem;

public abstract class SelectionCell extends BaseItem<SelectionItem>
{
	@Override
	protected int _getViewResId() 
	{
		return 0;
	}
	
	public void onClick()
	{
		
	}
}
