/*
 * Adapts a daily-life item to a GameMediaView as list cell type 7. The view is created in code and
 * rebound only when the item is dirty or the recycled view holds another item.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

/**
 * game media item
 *
 */
public final class GameMediaAdapter extends BBDLItemAdapter
{

	@Override
	protected final int _getViewResId()
	{
		return 0;
	}

	@Override
	public final int getItemViewType()
	{
	    // Seven is distinct from the other adapters' types, so recycled views are not shared
	    // across them.
	    return 7;
	}

	@Override
	public final View createUI(Context context)
	{
	    return new GameMediaView(context, this.getItemViewType());
	}

	@Override
	public final boolean isRightView(View view)
	{
	    return view instanceof GameMediaView;
	}

	@Override
	public final void onBindData(View convertView)
	{
	    GameMediaView mediaView = (GameMediaView) convertView;
	    // If the data is unchanged and the view already shows this item id, the rebind and the
	    // game-info request it starts are skipped.
	    if(this.dirty || mediaView.getViewId() != this.m_data.getItemId())
	    {
		    mediaView.setData(this.m_data);
		    mediaView.bind();
		    mediaView.setFromSource(this.sourceType);
		    this.dirty = false;
	    }
	}

	@Override
	public final long getItemId()
	{
		return this.m_data.getItemId();
	}

}
