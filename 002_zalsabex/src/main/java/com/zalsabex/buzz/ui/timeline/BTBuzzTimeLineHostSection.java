/*
 * Keeps the ordered list of item hosts behind one user's buzz timeline and serves it to a list
 * adapter through ItemHostSection. Hosts are appended from the local store (loadItemsFromDB,
 * loadItemsByIdList), put near the top from single ids (addItem, addPostingItem), and taken out by
 * the removal methods. Alongside the list, a map from item id to a weak reference of its host
 * gives lookup by id. Each change to the list updates the date-header and separator-line flags
 * using lastDate and finalDate. Network requests go through BBBuzzNetworkAction, with a page size
 * taken from the current cursor position.
 */
package com.zalsabex.buzz.ui.timeline;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemHost;
import com.zalsabex.buzz.ui.timeline.cell.BBBuzzTimeLineBuddyItemHost;
import com.zalsabex.buzz.ui.timeline.cell.BBBuzzTimeLineComposeItemHost;
import com.veltenex.account.AccountManager;
import com.veltenex.network.RequestCallback;
import com.veltenex.ui.base.ItemHost;
import com.veltenex.ui.base.ItemHostSection;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.sellevel.dailylife.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class BTBuzzTimeLineHostSection implements ItemHostSection{
	/**
	 * Page size for both local loads and network requests; a local page shorter than this marks
	 * the timeline as ended.
	 */
	public static final int TIME_LINE_DEFAULT_BUZZ_NUM = 20;

	private int userId;
	/**
	 * Hosts in display order; addComposeItemHost puts a compose host at index 0, and buddy hosts
	 * follow it.
	 */
	protected List<ItemHost> m_itemHosts;
	/**
	 * Item id to host, kept alongside m_itemHosts by every add and remove of a buddy host; because
	 * the references are weak, get() can return null.
	 */
	protected Map<Long, WeakReference<ItemHost>> mapItemHosts;
	/**
	 * Set once the local store returns a short or empty page; loadItemsFromDB does nothing while
	 * it holds, and requestNew and clear reset it.
	 */
	protected boolean m_bEnd;

	/**
	 * Cleared as soon as any buddy host is added; the compose host alone leaves it true.
	 */
	protected boolean isEmpty;
	
	/**
	 * Null means no paging position, so getCursor returns null and getCursorToEndNum counts the
	 * whole list.
	 */
	protected CursorBuzzId cursorBuzzId = null;

	/**
	 * Date of the most recent header shown while appending, so consecutive items on the same date
	 * share one header.
	 */
	private String lastDate = "";
	/**
	 * Date of the list's last buddy item as set by refreshLastDate, or today's date after
	 * addComposeItemHost.
	 */
	private String finalDate ="";

	public BTBuzzTimeLineHostSection(){
		m_itemHosts = new ArrayList<ItemHost>();
		mapItemHosts = new HashMap<Long, WeakReference<ItemHost>>();
		m_bEnd = false;
		isEmpty = true;
	}
	
	public void setUserId(int id){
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
	public int getViewTypeCount() {
		//of the moment 2 kinds of hosts
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return m_itemHosts.get(position).getItemViewType();
	}

	@Override
	public long getItemId(int position) {
		ItemHost host = m_itemHosts.get(position);
		// Hosts of any other type report id 0.
		if(host instanceof BBBuzzBaseItemHost){
			return ((BBBuzzBaseItemHost)host).getItemId();
		}else{
			return 0;
		}
	}

	public boolean isEnd(){
		return m_bEnd;
	}
	
	public boolean isEmpty(){
		return isEmpty;
	}
	
	public void showEmptyView(){
	}

	public void setEnd(){
		m_bEnd = true;
	}

	/**
	 * Acts only on a non-empty list, so on an empty list the flags keep their values; lastDate,
	 * finalDate and the cursor are never reset here.
	 */
	public void clear(){
		if(!m_itemHosts.isEmpty()){
			for(ItemHost host : m_itemHosts){
				host.onDestroy();
			}
			mapItemHosts.clear();
			m_itemHosts.clear();
			isEmpty = true;
			m_bEnd = false;
		}
	}

	/**
	 * The holder is created lazily and then reused for later positions.
	 */
	public void setCurrentCursor(Cursor cursor, long buzzId){
		if(cursorBuzzId == null){
			cursorBuzzId = new CursorBuzzId();
		}
		cursorBuzzId.setCursorBuzzId(cursor, buzzId);
	}

	/**
	 * Dropping the cursor makes the request start with a null cursor and the default page size; a
	 * plain RequestCallback stands in when none is given.
	 */
	public boolean requestNew(RequestCallback listener){
		cursorBuzzId = null;
		m_bEnd = false; 
		if(listener == null){
			listener = new RequestCallback();
		}
		return BBBuzzNetworkAction.getInstance().requestUserItemList(listener, userId, null, TIME_LINE_DEFAULT_BUZZ_NUM);
	}
	
	/**
	 * The last host always loses its separator line. If it is a buddy host, finalDate takes its
	 * date and a backward walk sets each earlier buddy's line off when it shares that date and on
	 * otherwise. The walk stops at the first buddy already in the wanted state. With dates D1, D1,
	 * D2, D2, the host at index 2 hides its line, index 1 shows it, and the walk stops at index 0
	 * if it is already showing.
	 */
	public void refreshLastDate(){
		int lastpostion = m_itemHosts.size() - 1;
		if(lastpostion < 0)
			return;
		ItemHost lasthost = m_itemHosts.get(lastpostion);
		if(lasthost instanceof BBBuzzTimeLineComposeItemHost){
			((BBBuzzTimeLineComposeItemHost)lasthost).setShowLine(false);
			((BBBuzzTimeLineComposeItemHost)lasthost).onRestore();
		}else{
			if(lasthost instanceof BBBuzzTimeLineBuddyItemHost){
				((BBBuzzTimeLineBuddyItemHost)lasthost).setShowLine(false);
				BBBuzzItemInfo info = ((BBBuzzItemInfo)(((BBBuzzTimeLineBuddyItemHost)lasthost).getData()));
				finalDate = TimeUtils.formatDate(info.getTimeStamp());
			}
			for(int i = lastpostion - 1; i >= 0; i--){
				ItemHost host = m_itemHosts.get(i);
				if(host instanceof BBBuzzTimeLineComposeItemHost){
					BBBuzzTimeLineComposeItemHost composehost = (BBBuzzTimeLineComposeItemHost)host;
					// A compose host shows its line unless the last item is dated today.
					boolean hasData = !TimeUtils.formatDate(TimeUtils.now()).equals(finalDate);
					composehost.setShowLine(hasData);
					composehost.onRestore();
				}else if(host instanceof BBBuzzTimeLineBuddyItemHost){
					BBBuzzTimeLineBuddyItemHost buddyHost = (BBBuzzTimeLineBuddyItemHost)host;
					BBBuzzItemInfo info = (BBBuzzItemInfo)buddyHost.getData();
					String dateStr = TimeUtils.formatDate(info.getTimeStamp());
					if(finalDate.equals(dateStr)){
						if(buddyHost.getShowLine() == false)
							break;
						buddyHost.setShowLine(false);
						buddyHost.onRestore();
					}else{
						if(buddyHost.getShowLine() == true)
							break;
						buddyHost.setShowLine(true);
						buddyHost.onRestore();
					}
				}
			}
		}
	}

	/**
	 * Asks for every loaded item below the cursor plus one more page, and ignores m_bEnd. With 35
	 * hosts and the first id at or below the cursor id at index 14, it requests 35 - 14 - 1 + 20 =
	 * 40 items.
	 */
	public boolean requestNextWithoutCheckTheEnd(RequestCallback listener){
		int itemnum = getCursorToEndNum();
		if(itemnum < 0){
			itemnum = 0;
		}
		itemnum += TIME_LINE_DEFAULT_BUZZ_NUM;
		if(listener == null){
			listener = new RequestCallback();
		}
		return BBBuzzNetworkAction.getInstance().requestUserItemList(listener, userId, getCursor(), itemnum);
	}
	
	/**
	 * Returns only the number of new hosts, since ids already in the map are skipped, while
	 * end-of-list depends on the page size the store returned. If 20 items come back and 3 are
	 * known, 17 are inserted and the end is not set; if 12 come back, the end is set.
	 */
	public int loadItemsFromDB(List<Long> idList){
		int insertedItemNum = 0;
		if(!m_bEnd){
			int listSize = m_itemHosts.size();
			long maxId = 0;
			if(listSize > 0){
				// Paging continues below the id of the last buddy host; if the list ends with the
				// compose host, loading starts from the newest items; any other host type loads
				// nothing and 0 is returned.
				ItemHost item = m_itemHosts.get(listSize - 1);
				if(item instanceof BBBuzzTimeLineBuddyItemHost){
					BBBuzzTimeLineBuddyItemHost lastItemHost = (BBBuzzTimeLineBuddyItemHost)item;
					BBBuzzItemInfo itemInfo = (BBBuzzItemInfo)(lastItemHost.getData());
					maxId = itemInfo.getItemId();
				}else if(!(item instanceof BBBuzzTimeLineComposeItemHost)){
					return insertedItemNum;
				}
			}
			List<BBBuzzItemInfo> items = BBBuzzItemManager.getInstance().loadTimeline(userId, maxId, TIME_LINE_DEFAULT_BUZZ_NUM);
			if(items != null && items.size() > 0){
				for(BBBuzzItemInfo item : items){
					if(!mapItemHosts.containsKey(item.getItemId())){
						isEmpty = false;
						BBBuzzTimeLineBuddyItemHost host = new BBBuzzTimeLineBuddyItemHost();
						host.setData(item);

						// Only the first host of each date shows a header; with lastDate equal to
						// today after a compose host, items from today get no header.
						String dateStr = TimeUtils.formatDate(item.getTimeStamp());
						if(dateStr.equals(lastDate)){
							host.setShowDate(false);
						}else{
							host.setShowDate(true);
							lastDate = dateStr;
						}
						m_itemHosts.add(host);
						mapItemHosts.put(item.getItemId(), new WeakReference<ItemHost>(host));
						insertedItemNum++;
					}
				}
				if(items.size() < TIME_LINE_DEFAULT_BUZZ_NUM){
					m_bEnd = true;
				}
			}else{
				m_bEnd = true;
			}
		}
		return insertedItemNum;
	}

	/**
	 * Appends the given items in store order, skipping nulls, other users' items and ids already
	 * present; it leaves m_bEnd unchanged.
	 */
	public int loadItemsByIdList(List<Long> idList){
		int insertedItemNum = 0;
		List<BBBuzzItemInfo> items = BBBuzzItemManager.getInstance().loadByItemIDList(idList);
		if(items != null && items.size() > 0){
			for(BBBuzzItemInfo item : items){
				if(item != null && item.getUserId() == userId){
					if(!mapItemHosts.containsKey(item.getItemId())){
						isEmpty = false;
						BBBuzzTimeLineBuddyItemHost host = new BBBuzzTimeLineBuddyItemHost();
						host.setData(item);
						
						String dateStr = TimeUtils.formatDate(item.getTimeStamp());
						if(dateStr.equals(lastDate)){
							host.setShowDate(false);
						}else{
							host.setShowDate(true);
							lastDate = dateStr;
						}
						m_itemHosts.add(host);
						mapItemHosts.put(item.getItemId(), new WeakReference<ItemHost>(host));
						insertedItemNum++;
					}
				}
			}
		}
		return insertedItemNum;
	}
	
	/**
	 * Inserts right below index 0, so the list must already hold at least one host or add(1, ...)
	 * throws IndexOutOfBoundsException.
	 */
	public void addPostingItem(long itemId){
		BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(itemId);
		if(item != null){
			BBBuzzTimeLineBuddyItemHost host = new BBBuzzTimeLineBuddyItemHost();
			host.setData(item);
			host.setDateStr(TimeUtils.formatDate(item.getTimeStamp()));
			host.setShowDate(false);
			host.setShowLine(true);
			m_itemHosts.add(1, host);
			mapItemHosts.put(itemId, new WeakReference<ItemHost>(host));
			isEmpty = false;
		}
	}
	
	/**
	 * Does nothing when the id is unknown or its host has been collected.
	 */
	public void setSpecificItemDirty(long itemId){
		if(mapItemHosts.containsKey(itemId)){
			BBBuzzTimeLineBuddyItemHost host = (BBBuzzTimeLineBuddyItemHost)(mapItemHosts.get(itemId).get());
			if(host != null){
				host.setDirty();
			}
		}
	}

	/**
	 * Prepends an item of this user with its header shown, and shows its line unless its date
	 * equals finalDate. When the list already has items and the user is not the current account,
	 * the old first host's header is hidden, which requires index 0 to be a buddy host for the
	 * cast.
	 */
	public boolean addItem(long itemId){
		boolean ret = false;
		BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(itemId);
		if(item != null && item.getUserId() == userId){
			BBBuzzTimeLineBuddyItemHost host = new BBBuzzTimeLineBuddyItemHost();
			host.setData(item);
			
			String dateStr = TimeUtils.formatDate(item.getTimeStamp());
			host.setDateStr(dateStr);
			host.setShowDate(true);
			host.setShowLine(!dateStr.equals(finalDate));
			
			if( !isEmpty && !AccountManager.getInstance().isCurrentUser(userId)){
				BBBuzzTimeLineBuddyItemHost oldHost = (BBBuzzTimeLineBuddyItemHost)m_itemHosts.get(0);
				oldHost.setShowDate(false);
			}

			m_itemHosts.add(0, host);
			mapItemHosts.put(itemId, new WeakReference<ItemHost>(host));
			isEmpty = false;
			ret = true;
		}
		return ret;
	}

	/**
	 * Re-keys an existing host from the old id to the new one and rebinds it to the new item's
	 * data; nothing changes if either id is unknown.
	 */
	public void updatePostedItem(long oldItemId, long newItemId){
		if(mapItemHosts.containsKey(oldItemId)){
			BBBuzzItemInfo newInfo = BBBuzzItemManager.getInstance().getItem(newItemId);
			if(newInfo != null){
				BBBuzzTimeLineBuddyItemHost host = 
						(BBBuzzTimeLineBuddyItemHost)(mapItemHosts.get(oldItemId).get());
				mapItemHosts.remove(oldItemId);
				host.setData(newInfo);
				host.onRestore();
				mapItemHosts.put(newItemId, new WeakReference<ItemHost>(host));
			}
		}
	}

	/**
	 * Ids whose host was collected are skipped. If nothing was removed and items remain, headers
	 * stay as they were and false is returned; otherwise every header and the trailing lines are
	 * recomputed.
	 */
	public boolean removeItemList(List<Long> buzzlist){
		boolean ret = false;
		if(buzzlist != null && buzzlist.size() != 0){
			for(long itemid : buzzlist){
				if(mapItemHosts.containsKey(itemid)){
					BBBuzzTimeLineBuddyItemHost host = (BBBuzzTimeLineBuddyItemHost)(mapItemHosts.get(itemid).get());
					if(host != null){
						m_itemHosts.remove(host);
						host.onDestroy();
						mapItemHosts.remove(itemid);
						ret = true;
					}
				}
			}
			if(m_itemHosts.size() == 0){
				isEmpty = true;
			}else{
				if(!ret)
					return ret;
				// Date headers are rebuilt from scratch over the remaining list, and only
				// buddy hosts are considered.
				lastDate = "";
				for( ItemHost h : m_itemHosts){
					if(!(h instanceof BBBuzzTimeLineBuddyItemHost))
						continue;
					BBBuzzTimeLineBuddyItemHost host =(BBBuzzTimeLineBuddyItemHost) h;
					BBBuzzItemInfo info = ((BBBuzzItemInfo)(host.getData()));
					String dateStr = TimeUtils.formatDate(info.getTimeStamp());
					if(dateStr.equals(lastDate)){
						host.setShowDate(false);
					}else{
						host.setShowDate(true);
						lastDate = dateStr;
					}
				}
				refreshLastDate();
			}
		}

		
		return ret;
	}
	
	/**
	 * Returns true whenever the id is in the map, even when no matching host is found in the list.
	 */
	public boolean removeSpecifiedItem(long itemId){
		if(mapItemHosts.containsKey(itemId)){
			ListIterator<ItemHost> iter = m_itemHosts.listIterator();
			while(iter.hasNext()){
				ItemHost host = iter.next();
				if( host instanceof BBBuzzTimeLineBuddyItemHost){
					BBBuzzTimeLineBuddyItemHost buddyHost = (BBBuzzTimeLineBuddyItemHost)host;
					if(((BBBuzzItemInfo)buddyHost.getData()).getItemId() == itemId){
						iter.remove();
						host.onDestroy();
						mapItemHosts.remove(itemId);
						if(buddyHost.getShowDate()){
							// A removed host that carried its date header passes it to the next
							// host. In A(D1, header), B(D1), removing A makes B show the header.
							if(iter.hasNext()){
								host = iter.next();
								if(host instanceof BBBuzzTimeLineBuddyItemHost){
									buddyHost = (BBBuzzTimeLineBuddyItemHost)host;
									buddyHost.setShowDate(true);
								}
							}
						}
						
						Logger.d("Delete Post Item %d", new Object[]{itemId});
						break;
					}
				}
			}
			// Emptiness is judged from the map, so a remaining compose host still counts as empty.
			if(mapItemHosts.size() == 0){
				isEmpty = true;
			}
			
			return true;
		}
		return false;
	}

	/**
	 * Only an empty list gets the compose host. Setting lastDate and finalDate to today means
	 * appended items dated today show no header.
	 */
	public void addComposeItemHost(boolean linefortoday){
		if(m_itemHosts.size() == 0){
			BBBuzzTimeLineComposeItemHost composeHost = new BBBuzzTimeLineComposeItemHost();
			composeHost.setShowLine(linefortoday);
			m_itemHosts.add(0, composeHost);
			finalDate = lastDate = TimeUtils.formatDate(TimeUtils.now());
		}
	}
	
	/**
	 * Counts the hosts after the first whose id is at most the cursor's buzz id. A host without an
	 * id reports 0, so it ends the scan at its own position when the buzz id is valid.
	 */
	protected int getCursorToEndNum(){
		if(cursorBuzzId == null){
			return getCount();
		}
		if(!cursorBuzzId.isBuzzIdInvalid()){
			long buzzId = cursorBuzzId.getBuzzId();
			for(int i = 0; i < getCount(); ++i){
				if(getItemId(i) <= buzzId){
					return getCount() - i - 1;
				}
			}
			return getCount();
		}			
		return getCount();
	}
	
	protected Cursor getCursor(){
		if(cursorBuzzId == null){
			return null;
		}
		return cursorBuzzId.getCursor();
	}
	
	/**
	 * Pairs a paging cursor with the buzz id it points at; any negative id, including the default
	 * -1, counts as invalid.
	 */
	public static class CursorBuzzId{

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
