/*
 * Adapts an item of an unknown kind to an UnsupportedItemView as list cell type 5. The view is
 * rebound only when the item is dirty or the view shows another item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * unsupported item
 *
 */
public final class UnsupportedItemAdapter extends BBDLItemAdapter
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
	    UnsupportedItemView unsupportItemView = (UnsupportedItemView) convertView;
		// Unlike the other adapters, this one does not pass the source flag to the view.
		if(this.dirty || unsupportItemView.getViewId() != this.m_data.getItemId())
		{
		    unsupportItemView.setData(this.m_data);
		    unsupportItemView.bind();
		    this.dirty = false;
		}
	}

	@Override
	public final View createUI(Context context)
	{
		return new UnsupportedItemView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof UnsupportedItemView;
	}

	@Override
	public final int getItemViewType()
	{
	    // Type 5 is distinct from the other adapters' types.
	    return 5;
	}

}
