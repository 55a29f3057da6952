/*
 * Cell for index header rows; onBindData writes getLabel into the row's label.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.View;

public class IndexSelectionCell extends SelectionCell
{

	@Override
	public boolean isRightView(View view)
	{
		return view instanceof IndexItemView;
	}
	
	@Override
	public View createUI(Context context)
	{
		return new IndexItemView(this, context);
	}
	
	@Override
	public int getItemViewType()
	{
		return 0;
	} 
	
	/**
	 * Subclasses can override this to supply the heading; the default leaves the label blank.
	 */
	protected String getLabel()
	{
		return "";
	}
	
	@Override
	public void onBindData(View view)
	{
		IndexItemView itemView = (IndexItemView)view;
		itemView.labelView.setText(getLabel());
	}
}
