/*
 * Controls the ListView of the multi-select buddy list and relays search input to its host. The id
 * lists given to the setters are copied into a new MultiSelectBuddyHost in onHostInit, so they
 * must be set before it runs. refresh rebuilds the rows unless search mode is on, while query
 * changes rebuild them through the host's filter; release drops the host and adapter.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.widget.ListView;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.ui.control.SearchModeListener;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectBuddyList extends AttachedViewController<ListView> implements SearchQueryListener, SearchModeListener {
	
    private List<Integer> selectedIds = new ArrayList<Integer>();
    
    public final void setSelectedIds(List<Integer> ids) {
        selectedIds = ids;
    }
    
    private ArrayList<Integer> includedIds;

    public final void setIncludedIds(ArrayList<Integer> ids) {
        includedIds = ids;
    }
    
    /**
     * Subclasses can return another host; onHostInit hands it the id lists.
     */
    protected MultiSelectBuddyHost createHost() {
        return new MultiSelectBuddyHost();
    }
    
	private boolean searchActive = false;
	
    @Override
	public void onHostInit() {
	    host = createHost();
	    host.setExcludedIds(excludedIds);
	    host.setSelectedIds(selectedIds);
	    host.setIncludedIds(includedIds);
		adapter = new BuddyListAdapter(this);
		_getAttachedView().setOnItemClickListener(new BuddyItemClickListener(this));
		_getAttachedView().setAdapter(adapter);
		refresh();
		// Scrolls the list when ContactEvents reports a chosen index letter; release removes this
		// listener.
		ContactEvents.getInstance().getIndexSelected().addListener(listener);
	}
    
	MultiSelectBuddyHost host;
	
	private BuddyListAdapter adapter;
	
	private ArrayList<Integer> excludedIds;

    /**
     * IDs that should be excluded in the listing
     */
    public final void setExcludedIds(ArrayList<Integer> ids) {
        excludedIds = ids;
    }
	
	public final void release() {
		if (host != null) {
			host.onDestroy();
			host = null;
		}
		adapter = null;
		ContactEvents.getInstance().getIndexSelected().removeListener(listener);
	}
	
	private Listener listener = new ScrollToSelectionListener(this);

	public final void refresh() {
		// While search mode is on, a full rebuild would replace the filtered rows, so it is
		// skipped.
		if(searchActive == true)
			return;
		AppLog.debug("bindData contact list");

		if (host != null) {
			host.reset();
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * These three calls read host, so they work only between onHostInit and release.
	 */
	public final List<BuddyItem> getSelectedItems() {
	    return host.getSelectedItems();
	}
	
    public final List<Integer> getSelectedIds() {
        return host.getSelectedIds();
    }

    public final boolean isSelected(int id) {
        return host.isSelected(id);
    }

    @Override
	public void onQueryTextChange(String text) {
		// querying
		if (host != null) {
			host.performFilter(text);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onQueryCancelled() {
		// Rebuilds the full list only if the search mode has already left 1, since refresh returns
		// early otherwise.
		refresh();
	}

	@Override
	public void onSearchModeChange(int mode) {
		// Mode 1 marks search as active; any other mode clears it.
		if(mode == 1)
			searchActive = true;
		else
			searchActive = false;	
	}

}
