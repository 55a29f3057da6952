/*
 * Builds and holds the rows of the multi-select buddy list and the set of chosen user ids. reset
 * and performFilter load buddies from BuddyCache, drop excluded ids, add included ones and sort
 * them. They then insert a letter header wherever the index letter changes, record each header
 * position in ContactIndexManager, and turn the items into cells, checked when their id is in
 * selectedIds. A listener registered in the constructor keeps selectedIds in step with checkbox
 * changes until onDestroy removes it.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.zalsabex.ui.view.buddy.mselection.cell.SelectableBuddyItem;
import com.zalsabex.ui.view.buddy.selection.item.BaseSelectCell;
import com.zalsabex.ui.view.buddy.selection.item.EmptyCell;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.BuddyUiEvents;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.chat3.AlphabetIndexer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiSelectBuddyHost extends BaseListAdapter<BaseSelectCell> {

    /**
     * Toggles ids in selectedIds when a buddy selection update is posted.
     */
    private Listener contactListener = new SelectedIdToggleListener(this);
    
	/**
	 * Shared by reference with whoever calls setSelectedIds, so toggles made here show in the
	 * caller's list too.
	 */
	List<Integer> selectedIds = new ArrayList<Integer>();
	private ArrayList<Integer> excludedIds;
	private ArrayList<Integer> includedIds;

	public MultiSelectBuddyHost(){
		BuddyUiEvents.getInstance().getBuddySelectionUpdate().addListener(contactListener);
	}
	
	
	
	@Override
	public void reset() {
		// After onDestroy m_hostList is null, so a destroyed host ignores further rebuilds.
		if (m_hostList != null) {
			m_hostList.clear();
		} else {
			return;
		}
		List<BBBuddyIdInfo> buddyInfoList = loadBuddies();
		String currentLetter = "";
		List<ContactItem> list = new ArrayList<ContactItem>();
		// index counts positions in list, starting at 0 and rising for each header and buddy, so
		// each header records where it lands; if three buddies get letters A, B, B, the A header
		// sits at 0 and the B header at 2.
		int index = list.size();
		for (BBBuddyIdInfo buddy : buddyInfoList) {
			String newLetter = AlphabetIndexer.getInstance().getIndexLetter(buddy.getDisplayName());
			if (!newLetter.equals(currentLetter)) {
				list.add(new IndexItem(newLetter));
				ContactIndexManager.getInstance().setCount(newLetter, index);
				++index;
				currentLetter = newLetter;
			}
			list.add(new BuddyItem(buddy));
			++index;
		}
        // Runs once all headers are recorded, so the index entries cover the whole list.
        ContactIndexManager.getInstance().rebuildEntries();
		for (ContactItem item : list) {
			BaseSelectCell host = BuddyHostRegistry.getInstance().createByTag(item.getType());
			if (host == null) {
				AppLog.error("can not create the host by tag:%s", item.getType());
				continue;
			}
			host.setData(item);
			// BuddyHostRegistry maps this tag to SelectableBuddyItem, which the cast below relies
			// on; checked state is taken from selectedIds, so it survives a rebuild.
			if (item.getType().equals("buddy_i"))
			{
			    BuddyItem buddyItem = (BuddyItem)item;
			    BBBuddyIdInfo idInfo = buddyItem.getBuddyInfo();
			    int id = idInfo.getUserId();
			    if (selectedIds.contains(id))
			    {
			        ((SelectableBuddyItem) host).setSelected(true);
			    }
			}
			m_hostList.add(host);
		}
	}
	
	protected List<BBBuddyIdInfo> loadBuddies() {
		List<BBBuddyIdInfo> buddyInfoList = new ArrayList<BBBuddyIdInfo>();
		BuddyCache.getInstance().fillBuddies(buddyInfoList);
		
		// Removal goes through the iterator, since removing from the list inside a for-each loop
		// would throw ConcurrentModificationException.
		if (excludedIds != null && excludedIds.size() > 0) {

			Iterator<BBBuddyIdInfo> i = buddyInfoList.iterator();
			while (i.hasNext()) {
				BBBuddyIdInfo info = i.next();
				if(excludedIds.contains(info.getUserId())) {
				    i.remove();
				}
			}
		}
		
		// Ids already present are removed from includedIds itself, so the list passed to
		// setIncludedIds shrinks; each remaining id is then added as a new entry built from
		// UserInfoManager data.
		if (includedIds != null && includedIds.size() > 0) {
		    for (BBBuddyIdInfo info : buddyInfoList) {
		        if (includedIds.contains(info.getUserId())) {
	                int i = includedIds.indexOf(info.getUserId());
		            includedIds.remove(i);
		        }
		    }
		    
		    for (Integer id : includedIds) {
		        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(id);
		        BBBuddyIdInfo buddyInfo = new BBBuddyIdInfo();
		        buddyInfo.setUserInfo(userInfo);
		        if (!buddyInfoList.contains(buddyInfo))
		            buddyInfoList.add(buddyInfo);
		    }
		}
		// Sorting last puts kept and added buddies in letter order, which the header logic in
		// reset and performFilter depends on.
		BuddyCache.getInstance().sortByAlphabet(buddyInfoList);
		return buddyInfoList;
	}
	
	/**
	 * IDs that should be excluded in the listing
	 */
	public final void setExcludedIds(ArrayList<Integer> ids) {
		excludedIds = ids;
	}
	
    @Override
    public void onDestroy() {
        // Once unregistered, posted selection updates no longer change this host's selectedIds.
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().removeListener(contactListener);
        
        m_hostList.clear();
        m_hostList = null;
    }
	
	@Override
	public void performFilter(String fragString) {
		if (m_hostList != null) {
			m_hostList.clear();
		} else {
			return;
		}
		List<BBBuddyIdInfo> buddyInfoList = loadBuddies();
		String currentLetter = "";
		List<ContactItem> list = new ArrayList<ContactItem>();
		int index = list.size();
		for (BBBuddyIdInfo buddy : buddyInfoList) {
			// The display name is lowercased before the substring test but fragString is used as
			// given; an empty fragment keeps every buddy.
			if (!buddy.getDisplayName().toLowerCase().contains(fragString)) {
				continue;
			}
			String newLetter = AlphabetIndexer.getInstance().getIndexLetter(buddy.getDisplayName());
			if (!newLetter.equals(currentLetter)) {
				list.add(new IndexItem(newLetter));
				ContactIndexManager.getInstance().setCount(newLetter, index);
				++index;
				currentLetter = newLetter;
			}
			list.add(new BuddyItem(buddy));
			++index;
		}
       ContactIndexManager.getInstance().rebuildEntries();
		for (ContactItem item : list) {
			BaseSelectCell host = BuddyHostRegistry.getInstance().createByTag(item.getType());
			if (host == null) {
				AppLog.error("can not create the host by tag:%s", item.getType());
				continue;
			}
			host.setData(item);
            if (item.getType().equals("buddy_i"))
            {
                BuddyItem buddyItem = (BuddyItem)item;
                BBBuddyIdInfo idInfo = buddyItem.getBuddyInfo();
                int id = idInfo.getUserId();
                if (selectedIds.contains(id))
                {
                    ((SelectableBuddyItem) host).setSelected(true);
                }
            }
			m_hostList.add(host);
		}

		// Unlike reset, an empty filter result shows an EmptyCell row.
		if (m_hostList.size() == 0) {
			// for empty result
			m_hostList.add(new EmptyCell());
		}

	}
    /**
     * Builds fresh BuddyItems from BuddyCache in selection order rather than reusing the row
     * items.
     */
    public final List<BuddyItem> getSelectedItems() {
        ArrayList<BuddyItem> list = new ArrayList<BuddyItem>();
        for (Integer id : selectedIds) {
            list.add(new BuddyItem(BuddyCache.getInstance().getBuddyInfo(id.intValue())));
        }
        
        return list;
    }
    
    public final List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public final void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }
    
    public final boolean isSelected(int id) {
        return this.selectedIds.contains(id);
    }



    public final void setIncludedIds(ArrayList<Integer> ids) {
        includedIds = ids;
    }
}
