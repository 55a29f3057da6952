/*
 * List model for the nearby buzz timeline. It keeps items, the display order, in step with
 * itemsById, which maps item ids to weak references to their cells. loadLatest and loadOlder send
 * location-based neighbour requests. addItemsByIds turns the returned ids into cells, which are
 * built by type in createCell, and posts a DataReadyRunnable so the list itself changes on the
 * main thread. The empty flag marks a list holding no real items, and mutators drop leftover rows
 * before inserting while it is set.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.location.Location;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.request.NeighboursBuzzRequest;
import com.zalsabex.buzz.state.BuzzListState;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buzz.cell.BBDLItemAdapter;
import com.zalsabex.ui.view.buzz.cell.BBDLVoiceCellType;
import com.zalsabex.ui.view.buzz.cell.BuzzEmptyNearbyCell;
import com.zalsabex.ui.view.buzz.cell.BuzzLocationOffCell;
import com.zalsabex.ui.view.buzz.cell.BuzzTimeWindowCell;
import com.zalsabex.ui.view.buzz.cell.ClubCellFactory;
import com.zalsabex.ui.view.buzz.cell.GameLinkAdapter;
import com.zalsabex.ui.view.buzz.cell.GameMediaAdapter;
import com.zalsabex.ui.view.buzz.cell.MediaItemAdapter;
import com.zalsabex.ui.view.buzz.cell.MultiImageAdapter;
import com.zalsabex.ui.view.buzz.cell.SingleImageAdapter;
import com.zalsabex.ui.view.buzz.cell.SummaryAdapter;
import com.zalsabex.ui.view.buzz.cell.UnsupportedItemAdapter;
import com.zalsabex.ui.view.buzz.cell.WebLinkCellFactory;
import com.zalsabex.ui.view.buzz.timeline.TimeLineItemList;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.loop.MainThread;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ListItem;
import com.veltenex.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NewBuzzTimeLineAdapter extends TimeLineItemList {
    
    @Override
    public final int getViewTypeCount() {
        // This must be at least the number of distinct view types the cells in this list report.
        return 12;
    }
    
    @Override
    public final long getItemId(int index) {
        // Only BBDLItemAdapter cells carry an item id. Header and placeholder rows report 0.
        ListItem item = items.get(index);
        if (item instanceof BBDLItemAdapter) {
            return ((BBDLItemAdapter)item).getItemId();
        }
        return 0L;
    }
    
    @Override
    public final void refreshItem(long itemId) {
        // If the id is unknown or its cell has been collected, nothing happens. Otherwise the cell
        // is marked dirty and reloaded from DailyLifeManager.
        if (this.itemsById.containsKey(itemId)) {
            BBDLItemAdapter item = (BBDLItemAdapter)this.itemsById.get(itemId).get();
            if (item != null) {
                item.markDirty();
                item.setItemInfo(DailyLifeManager.getItemById(itemId));
            }
        }
    }
    
    @Override
    public final void replaceItem(long itemId, long replaceItemId) {
        // Re-keys an existing cell from itemId to replaceItemId and refills it with the
        // replacement info, keeping its position in items. If the replacement info or the live
        // cell is missing, nothing changes.
        if (this.itemsById.containsKey(itemId)) {
            BBDailyLifeItemInfo info = DailyLifeManager.getItemById(replaceItemId);
            
            if (info != null) {
                BBDLItemAdapter item = (BBDLItemAdapter)this.itemsById.get(itemId).get();
                if (item != null) {
                    this.itemsById.remove(itemId);
                    
                    // User info and the buddy flag are filled in here the same way addItemsByIds
                    // fills them.
                    int userId = info.getUserId();
                    boolean isFriend = BuddyCache.getInstance().isBuddy(userId);
                    
                    info.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                    info.setIsMyBuddy(isFriend);
                    
                    item.setItemInfo(info);
                    item.markDirty();
                    
                    
                    // The old key was removed above, so the cell is indexed under exactly one id.
                    this.itemsById.put(replaceItemId, new WeakReference(item));
                }
            }
        }
    }
    
    @Override
    public final void insertItem(long itemId) {
        // Without stored info for the id there is nothing to build, so the list is left untouched.
        BBDailyLifeItemInfo info = DailyLifeManager.getItemById(itemId);
        if (info == null) {
            return;
        }
        
        // An existing live cell for the same id is destroyed and removed first, so the id never
        // appears twice.
        if (this.itemsById.containsKey(itemId)) {
            BBDLItemAdapter existingItem = (BBDLItemAdapter)this.itemsById.get(itemId).get();
            if (existingItem != null) {
                this.items.remove(existingItem);
                existingItem.onDestroy();
                this.itemsById.remove(itemId);
            }
        }
        
        BBDLItemAdapter item = createCell(info);

        // Leftover placeholder rows are dropped before the first real item goes in.
        if (this.empty) {
            this.itemsById.clear();
            this.items.clear();
        }
        
        if (item == null) {
            return;
        }
        
        item.setItemInfo(info);
        
        // Inserted items go to the top of the list.
        this.items.add(0, item);
        
        this.itemsById.put(itemId, new WeakReference(item));
        
        
        this.empty = false;
    }
    
    @Override
    public final  void onDataReset() {
        // After a reset the list shows only a time window row and an empty-nearby row.
        clear();
        this.items.add(new BuzzTimeWindowCell());
        this.items.add(new BuzzEmptyNearbyCell());
    }
    
    @Override
    public final boolean removeItem(long itemId) {
        // Returns true only when a live cell was found and removed. A collected reference is left
        // in itemsById and the method returns false.
        if (this.itemsById.containsKey(itemId)) {
            BBDLItemAdapter existingItem = (BBDLItemAdapter)this.itemsById.get(itemId).get();
            if (existingItem != null) {
                existingItem.onDestroy();
                this.itemsById.remove(itemId);
                this.items.remove(existingItem);
                // Emptying the list this way sets the empty flag for the next insert.
                if (this.items.size() == 0) {
                    this.empty = true;
                }
                return true;
            }
        }
        return false;
    }
    
    public final void removeItemsByUser(int userId){
    	// Removing through the iterator allows removal while traversing items. Cells without data
    	// are kept.
    	Iterator<ListItem> iter = items.iterator();
    	while(iter.hasNext()){
    		ListItem listItem = iter.next();
    		if(listItem instanceof BBDLItemAdapter){
    			BBDLItemAdapter dlItemAdapter = (BBDLItemAdapter)listItem;
    			if(dlItemAdapter.getData() != null && userId == dlItemAdapter.getData().getUserId()){
    				iter.remove();
    				itemsById.remove(dlItemAdapter.getData().getItemId());
    				listItem.onDestroy();
    			}
    		}
    	}
    	if (this.items.size() == 0) {
            this.empty = true;
        }
    }
    
    
    private static boolean sendNeighbourRequest(RequestId requestId, float latitude, float longtitude, int offset) {
        // If more than 14400 s have passed since the last refresh and the window is still 14400,
        // the window widens to 43200 and BUZZ_TIME_INTERVAL_EXPIRED is dispatched. For example, a
        // last refresh at 1000 and a current time of 20000 gives 19000 > 14400, which triggers it.
        if (TimeUtils.getCurrentSeconds() - DailyLifeConfig.getInstance()._getInt("BUZZ_NEIGHBOUR_LAST_REFRESH_TIME", 0) > 14400 && 
                DailyLifeConfig.getInstance().getBuzzNeighbourTimeWindow() == 14400) {
            DailyLifeConfig.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 43200);
            EventBus.getInstance().dispatch("BUZZ_TIME_INTERVAL_EXPIRED", (BuzzEvent)null);
        }
        // The refresh time is stamped on every call, before sending, whether or not the send
        // succeeds.
        DailyLifeConfig.getInstance()._setInt("BUZZ_NEIGHBOUR_LAST_REFRESH_TIME", TimeUtils.getCurrentSeconds());
        
        // The window is read again after the possible update above.
        NeighboursBuzzRequest request = new NeighboursBuzzRequest(requestId, latitude, longtitude, offset, DailyLifeConfig.getInstance().getBuzzNeighbourTimeWindow());
        return request.send();
    }
    
    @Override
    public final boolean loadLatest(RequestId requestId) {
        // Paging state is reset, and offset 0 asks for the first page.
        this.pageCursor = null;
        this.reachedEnd = false;
        
        Location location = DeviceLocator.getInstance().getLastLocation();
        // With no last known location nothing is sent and false is returned.
        if (location != null) {
            return sendNeighbourRequest(requestId, (float)location.getLatitude(), (float)location.getLongitude(), 0);
        }
        return false;
    }
    
    /**
     * Loads the items following the current bottom of the list.
     */
    @Override
    public final boolean loadOlder(RequestId requestId) {
        boolean success = false;
        // Negative offsets clamp to 0, and 0 returns false, so paging happens only once the list
        // has a positive offset.
        int cursor = this.computeOffset();
        
        if (cursor < 0) {
            cursor = 0;
        }
        
        if (cursor <= 0) {
            return success;
        }
        
        if (requestId == null) {
            requestId = new RequestId();
        }        

        Location location = DeviceLocator.getInstance().getLastLocation();
        if (location != null) {
            success = sendNeighbourRequest(requestId, (float)location.getLatitude(), (float)location.getLongitude(), cursor);
        }
        return success;
    }
    
    @Override
    public final int addItemsByIds(List<Long> itemIds) {
        List<BBDailyLifeItemInfo> items = DailyLifeManager.getInstance().findItemsByIds(itemIds);
        
        // Whether to avoid calling clear() by checking model items.
        boolean batchAdd = !((BuzzListState.getInstance().getRetryCount() == 0)
                && (BuzzListState.getInstance().getPage() == 0));
        
        List<ListItem> subItems = new ArrayList<ListItem>();
        List<Long> allItemIds = new ArrayList<Long>();
        
        int count = 0;
        if ((items != null) && (items.size() >= 0)) {
            
            List<Long> toFetchItems = new ArrayList<Long>();
            List<Integer> clubUsersInfo = new ArrayList<Integer>();

            for (BBDailyLifeItemInfo info : items) {
                // Blacklisted users' items are left out entirely, including from allItemIds.
                if (BuddyCache.getInstance().isBlacklisted(info.getUserId())) {
                    continue;
                }

                // Items with no timestamp, or with neither a user nor a club, are fetched again
                // instead of being shown now.
                if ((info.getTimeStamp() == 0) || ((info.getUserId() == 0) && (info.getClubId() == 0))) {
                    toFetchItems.add(info.getItemId());
                    continue;
                }

                long itemId = info.getItemId();
                // The id is recorded before the cache check, so DataReadyRunnable can skip ids
                // that keep their live cell.
                allItemIds.add(info.getItemId());
                if (batchAdd) {
                    // Avoid populating item already on cached.
                    if (itemsById.containsKey(itemId) &&
                            (itemsById.get(itemId).get() != null)) {
                        continue;
                    }
                }
                BBDLItemAdapter item = createCell(info);
                
                // parseInfo runs before the user and club fields are filled in.
                info.parseInfo();
                // Items with no positive user id skip user, club and buddy enrichment.
                if (info.getUserId() > 0) {
                    int userId = info.getUserId();
                    info.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
                    
                    if (info.isFromClub()) {
                        BTClubInfo clubInfo = new BTClubInfo(info.getClubId());
                        // Club ids whose info isDummy are collected for one batched
                        // ClubGetInfoRequest. The club fields are still copied from that info
                        // meanwhile.
                        if (clubInfo.isDummy()) {
                            clubUsersInfo.add(info.getClubId());
                        }
                        info.setClubAvatarId(clubInfo.getIcon());
                        info.setClubName(clubInfo.getName());
                        info.setLatitude(clubInfo.getLatitude());
                        info.setLongitude(clubInfo.getLongtitude());
                    }
                    boolean isFriend = BuddyCache.getInstance().isBuddy(userId);
                    info.setIsMyBuddy(isFriend);
                }
                
                item.setItemInfo(info);
                subItems.add(item);
                // count covers only cells built here, not ids skipped as cached or queued for
                // fetch.
                count++;
            }

            if (toFetchItems.size() > 0) {
                RequestId requestId = new RequestId();
                DailyLifeRequests.getInstance().requestDailyItems(requestId, toFetchItems);
            }

            if (clubUsersInfo.size() > 0) {
                new ClubGetInfoRequest(clubUsersInfo, false).start();
            }
        }
        // The list changes later, on the main thread. count is returned before that happens.
        MainThread.getInstance().post(new DataReadyRunnable(this, batchAdd, subItems, allItemIds));
        return count;
    }


    /**
     * Chooses a cell class from the item type. Types 0 and 2 both get a voice cell, type 1 splits
     * on media count, and any other type gets UnsupportedItemAdapter, so the result is never null.
     */
    private static BBDLItemAdapter createCell(BBDailyLifeItemInfo info) {
        BBDLItemAdapter item = null;
        
        switch (info.getItemType()) {
        case 0: {
            item = new BBDLVoiceCellType();
            break;
        }
        case 1: {
            // More than one media entry gives a multi-image cell. One or none gives a single-image
            // cell.
            if (info.getReadonlyMediaList().size() > 1) {
                item = new MultiImageAdapter();
                break;
            }
            item = new SingleImageAdapter();
            break;
        }
        case 2: {
            item = new BBDLVoiceCellType();
            break;
        }
        case 3: {
            item = new MediaItemAdapter();
            break;
        }
        case 4: {
            item = new SummaryAdapter();
            break;
        }
        case 5: {
            item = new GameMediaAdapter();
            break;
        }
        case 6: {
            item = new WebLinkCellFactory();
            break;
        }
        case 7: {
            item = new GameLinkAdapter();
            break;
        }
        case 8: {
            item = new ClubCellFactory();
            break;
        } 
        }
        
        if(item==null){
        	item = new UnsupportedItemAdapter();
        }

        item.setSourceFlag(1);
        return item;
    }
    
    @Override
    public final boolean removeItems(List<Long> itemIds) {
        // A null or empty list returns false without touching anything.
        if ((itemIds != null) && (itemIds.size() != 0)) {
            
            boolean removed = false;
            
            for (Long itemId : itemIds) {
                if (this.itemsById.containsKey(itemId)) {
                    BBDLItemAdapter existingItem = (BBDLItemAdapter)this.itemsById.get(itemId).get();
                    if (existingItem != null) {
                        this.items.remove(existingItem);
                        existingItem.onDestroy();
                        this.itemsById.remove(itemId);
                        removed = true;
                    }
                }
            }
            // The empty flag is set if the removals left no rows.
            if (this.items.size() == 0) {
                this.empty = true;
            }
            // True if at least one live cell was removed.
            return removed;
        }
        return false;
    }
    
    public final void addLocationOffCell(int resourceId) {
    	// The whole list is replaced by a single location-off cell that carries resourceId.
    	this.clear();
    	BuzzLocationOffCell view = new BuzzLocationOffCell();
        view.setData(resourceId);
        items.add(view);
    }
}
