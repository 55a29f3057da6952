/*
 * Adapts a daily-life item to a GameLinkView as list cell type 9. The view is created in code and
 * rebound only when the item is dirty or the recycled view shows a different item.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * links with game item
 *
 */
public final class GameLinkAdapter extends BBDLItemAdapter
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
		GameLinkView mediaView = (GameLinkView) convertView;
	    // A recycled view showing item 5 that now receives item 8 fails the id check and is
	    // rebound even when the item is not dirty.
	    if(this.dirty || mediaView.getViewId() != this.m_data.getItemId())
        {
            mediaView.setData(this.m_data);
            mediaView.bind();
            // The source flag is applied after bind; clearing dirty afterwards skips later rebinds
            // of the same view.
            mediaView.setFromSource(this.sourceType);
            this.dirty = false;
        }		
	}

	@Override
	public final View createUI(Context context)
	{
		return new GameLinkView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof GameLinkView;
	}

	@Override
	public final int getItemViewType()
	{
		return 9;
	}

}
