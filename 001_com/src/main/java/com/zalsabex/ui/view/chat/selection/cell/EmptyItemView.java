/*
 * Placeholder row for an empty result, whose content is inflated from the no-result layout.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;

final class EmptyItemView extends BTChatSelectionBaseItemUIView
{
	final EmptySelectionCell owner;

	EmptyItemView(EmptySelectionCell emptySelectionCell, Context context)
	{
		super(context);
		this.owner = emptySelectionCell;
	}

	@Override
	protected final View createContentView(Context context)
	{
		RelativeLayout item = (RelativeLayout)inflate(context, R.layout.bt_no_result_item_view, null);
		// Puts a floor of six times sizeTen under the row height, whatever the inflated layout
		// measures.
		item.setMinimumHeight(DimensionConstants.sizeTen * 6);

		return item;
	}
}
