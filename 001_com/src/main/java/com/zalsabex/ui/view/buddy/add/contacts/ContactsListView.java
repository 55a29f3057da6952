/*
 * Controls a ListView of contacts. It owns ContactsListData and a ContactsAdapter, and it reacts
 * to search input. refresh rebuilds the full sectioned list unless search mode is on; query
 * changes replace the rows with filtered matches; cancelling the query calls refresh. Search mode
 * is switched by onSearchModeChange.
 */
package com.zalsabex.ui.view.buddy.add.contacts;

import android.widget.ListView;

import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBLocalContactInfo$BBLocalContactInfoAlphabetComparable;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;

import java.util.Collections;
import java.util.List;

public final class ContactsListView extends AttachedViewController<ListView> implements SearchQueryListener, SearchModeListener {

	/**
	 * Account type passed to ContactManager.filterByType and to each item; default 0. Set it
	 * before refresh so the rows use it.
	 */
	int filterType;
	
	// data
	ContactsListData contactData;

	private ContactsAdapter adapter;
	
	private boolean searchMode;
	
    public ContactsListView()
    {
    	this.filterType = 0;
    	this.contactData = new ContactsListData(this);
    	
    	this.searchMode = false;
    }
    
    public final void setFilterType(int accountType)
    {
    	this.filterType = accountType;
    }
    
    @Override
	public final void onHostInit()
    {

        // The adapter exists only after onHostInit. Before that, refresh and query changes update
        // the data without notifying the list.
        adapter = new ContactsAdapter(this);
        _getAttachedView().setAdapter(adapter);
    }

	public final ContactItem getItemAt(int position)
    {
    	return this.contactData.getItemAt(position);
    }

    
    public final void refresh()
    {
    	// Keeps the filtered rows while searching. onSearchModeChange has to clear search mode
    	// before onQueryCancelled, or the full list is not restored.
    	if (this.searchMode) {
    		return;
    	}
    	this.contactData.rebuild();
        
        if (adapter != null)
        {
        	adapter.notifyDataSetChanged();
        }
    }

	public final int getItemCount() {
		return this.contactData.getCount();
	}
	
	
    /**
     * Sorts the given list in place.
     */
    public static void sortByAlphabet(List<BBLocalContactInfo> list) {
        Collections.sort(list, new BBLocalContactInfo$BBLocalContactInfoAlphabetComparable());
    }


	@Override
	public final void onQueryTextChange(String query) {
		if (this.contactData != null) {
			this.contactData.filterByQuery(query);
		}
		if (adapter != null) {
			this.adapter.notifyDataSetChanged();
        }
		
	}

	@Override
	public final void onQueryCancelled() {
		this.refresh();
	}

	/**
	 * Only mode 1 turns search mode on; any other value turns it off.
	 */
	@Override
	public final void onSearchModeChange(int mode) {
		// while searching, refresh() leaves the filtered list alone
		this.searchMode = mode == 1;
	}

	
}
