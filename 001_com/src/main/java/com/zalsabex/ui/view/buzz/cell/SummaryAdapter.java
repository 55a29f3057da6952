/*
 * Adapts a daily-life item to a SummaryItemView as list cell type 6. The view is rebound only when
 * the item is dirty or the recycled view shows another item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * summary item
 * 
 */
public final class SummaryAdapter extends BBDLItemAdapter
{

	@Override
	public final long getItemId()
	{
		return this.m_data.getItemId();
	}

	@Override
	protected final int _getViewResId()
	{
		return 0;
	}

	@Override
	public final void onBindData(View convertView)
	{
	    SummaryItemView summaryView = (SummaryItemView) convertView;
		// The rebind order is setData, then bind, because bind reads the summary that setData
		// builds.
		if(this.dirty || summaryView.getViewId() != this.m_data.getItemId())
    	{
		    summaryView.setData(this.m_data);
		    summaryView.bind();
		    summaryView.setFromSource(this.sourceType);
		    this.dirty = false;
    	}
	}

	@Override
	public final View createUI(Context context)
	{
		return new SummaryItemView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof SummaryItemView;
	}

	@Override
	public final int getItemViewType()
	{
	    // Type 6 keeps these views apart from the other cell types.
	    return 6;
	}

}
