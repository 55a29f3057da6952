/*
 * Adapts a daily-life item to a MultiImageView as list cell type 3. The view is rebound only when
 * the item is dirty or the recycled view shows another item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * muli-image adapter
 * 
 */
public final class MultiImageAdapter extends BBDLItemAdapter
{

	@Override
	protected final int _getViewResId()
	{
		return 0;
	}

	@Override
	public final int getItemViewType()
	{
	    // Type 3 keeps these views apart from the other adapters' views when they are recycled.
	    return 3;
	}

	@Override
	public final View createUI(Context context)
	{
	    return new MultiImageView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
	    return view instanceof MultiImageView;
	}

	@Override
	public final void onBindData(View convertView)
	{
	    MultiImageView imageView = (MultiImageView) convertView;
        // When neither the dirty flag nor an id mismatch applies, the rebind is skipped entirely.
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
