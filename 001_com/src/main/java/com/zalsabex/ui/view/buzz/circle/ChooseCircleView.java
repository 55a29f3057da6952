/*
 * Drives a ListView of circles where the user ticks any number of rows. onHostInit builds the
 * adapter and the loader, binds the adapter, fills the list and installs the tap listener. The
 * adapter reads its rows from the loader, and getSelectedCircleIds collects the ids of the ticked
 * rows.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.widget.ListView;

import com.veltenex.ui.base.AttachedViewController;
import com.zalsabex.ui.view.buzz.circle.adapter.CircleListItem;

import java.util.ArrayList;

public final class ChooseCircleView extends AttachedViewController<ListView>
{
    CircleSelectionLoader dataSource;
    CircleListAdapter adapter;
    
    @Override
    public final void onHostInit() {
        this.adapter = new CircleListAdapter(this, (byte)0);
        this.dataSource = new CircleSelectionLoader((byte)0);
        this._getAttachedView().setAdapter(this.adapter);
        // refreshList reloads the loader and notifies the adapter, so both fields and the binding
        // must already be in place.
        this.refreshList();
        this._getAttachedView().setOnItemClickListener(new CircleItemClickListener(this));
    }
    
    public final void refreshList() {
        CircleSelectionLoader.reload(this.dataSource);
        this.adapter.notifyDataSetChanged();
    }
    
    /**
     * Ids come back in list order, and the list is empty when nothing is ticked.
     */
    public final ArrayList<Integer> getSelectedCircleIds() {
        final int count = this.adapter.getCount();
        final ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < count; ++i) {
            final CircleListItem circleListItem = (CircleListItem)this.adapter.getItem(i);
            if (circleListItem.checked) {
                list.add(circleListItem.getData().getCircleId());
            }
        }
        return list;
    }
}
