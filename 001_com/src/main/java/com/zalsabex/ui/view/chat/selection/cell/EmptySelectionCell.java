/*
 * Cell that produces the empty-result row; it carries no data to bind.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.View;

public final class EmptySelectionCell extends SelectionCell
{
	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof EmptyItemView;
	}
	
	@Override
	public final View createUI(Context context)
	{
		return new EmptyItemView(this, context);
	}
	
	@Override
	public final int getItemViewType()
	{
		return 4;
	} 
	
	/**
	 * Nothing to fill in, so the inflated placeholder is shown as is.
	 */
	@Override
	public final void onBindData(View view)
	{
		return;
	}
}
