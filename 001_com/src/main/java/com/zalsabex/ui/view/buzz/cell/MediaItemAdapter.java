/*
 * Adapts a daily-life item to a BBDLVoiceItemView as list cell type 4. The view is rebound only
 * when the item is dirty or the recycled view shows another item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * media item
 * 
 */
public final class MediaItemAdapter extends BBDLItemAdapter
{

	@Override
	protected final int _getViewResId()
	{
		return 0;
	}

	@Override
	public final int getItemViewType()
	{
	    // Type 4 keeps these views apart from the other cell types when views are recycled.
	    return 4;
	}

	@Override
	public final View createUI(Context context)
	{
	    return new BBDLVoiceItemView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
	    return view instanceof BBDLVoiceItemView;
	}

	@Override
	public final void onBindData(View convertView)
	{
        BBDLVoiceItemView imageView = (BBDLVoiceItemView) convertView;
        // For example, a view last bound to item 7 that receives item 9 is rebound, and dirty is
        // then cleared.
        if(this.dirty || imageView.getViewId() != this.m_data.getItemId())
        {
            imageView.setData(this.m_data);
            imageView.bind();
            imageView.setFromSource(this.sourceType);
            this.dirty = false;
        }
	}

	@Override
	public final long getItemId()
	{
		return this.m_data.getItemId();
	}

}
