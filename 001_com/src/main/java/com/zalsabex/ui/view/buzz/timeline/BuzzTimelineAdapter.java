/*
 * Backs the timeline list view with the controller's TimeLineItemList, reading timeline.items on
 * every call so it always follows the list the controller holds. Each row's view type comes from
 * the item itself and must be 0 or 1, since two types are declared.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.content.Context;

import com.veltenex.ui.base.ItemSource;
import com.veltenex.ui.base.SourceArrayAdapter;

final class BuzzTimelineAdapter extends SourceArrayAdapter
{
    final BuzzTimelineController timeline;
    
    public BuzzTimelineAdapter(BuzzTimelineController timeline, Context context)
    {
        super(context);
        this.timeline = timeline;
    }

    @Override
    protected final ItemSource getSource()
    {
        return timeline.items;
    }
    
    @Override
    public final int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public final int getItemViewType(int position)
    {
        return timeline.items.getItemAt( position ).getItemViewType();
    }    
}
