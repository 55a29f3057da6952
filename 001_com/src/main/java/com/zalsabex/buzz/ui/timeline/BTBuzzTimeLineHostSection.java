/*
 * Keeps the ordered list of item hosts for one user's timeline and serves it to a list as both a
 * section and an item source. Items come from the local store through loadItemsFromDB, which pages
 * after the last loaded item, or through an id list. Single items can also be inserted at the top
 * or just after the first host, patched, re-keyed or removed. A map from item id to a weak
 * reference finds hosts without scanning the list. Each insert uses lastDate so that only the
 * first item of a day shows a date, and refreshLastDate recomputes the line flags. Network
 * requests go through BBBuzzNetworkAction, and the stored cursor sets the size of a follow-up
 * page.
 */
package com.zalsabex.buzz.ui.timeline;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.zalsabex.buzz.ui.timeline.cell.BBBuzzTimeLineBuddyItemHost;
import com.zalsabex.buzz.ui.timeline.cell.BBBuzzTimeLineComposeItemHost;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.exception.LocationException;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.base.ItemSource;
import com.sellevel.dailylife.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class BTBuzzTimeLineHostSection implements Section<ItemHost>, ItemSource<ItemHost> {
	/**
	 * Page size for store loads and first network requests. A store load that returns fewer items
	 * than this marks the end.
	 */
	public static final int TIME_LINE_DEFAULT_BUZZ_NUM = 20;
	/**
	 * Keyed by item id. The compose entry is never put in it, and entries whose host has been
	 * collected resolve to null.
	 */
	public Map<Long, WeakReference<ItemHost>> mapItemHosts = new HashMap<Long, WeakReference<ItemHost>>();
    public List<ItemHost> m_itemHosts = new ArrayList<ItemHost>();
    
    /**
     * Every insertion sets it false. It becomes true again only through clear, or when a removal
     * leaves the list or the map empty.
     */
    public boolean isEmpty = true;
    public boolean isEmpty() {
		return isEmpty;
	}
	
	/**
	 * Once set, loadItemsFromDB returns 0 without reading the store. clear and requestNew reset
	 * it.
	 */
	protected boolean m_bEnd;
    protected CursorBuzzId cursorBuzzId = null;
    private int userId;
    /**
     * Date string of the last host that was given a date label. A later insert with the same day
     * hides its date.
     */
    private String lastDate = "";
    /**
     * Day against which addItem and refreshLastDate set showLine. addComposeItemHost sets it to
     * today, and refreshLastDate sets it to the last buddy item's day.
     */
    private String finalDate = "";
    
    public void showEmptyView() {
    }
    
    public void setUserId(int id) {
    	userId = id;
    }
    
	@Override
	public int getCount() {
		return m_itemHosts.size();
	}

	@Override
	public ItemHost getItem(int position) {
		return m_itemHosts.get(position);
	}

	@Override
	public ItemHost getRawItem(int position) {
		return getItem(position);
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value that the hosts' getItemViewType can return.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return m_itemHosts.get(position).getItemViewType();
	}

	@Override
	public long getItemId(int position) {
		// Any host that is not a BBBuzzBaseItemHost reports id 0.
		long id = 0;
		ItemHost item = m_itemHosts.get(position);
		if (item instanceof BBBuzzBaseItemHost) {
			id = ((BBBuzzBaseItemHost) item).getItemId();
		}
		return id;
	}
	
	public boolean isEnd() {
        return m_bEnd;
    }
	
	public void setEnd() {
		m_bEnd = true;
	}
	
    public void clear() {
        // On an empty list nothing is reset, so m_bEnd keeps its value. lastDate and finalDate are
        // never reset here.
        if (!m_itemHosts.isEmpty()) {
            for (ItemHost itemHost : m_itemHosts) {
                itemHost.onDestroy();
            }
            mapItemHosts.clear();
            m_itemHosts.clear();
            isEmpty = true;
            m_bEnd = false;
        }
    }
    
    public void setCurrentCursor(Cursor cursor, long buzzId) {
        // The holder is created once and then reused. requestNew sets it back to null.
        if (cursorBuzzId == null) {
            this.cursorBuzzId = new CursorBuzzId();
        }
        
        this.cursorBuzzId.setCursorBuzzId(cursor, buzzId);
    }
    
    /**
     * make request for buzz items
     * @param rid request id, a new one is created when null
     * @throws LocationException 
     */
    public boolean requestNew(RequestId rid) throws LocationException {
    	// Starting over drops the cursor and the end flag, then asks for a first page of 20 with
    	// no cursor.
    	cursorBuzzId = null;
    	m_bEnd = false;
        if (rid == null) {
            rid = new RequestId();
        }
        BBBuzzNetworkAction action = BBBuzzNetworkAction.getInstance();

        return action.requestUserItemList(rid, userId, null, TIME_LINE_DEFAULT_BUZZ_NUM);
    }
	
    public void refreshLastDate() {
    	int last_index = m_itemHosts.size()-1;
    	
    	if (last_index < 0) {
    		return;
    	}
    	
		ItemHost last_node = m_itemHosts.get(last_index);
    	// When the compose entry is last, only that entry is updated and no other host is touched.
    	if (last_node instanceof BBBuzzTimeLineComposeItemHost) {
    		BBBuzzTimeLineComposeItemHost compose_node = (BBBuzzTimeLineComposeItemHost) last_node;
    		compose_node.setShowLine(false);
        	compose_node.onRestore();
        	return;
    	} else if (last_node instanceof BBBuzzTimeLineBuddyItemHost) {
    		BBBuzzTimeLineBuddyItemHost buddy_node = (BBBuzzTimeLineBuddyItemHost) last_node;
    		buddy_node.setShowLine(false);
    		// The remaining hosts are compared against this day.
    		finalDate = TimeUtil.formatDate(buddy_node.getData().getTimeStamp());
    	}
    	
    	// Walks from the second-last host up to the top. It stops at the first buddy host whose
    	// flag is already in the target state, on the assumption that every host above it is too.
    	// For days [Mon, Sun, Sun], the Sun host at index 1 is set to no line and the Mon host at
    	// index 0 is set to show one.
    	for (int index = last_index-1; index>=0; --index) {
			ItemHost node = m_itemHosts.get(index);
			if (node instanceof BBBuzzTimeLineComposeItemHost) {
				BBBuzzTimeLineComposeItemHost compose_node = (BBBuzzTimeLineComposeItemHost) node;
				// The compose entry shows the line only when today's date differs from finalDate.
				String current_date = TimeUtil.formatDate(TimeUtil.now());
        		compose_node.setShowLine(!current_date.equals(finalDate));
        		compose_node.onRestore();
			} else if (node instanceof BBBuzzTimeLineBuddyItemHost) {
				BBBuzzTimeLineBuddyItemHost buddy_node = (BBBuzzTimeLineBuddyItemHost) node;
				
				
				if (finalDate.equals(TimeUtil.formatDate(buddy_node.getData().getTimeStamp()))) {
					if (!buddy_node.getShowLine()) {
						// current node is the beginning of a bold line of current day
						// all nodes before it must have it too!
						break;
					}
					
					buddy_node.setShowLine(false);
					buddy_node.onRestore();
				} else {
					if (buddy_node.getShowLine()) {
						// current node does not have bold line, so does all nodes before it
						break;
					}
					
					buddy_node.setShowLine(true);
					buddy_node.onRestore();
				}
			}
		}
    }

    /**
     * make next request without checking for end
     * @param rid request id, a new one is created when null
     * @throws LocationException 
     */
    public boolean requestNextWithoutCheckTheEnd(RequestId rid) throws LocationException {
    	// Re-requests the hosts after the cursor plus one more page. For example, 5 hosts after
    	// the cursor asks for 25.
    	int num = getCursorToEndNum();
    	if (num < 0)
    		num = 0;
    	
    	num += TIME_LINE_DEFAULT_BUZZ_NUM;
    	
        if (rid == null) {
            rid = new RequestId();
        }
        BBBuzzNetworkAction action = BBBuzzNetworkAction.getInstance();

        return action.requestUserItemList(rid, userId, getCursor(), num);
    }
    
    public int loadItemsFromDB(List<Long> out_new_items) {
		if (m_bEnd) {
			return 0;
		}
		
		// An id of 0 makes the store start from the beginning. This happens when the list is empty
		// or ends with the compose entry.
		long last_item_id = 0;
		int size = m_itemHosts.size();
		if (size > 0) {
			ItemHost node = m_itemHosts.get(size-1);
			if (node instanceof BBBuzzTimeLineBuddyItemHost) {
				BBBuzzTimeLineBuddyItemHost buddy_node = (BBBuzzTimeLineBuddyItemHost) node;
				last_item_id = buddy_node.getData().getItemId();
			} else if (!(node instanceof BBBuzzTimeLineComposeItemHost)) {
				// After the compose entry alone, loading starts from the newest items; after any
				// other host that is not a buddy item, nothing is loaded.
				return 0;
			}
		}
		
		
		BBBuzzItemManager item_manager = BBBuzzItemManager.getInstance();
		List<BBBuzzItemInfo> list = item_manager.loadTimeline(userId, last_item_id, BTBuzzTimeLineHostSection.TIME_LINE_DEFAULT_BUZZ_NUM);
		
		int ret = 0;
		if (list != null && list.size() > 0) {
			for (BBBuzzItemInfo item : list) {
				// Ids that are already shown are skipped, but they still count toward the
				// short-page test below.
				if (!mapItemHosts.containsKey(item.getItemId())) {
					isEmpty = false;
					BBBuzzTimeLineBuddyItemHost node = new BBBuzzTimeLineBuddyItemHost();
		            node.setData(item);
		            
		            String date_str = TimeUtil.formatDate(item.getTimeStamp());
		            if (date_str.equals(lastDate)) {
		            	 node.setShowDate(false);
		            } else {
		            	node.setShowDate(true);
		            	lastDate = date_str;
		            }
		            
		            m_itemHosts.add(node);
		            mapItemHosts.put(item.getItemId(), new WeakReference<ItemHost>(node));
		            
		            ++ret;
				}
			}
			
			// A short page means the store has no more items, so later calls return 0 until the
			// flag is reset.
			if (list.size() < TIME_LINE_DEFAULT_BUZZ_NUM) {
        		m_bEnd = true;
        	}
		} else {
			m_bEnd = true;
		}
		
		return ret;
    }
    
    public int loadItemsByIdList(List<Long> item_id_list) {
    	BBBuzzItemManager item_manager = BBBuzzItemManager.getInstance();
		List<BBBuzzItemInfo> list = item_manager.loadByItemIDList(item_id_list);

		int ret = 0;
		if (list != null && list.size() > 0) {
			for (BBBuzzItemInfo item : list) {
				// Only non-null items that belong to this timeline's user and are not shown yet
				// are appended.
				if (item != null && item.getUserId() == userId && !mapItemHosts.containsKey(item.getItemId())) {
					isEmpty = false;
					BBBuzzTimeLineBuddyItemHost node = new BBBuzzTimeLineBuddyItemHost();
		            node.setData(item);
		            
		            String date_str = TimeUtil.formatDate(item.getTimeStamp());
		            if (date_str.equals(lastDate)) {
		            	 node.setShowDate(false);
		            } else {
		            	node.setShowDate(true);
		            	lastDate = date_str;
		            }

		            m_itemHosts.add(node);
		            mapItemHosts.put(item.getItemId(), new WeakReference<ItemHost>(node));
            	
		            ++ret;
				}
			}
		}
		
		return ret;
    }
    
    public void addPostingItem(final long postingId) {
		BBBuzzItemManager item_manager = BBBuzzItemManager.getInstance();
		BBBuzzItemInfo item = item_manager.getItem(postingId);

		if (item != null) {

            BBBuzzTimeLineBuddyItemHost node = new BBBuzzTimeLineBuddyItemHost();
            node.setData(item);
            String date_str = TimeUtil.formatDate(item.getTimeStamp());
            node.setDateStr(date_str);
            node.setShowDate(false);
            node.setShowLine(true);
            // Index 1 places the item after the first host. The list must already hold at least
            // one host, or add throws IndexOutOfBoundsException.
            m_itemHosts.add(1, node);
            mapItemHosts.put(postingId, new WeakReference<ItemHost>(node));
            isEmpty = false;
        }
    }
    
    public void setSpecificItemDirty(final long itemId) {
    	if (mapItemHosts.containsKey(itemId)) {
        	final WeakReference<ItemHost> ref = mapItemHosts.get(itemId);
        	// The cast expects the map to hold buddy hosts only. A collected reference is skipped.
        	BBBuzzTimeLineBuddyItemHost itemHost = (BBBuzzTimeLineBuddyItemHost) ref.get();
            if (itemHost != null) {
                itemHost.setDirty();
            }
        }
    }
    
    public  boolean addItem(final long itemId) {
    	boolean ret = false;
    	BBBuzzItemManager item_manager = BBBuzzItemManager.getInstance();
    	BBBuzzItemInfo item = item_manager.getItem(itemId);
        
        if (item != null && item.getUserId() == userId) {
        	ret = true;
        	BBBuzzTimeLineBuddyItemHost node = new BBBuzzTimeLineBuddyItemHost();
            node.setData(item);
            String date_str = TimeUtil.formatDate(item.getTimeStamp());
            node.setDateStr(date_str);
            node.setShowDate(true);
           	// The line is shown when the item's day differs from finalDate.
           	node.setShowLine(!date_str.equals(finalDate));
            // For another user's non-empty timeline, the previous first host loses its date label
            // because the new top item now shows it. The cast expects that host to be a buddy
            // item.
            if (!isEmpty && !AccountManager.getInstance().isCurrentUser(userId)) {
            	BBBuzzTimeLineBuddyItemHost first_node = (BBBuzzTimeLineBuddyItemHost) (m_itemHosts.get(0));
            	first_node.setShowDate(false);
            }
            m_itemHosts.add(0, node);
            mapItemHosts.put(itemId, new WeakReference<ItemHost>(node));
            isEmpty = false;
        }
        
        return ret;
    }
    
    /**
	 * Update item from posted
	 * @param postingid
	 * @param postedid
	 */
	public void updatePostedItem(final long postingid, final long postedid) {
		if (mapItemHosts.containsKey(postingid)) {
			BBBuzzItemManager manager = BBBuzzItemManager.getInstance();
			BBBuzzItemInfo itemInfo = manager.getItem(postedid);
			if (itemInfo != null) {
				// The host is re-keyed from the posting id to the posted id and shows the posted
				// data. Nothing changes if the store lacks the posted item.
				BBBuzzTimeLineBuddyItemHost itemHost = (BBBuzzTimeLineBuddyItemHost) mapItemHosts.get(postingid).get();
				mapItemHosts.remove(postingid);
	            
	            itemHost.setData(itemInfo);
	            itemHost.onRestore();
	            
	            mapItemHosts.put(postedid, new WeakReference<ItemHost>(itemHost));
			}
		}
	}
    
    public boolean removeItemList(List<Long> itemList) {
    	boolean ret = false;
    	if (itemList != null && itemList.size() != 0) {
    		for (long id : itemList) {
    			// Ids that are not in the map, or whose host has been collected, are skipped and
    			// do not set ret.
    			if (mapItemHosts.containsKey(id)) {
    				WeakReference<ItemHost> ref;
    	            ref = mapItemHosts.get(id);
    	            BBBuzzTimeLineBuddyItemHost itemHost = (BBBuzzTimeLineBuddyItemHost) ref.get();
    	            if (itemHost != null) {
    	                m_itemHosts.remove(itemHost);
    	                itemHost.onDestroy();
    	                mapItemHosts.remove(id);
    	                ret = true;
    	            }
    			}
    		}
    		if (m_itemHosts.size() == 0) {
    			isEmpty = true;
    		}
    		else {
    			if (ret) {
    				// After any removal, date labels are rebuilt from the top of the remaining
    				// buddy items, and then the line flags are recomputed.
    				lastDate = "";
    		    	for (ItemHost item : m_itemHosts) {
    		    		// Only buddy items carry a date; the compose entry is skipped.
    		    		if (!(item instanceof BBBuzzTimeLineBuddyItemHost)) {
    		    			continue;
    		    		}
    		    		BBBuzzTimeLineBuddyItemHost buddy_node = (BBBuzzTimeLineBuddyItemHost) item;
    		    		String date_str = TimeUtil.formatDate(buddy_node.getData().getTimeStamp());
    		    		if (date_str.equals(lastDate)) {
    		    			buddy_node.setShowDate(false);
    		    		} else {
    		    			buddy_node.setShowDate(true);
    		    			lastDate = date_str;
    		    		}
    		    	}
    		    	this.refreshLastDate();
    			}
    		}
    	}

        return ret;
    }

    public boolean removeSpecifiedItem(final long itemId) {
    	if (mapItemHosts.containsKey(itemId)) {
    		ListIterator<ItemHost> iter = m_itemHosts.listIterator();
    		while (iter.hasNext()) {
    			ItemHost node = iter.next();
    			if (node instanceof BBBuzzTimeLineBuddyItemHost) {
    				BBBuzzTimeLineBuddyItemHost buddy_node = (BBBuzzTimeLineBuddyItemHost) node;
    				if (buddy_node.getData().getItemId() == itemId) {
    					iter.remove();
    		        	node.onDestroy();
    		            mapItemHosts.remove(itemId);
    		            // reset date label
    		            if (buddy_node.getShowDate()  && iter.hasNext()) {
    		            	node = iter.next();
    		            	if (node instanceof BBBuzzTimeLineBuddyItemHost) {
    		            		buddy_node = (BBBuzzTimeLineBuddyItemHost) node;
    		            		buddy_node.setShowDate(true);
    		            	}
    		            }

    		            Logger.d("Delete Post Item %d", itemId);
    		            break;
    				}
    			}
    		}
    		
    		// Emptiness is judged by the map here, so a list holding only the compose entry counts
    		// as empty.
    		if (mapItemHosts.size() == 0)
    			isEmpty = true;
    		// Returns true whenever the id was in the map, even if no host in the list matched it.
    		return true;
    	}
    	return false;
    }
    
    public void addComposeItemHost(boolean showLine) {
    	// The entry is added only to an empty list, at the top. Both dates become today, so a
    	// first loaded item dated today hides its date.
    	if (m_itemHosts.size() == 0) {
    		BBBuzzTimeLineComposeItemHost node = new BBBuzzTimeLineComposeItemHost();
    		node.setShowLine(showLine);
        	m_itemHosts.add(0, node);
        	String current_date = TimeUtil.formatDate(TimeUtil.now());
            this.finalDate = this.lastDate = current_date;
    	}
    }
    
    protected int getCursorToEndNum() {
    	// Without a cursor, or with a negative buzz id, the whole count is returned.
    	if (cursorBuzzId == null) {
            return getCount();
        }
        
        if (cursorBuzzId.isBuzzIdInvalid() == false) {
            long buzzId = cursorBuzzId.getBuzzId();
            
            // Finds the first host whose id is not above the buzz id and counts the hosts after
            // it. For ids [50, 40, 30, 20] and buzz id 35, the scan stops at index 2, giving 4-2-1
            // = 1. A host reporting id 0 stops the scan at once.
            for (int i = 0; i < getCount(); ++i) {
                if (getItemId(i) > buzzId) {
                    continue;
                }
                
                return getCount() - i - 1;
            }
            
            return getCount();
        }
        
        return getCount();
        
    }
    /* will be null until a cursor has been set */
    protected Cursor getCursor() {
    	
        if (cursorBuzzId == null) {
            return null;
        }
        
        return cursorBuzzId.getCursor();
    }

	public static class CursorBuzzId{

		/**
		 * Any negative id counts as invalid, not only this value.
		 */
		public static long INVALID_BUZZ_ID = -1;
		
		private Cursor mCursor;
		private long mBuzzId = INVALID_BUZZ_ID;
		
		public void setCursorBuzzId(Cursor cursor, long buzzId){
			mCursor = cursor;
			mBuzzId = buzzId;
		}
		 
		public Cursor getCursor(){
			return mCursor;
		}
		public long getBuzzId(){
			return mBuzzId;
		}
		public boolean isBuzzIdInvalid(){
			return mBuzzId < 0;
		}
	}
}
