/*
 * Connects a ListView to LookAroundDataSource through LookAroundAdapter. reloadData and appendData
 * load a page and notify the adapter only when rows came back. onHostInit creates the adapter, so
 * it must run before any method that notifies it.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.widget.ListView;

import com.veltenex.ui.base.AttachedViewController;

public final class LookAroundListController extends
		AttachedViewController<ListView> {

    private LookAroundAdapter adapter;
	LookAroundDataSource dataSource = new LookAroundDataSource(this);
	
	public final int getItemCount() {
		return dataSource.getCount();
	}
	
	public final int getTotalCount() {
		return dataSource.getTotalCount();
	}

	@Override
	public final void onHostInit() {
		adapter = new LookAroundAdapter(this);
        _getAttachedView().setAdapter(adapter);
	}

	/**
	 * Clearing first resets the cache offset to zero, so the page starts from the first nearby
	 * user.
	 */
	public final int reloadData() {
	    dataSource.clearData();
	    return appendData();
	}

	public final int appendData() {
	    int totalItems = 0;
        int count = dataSource.loadData(true);
        if(count > 0)
        {
            totalItems = count;
        	adapter.notifyDataSetChanged();
        }
	    return totalItems;
	}
	
	/**
	 * Redraws the rows after their users changed, without reloading the list.
	 */
	public final void notifyDataChanged() {
	    adapter.notifyDataSetChanged();
	}

	public final void clearData() {
	    // Skips the notify when nothing is shown.
	    if (dataSource.getCount() > 0) {
	        dataSource.clearData();
	        adapter.notifyDataSetChanged();
	    }
	}
	
}
