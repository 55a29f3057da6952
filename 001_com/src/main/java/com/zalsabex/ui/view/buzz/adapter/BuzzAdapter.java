/*
 * Keeps the buzz timeline's cell list in step with DailyLifeManager data. items holds the ordered
 * cells, and itemsById maps item ids to weak references to those same cells. The methods here edit
 * both collections together, and an entry whose referent was collected counts as absent. When the
 * empty flag is set, the next insertion clears both collections first. loadLatest, loadBuzz and
 * loadOlder start requests, while loadCachedItems builds cells from stored items and hands them to
 * BuzzDataReadyTask to merge on the main thread. New cells come from createCell, which picks a
 * class by item type, and fillUserInfo attaches owner details before the cell is shown.
 */
package com.zalsabex.ui.view.buzz.adapter;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.ui.view.buzz.cell.BBDLItemAdapter;
import com.zalsabex.ui.view.buzz.cell.BBDLVoiceCellType;
import com.zalsabex.ui.view.buzz.cell.BuzzEmptyFriendsCell;
import com.zalsabex.ui.view.buzz.cell.ClubCellFactory;
import com.zalsabex.ui.view.buzz.cell.ForumShareCellFactory;
import com.zalsabex.ui.view.buzz.cell.GameLinkAdapter;
import com.zalsabex.ui.view.buzz.cell.GameMediaAdapter;
import com.zalsabex.ui.view.buzz.cell.MediaItemAdapter;
import com.zalsabex.ui.view.buzz.cell.MultiImageAdapter;
import com.zalsabex.ui.view.buzz.cell.SingleImageAdapter;
import com.zalsabex.ui.view.buzz.cell.SummaryAdapter;
import com.zalsabex.ui.view.buzz.cell.UnsupportedItemAdapter;
import com.zalsabex.ui.view.buzz.cell.WebLinkCellFactory;
import com.zalsabex.ui.view.buzz.timeline.TimeLineItemList;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.loop.MainThread;
import com.veltenex.media.BlockManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ListItem;
import com.veltenex.util.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BuzzAdapter extends TimeLineItemList
{

    @Override
    public final int getViewTypeCount()
    {
        // createCell and onDataReset can put twelve distinct cell classes into the list. Keep this
        // count in step when adding a cell type.
        return 12;
    }

    @Override
    public final long getItemId(int position)
    {
        // Entries that are not item cells, such as the empty-friends cell, report id 0.
        ListItem listItem = items.get(position);
        if (listItem instanceof BBDLItemAdapter)
        {
            return ((BBDLItemAdapter)listItem).getItemId();
        } else
        {
            return 0L;
        }
    }

    @Override
    public final void refreshItem(long itemId)
    {
        // Acts only when the id maps to a live cell. It marks the cell dirty and then gives it the
        // info currently stored for that id.
        if (itemsById.containsKey(Long.valueOf(itemId)))
        {
            BBDLItemAdapter itemAdapter = (BBDLItemAdapter)((WeakReference)itemsById.get(Long.valueOf(itemId))).get();
            if (itemAdapter != null)
            {
                itemAdapter.markDirty();
                DailyLifeManager.getInstance();
                BBDailyLifeItemInfo itemInfo = DailyLifeManager.getItemById(itemId);
                itemAdapter.setItemInfo(itemInfo);
            }
        }
    }

    @Override
    public final void replaceItem(long previewId, long currentId)
    {
        // Re-keys the cell stored under previewId to currentId, after giving it currentId's info
        // and its owner's user info. It does nothing when currentId has no stored info or
        // previewId has no live cell. items is not touched, so the cell keeps its place in the
        // list.
        if (itemsById.containsKey(Long.valueOf(previewId)))
        {
            DailyLifeManager.getInstance();
            BBDailyLifeItemInfo itemInfo = DailyLifeManager.getItemById(currentId);
            if (itemInfo != null)
            {
                BBDLItemAdapter itemAdapter = (BBDLItemAdapter)((WeakReference)itemsById.get(Long.valueOf(previewId))).get();
                if (itemAdapter != null)
                {
                    itemsById.remove(Long.valueOf(previewId));
                    int userId = itemInfo.getUserId();
                    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
                    itemInfo.setUserInfo(userInfo);
                    itemAdapter.setItemInfo(itemInfo);
                    itemAdapter.markDirty();
                    itemsById.put(Long.valueOf(currentId), new WeakReference(itemAdapter));
                }
            }
        }
    }

    @Override
    public final void insertItem(long itemId)
    {
        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo itemInfo = DailyLifeManager.getItemById(itemId);
        // Ids with no stored info are ignored and leave the list unchanged.
        if (itemInfo == null)
        {
            return;
        }
        // A live cell already under this id is removed and destroyed first, so the id never has
        // two cells in the list.
        if (itemsById.containsKey(Long.valueOf(itemId)))
        {
            BBDLItemAdapter itemAdapter = (BBDLItemAdapter)((WeakReference)itemsById.get(Long.valueOf(itemId))).get();
            if (itemAdapter != null)
            {
                items.remove(itemAdapter);
                itemAdapter.onDestroy();
                itemsById.remove(Long.valueOf(itemId));
            }
        }
        BBDLItemAdapter itemAdapter = BuzzAdapter.createCell(itemInfo);
        // In the empty state both collections are cleared, which drops whatever entries were
        // there, such as the empty-friends cell.
        if (empty)
        {
            itemsById.clear();
            items.clear();
        }
        if (itemAdapter != null)
        {
            // The cell is given the current account's user info, whatever user id itemInfo
            // carries. The cell is placed at index 0, the top of the list.
            int userId = BlockManager.getMyUserId();
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            itemInfo.setUserInfo(userInfo);
            itemAdapter.setItemInfo(itemInfo);
            items.add(0, itemAdapter);
            itemsById.put(Long.valueOf(itemId), new WeakReference(itemAdapter));
            empty = false;
        }
    }

    @Override
    public final void onDataReset()
    {
        clear();
        // After clearing, the list shows only the empty-friends cell.
        items.add(new BuzzEmptyFriendsCell());
    }

    @Override
    public final boolean removeItem(long itemId)
    {
        // Returns true only when a live cell existed. A collected entry leaves the map as it is
        // and returns false. The empty flag is set once no entries remain.
        if (itemsById.containsKey(Long.valueOf(itemId)))
        {
            BBDLItemAdapter itemAdapter = (BBDLItemAdapter)((WeakReference)itemsById.get(Long.valueOf(itemId))).get();
            if (itemAdapter != null)
            {
                itemAdapter.onDestroy();
                itemsById.remove(Long.valueOf(itemId));
                items.remove(itemAdapter);
                if (items.size() == 0)
                {
                    empty = true;
                }
                return true;
            }
        }
        return false;
    }

    public final void removeItemsByUser(List<Integer> userIds)
    {
        // Removes through the iterator so the list can change during the loop, and entries that
        // are not item cells are kept. Example: with userIds [5], every cell whose item's user id
        // is 5 is dropped from both collections and destroyed.
        for (Iterator i = items.iterator(); i.hasNext();)
        {
            ListItem entry = (ListItem)i.next();
            if (entry instanceof BBDLItemAdapter)
            {
                BBDLItemAdapter itemAdapter = (BBDLItemAdapter)entry;
                if (userIds.contains(Integer.valueOf(itemAdapter.getData().getUserId())))
                {
                    i.remove();
                    itemsById.remove(Long.valueOf(itemAdapter.getData().getItemId()));
                    entry.onDestroy();
                }
            }
        }

        if (items.size() == 0)
        {
            empty = true;
        }
    }

    @Override
    public final boolean loadLatest(RequestId reqId)
    {
        // A null reqId is replaced by a new RequestId. Paging state is reset (cursor null,
        // reachedEnd false) before the request is sent.
        RequestId reqid = reqId;
        if (reqid == null)
        {
            reqid = new RequestId();
        }
        super.pageCursor = null;
        super.reachedEnd = false;
        DailyLifeManager.getInstance();
        return DailyLifeManager.loadRequest(reqid, null);
    }

    public final boolean loadBuzz(RequestId reqId, RequestId reqId1)
    {
        RequestId reqid = reqId;
        if (reqid == null)
        {
            reqid = new RequestId();
        }
        super.pageCursor = null;
        super.reachedEnd = false;
        // The region is "test" in test-server mode; otherwise it is the account's country code as
        // a decimal string, so 7 becomes "7".
        int countryCode = PhoneNumberHelper.getCountryCode(BlockManager.getInstance().getAccount());
        DailyLifeRequests dailyLifeRequests = DailyLifeRequests.getInstance();
        String region;
        if (BuildSwitches.testServerMode)
        {
            region = "test";
        } else
        {
            region = Integer.toString(countryCode);
        }
        // The normal load runs only if the public-account request succeeds, and the method returns
        // true only when both succeed. reqId1 is passed as it is, even when null.
        if (dailyLifeRequests.requestPublicAccountItems(reqId1, region))
        {
            DailyLifeManager.getInstance();
            if (DailyLifeManager.loadRequest(reqid, null))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean loadOlder(RequestId reqId)
    {
        int offset;
        // The offset is computeOffset clamped to at least 0, plus 20, the same batch size
        // loadCachedItems uses. Example: -1 becomes 0 and then 20, and 40 becomes 60.
        offset = computeOffset();
        if (offset < 0)
        {
            offset = 0;
        }
        offset += 20;
        RequestId reqid = reqId;
        if (reqid == null)
        {
            reqid = new RequestId();
        }
        DailyLifeManager.getInstance();
        return DailyLifeManager.loadRequestPage(reqid, getCursor(), offset);
    }

    /**
     * Builds cells for up to 20 stored items, starting after the id of the last cell, and posts
     * them to the main thread, where BuzzDataReadyTask changes items and itemsById. Returns the
     * number of new cells, and returns 0 without posting once reachedEnd is set.
     */
    public final int loadCachedItems(List<Long> unknownItems, int itemsWaitingToLoad)
    {
        int k = 0;
        if (!super.reachedEnd)
        {
            long l = 0L;
            int j = items.size();
            // If the last entry is not an item cell, for example the empty-friends cell, it
            // returns 0 without loading or posting. With an empty list the start id is 0.
            if (j > 0)
            {
                Object obj = items.get(j - 1);
                if (!(obj instanceof BBDLItemAdapter))
                {
                    return k;
                }
                l = ((BBDLItemAdapter)obj).getData().getItemId();
            }
            DailyLifeManager.getInstance();
            List<BBDailyLifeItemInfo> list = DailyLifeManager.loadRecentItems(0, l, 20);
            List list1 = new ArrayList();
            List arraylist = new ArrayList();
            if (list != null && list.size() > 0)
            {
                // step is the age limit in seconds for pending items: 30 in debug builds and 600
                // otherwise. Example: in a normal build, a pending item 700 seconds old is
                // reported, while one 300 seconds old is only skipped.
                int step = BuildSwitches.debug ? 30 : 600;
                for (BBDailyLifeItemInfo itemInfo : list)
                {
                    long itemId = itemInfo.getItemId();
                    // Items with a zero timestamp are skipped completely; they go into neither
                    // list.
                    if (itemInfo.getTimeStamp() != 0)
                    {
                        if (itemInfo.getItemState() == 1)
                        {
                            // pending items older than the threshold are handed back to the caller
                            if (TimeUtils.getCurrentSeconds() - itemInfo.getTimeStamp() > step && !unknownItems.contains(Long.valueOf(itemId)))
                            {
                                unknownItems.add(Long.valueOf(itemId));
                            }
                            continue;
                        }
                        // Every non-pending id goes into arraylist, even when a live cell already
                        // exists, while list1 gets cells only for ids without one.
                        // BuzzDataReadyTask pairs them in this order.
                        arraylist.add(Long.valueOf(itemId));
                        if (itemsById.containsKey(Long.valueOf(itemId)) && ((WeakReference)itemsById.get(Long.valueOf(itemId))).get() != null)
                        {
                            continue;
                        }
                        BBDLItemAdapter itemAdapter = BuzzAdapter.createCell(itemInfo);
                        itemInfo.parseInfo();
                        BuzzAdapter.fillUserInfo(itemInfo);
                        itemAdapter.setItemInfo(itemInfo);
                        list1.add(itemAdapter);
                        k++;
                    }
                }
                // Fewer than 20 results, or none, means the store is used up, so reachedEnd stops
                // further cached loads.
                if (list.size() < 20)
                {
                    super.reachedEnd = true;
                }
            } else
            {
                super.reachedEnd = true;
            }
            // The task is posted even when no cells were built, so the ready event still fires
            // with a count of 0.
            MainThread mainThread = MainThread.getInstance();
            BuzzDataReadyTask buzzDataReadyTask = new BuzzDataReadyTask(this, list1, arraylist, itemsWaitingToLoad);
            mainThread.post(buzzDataReadyTask);
        }
        return k;
    }

    @Override
    public final int addItemsByIds(List<Long> itemIds)
    {
        // Loads info for the given ids. It drops the cells whose ids filterExistingItemIds
        // returns, builds cells for the usable items and asks the server again for the rest.
        // Returns how many cells were added.
        DailyLifeManager.getInstance();
        List<BBDailyLifeItemInfo> list = DailyLifeManager.getItemsByIds(itemIds);
        DailyLifeManager.getInstance();
        List<Long> list1 = DailyLifeManager.filterExistingItemIds(itemIds);
        if (list1 != null && list1.size() > 0)
        {
            for (Iterator iterator1 = list1.iterator(); iterator1.hasNext();)
            {
                long delItemId = ((Long)iterator1.next()).longValue();
                if (itemsById.containsKey(Long.valueOf(delItemId)))
                {
                    // The weak referent may already be gone, in which case removing it from items
                    // has no effect; the map entry is still removed.
                    ListItem listItem = (ListItem)((WeakReference)itemsById.get(Long.valueOf(delItemId))).get();
                    items.remove(listItem);
                    itemsById.remove(Long.valueOf(delItemId));
                }
            }

        }
        List<Long> arraylist = new ArrayList<>();
        int i = 0;
        if (list != null && list.size() > 0)
        {
            for (BBDailyLifeItemInfo itemInfo : list)
            {
                if (itemInfo.getTimeStamp() != 0 && itemInfo.getUserId() != 0)
                {
                    long itemId = itemInfo.getItemId();
                    // A live cell already present is kept. A collected entry is dropped so that a
                    // new cell takes its place.
                    if (itemsById.containsKey(Long.valueOf(itemId)))
                    {
                        if (((WeakReference)itemsById.get(Long.valueOf(itemId))).get() != null)
                        {
                            continue;
                        }
                        itemsById.remove(Long.valueOf(itemId));
                    }
                    // The first added cell clears the empty state, together with any entries the
                    // list held.
                    if (empty)
                    {
                        itemsById.clear();
                        items.clear();
                        empty = false;
                    }
                    BBDLItemAdapter itemAdapter = BuzzAdapter.createCell(itemInfo);
                    itemInfo.parseInfo();
                    BuzzAdapter.fillUserInfo(itemInfo);
                    itemAdapter.setItemInfo(itemInfo);
                    itemsById.put(Long.valueOf(itemInfo.getItemId()), new WeakReference(itemAdapter));
                    items.add(itemAdapter);
                    i++;
                    continue;
                }
                // items without timestamp or owner are requested again from the server
                arraylist.add(Long.valueOf(itemInfo.getItemId()));
            }
        }
        if (arraylist.size() > 0)
        {
            DailyLifeRequests dailyLifeRequests = DailyLifeRequests.getInstance();
            RequestId reqid = new RequestId();
            dailyLifeRequests.requestDailyItems(reqid, arraylist);
        }
        // New cells are appended at the end and then moved into place by BuzzItemComparator; the
        // sort is skipped when nothing was added.
        if (i > 0)
        {
            Collections.sort(items, new BuzzItemComparator(this, (byte)0));
        }
        return i;
    }

    private static void fillUserInfo(BBDailyLifeItemInfo item)
    {
        item.setIsMyBuddy(BuddyCache.getInstance().isBuddy(item.getUserId()));
        // Club items get a made-up user built from the club's icon, name and id, and the item's
        // user id is overwritten with the club id.
        if (item.isFromClub())
        {
            DBClubInfo cluinfo = DatabaseManager.getInstance().getClubInfoDao().get(item.getClubId());
            long avatar = cluinfo.getIcon();
            String clubName = cluinfo.getName();
            BBUserInfo userInfo = new BBUserInfo();
            userInfo.setAvatar(avatar);
            userInfo.setName(clubName);
            userInfo.setUserId(cluinfo.getClubId());
            item.setUserId(cluinfo.getClubId());
            item.setUserInfo(userInfo);
        } else
        if (item.getUserId() > 0)
        {
            int userId = item.getUserId();
            BBUserInfo buserinfo = UserInfoManager.getInstance().loadUserInfo(userId);
            // If the loaded info is missing or fails isValidVersion, buddy info is used for
            // buddies. If the info is still null, UserInfoManager.getUserInfo is used, and the
            // result is cached. Items with a user id of 0 or less get no user info.
            if (buserinfo == null || !buserinfo.isValidVersion())
            {
                if (BuddyCache.getInstance().isBuddy(userId))
                {
                    buserinfo = BuddyCache.getInstance().getBuddy(userId).getUserInfo();
                }
                if (buserinfo == null)
                {
                    buserinfo = UserInfoManager.getInstance().getUserInfo(userId);
                }
                UserInfoManager.getInstance().putCachedUserInfo(buserinfo, userId);
            }
            item.setUserInfo(buserinfo);
        }
    }

    private static BBDLItemAdapter createCell(BBDailyLifeItemInfo itemInfo)
    {
        BBDLItemAdapter itemadapter = null;
        // Item types 0 to 8 each map to one cell class. For type 1, more than one media entry
        // gives MultiImageAdapter and a single entry gives SingleImageAdapter; for example, 3
        // entries give MultiImageAdapter.
        switch (itemInfo.getItemType())
        {
            case 0:
                itemadapter = new BBDLVoiceCellType();
                break;
            case 1:
                if (itemInfo.getReadonlyMediaList().size() > 1)
                {
                    itemadapter = new MultiImageAdapter();
                } else
                {
                    itemadapter = new SingleImageAdapter();
                }
                break;
            case 2:
                itemadapter = new MediaItemAdapter();
                break;
            case 3:
                itemadapter = new SummaryAdapter();
                break;
            case 4:
                itemadapter = new GameMediaAdapter();
                break;
            case 5:
                itemadapter = new WebLinkCellFactory();
                break;
            case 6:
                itemadapter = new GameLinkAdapter();
                break;
            case 7:
                itemadapter = new ClubCellFactory();
                break;
            case 8:
                itemadapter = new ForumShareCellFactory();
                break;
            default:
                break;
        }
        // Any other type falls back to UnsupportedItemAdapter, so the result is never null.
        if (itemadapter == null)
        {
            itemadapter = new UnsupportedItemAdapter();
        }
        return itemadapter;
    }

    @Override
    public final boolean removeItems(List<Long> ids)
    {
        boolean removed;
        // Null or empty ids return false without touching the empty flag.
        if (ids == null || ids.size() == 0)
        {
            return false;
        }
        removed = false;
        Iterator iterator = ids.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            long id = ((Long)iterator.next()).longValue();
            // Only live cells are removed and destroyed, and the result is true if at least one
            // was removed. The empty flag is set when no entries remain.
            if (itemsById.containsKey(Long.valueOf(id)))
            {
                BBDLItemAdapter cell = (BBDLItemAdapter)((WeakReference)itemsById.get(Long.valueOf(id))).get();
                if (cell != null)
                {
                    items.remove(cell);
                    cell.onDestroy();
                    itemsById.remove(Long.valueOf(id));
                    removed = true;
                }
            }
        } while (true);
        if (items.size() == 0)
        {
            empty = true;
        }
        return removed;
    }
}
