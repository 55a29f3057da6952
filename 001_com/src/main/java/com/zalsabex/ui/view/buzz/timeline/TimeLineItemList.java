/*
 * Holds the rows of one user's timeline and serves them to a list view through ItemSource. Rows
 * are kept in order in items and by item id in itemsById, and every post row is added to and
 * removed from both. Pages come from DailyLifeManager in loadNextPage and addItemsByIds, and
 * single rows come from prependItem and insertItem. loadLatest and loadOlder only send requests
 * through DailyLifeRequests. lastDate and groupDate carry day-label state between calls, so the
 * date flags depend on the order in which rows were appended.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.ui.view.buzz.cell.BBDLItemAdapter;
import com.zalsabex.ui.view.buzz.timeline.cell.BBDLTimeLineBuddyItemHost;
import com.zalsabex.ui.view.buzz.timeline.cell.ComposeTimelineItem;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.media.BlockManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ItemSource;
import com.veltenex.ui.base.ListItem;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.sellevel.dailylife.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class TimeLineItemList implements ItemSource
{
    /**
     * The values are weak references, so get() can return null once a row is no longer strongly
     * held. refreshItem and removeItems skip such entries.
     */
    public Map<Long, WeakReference<ListItem>> itemsById = new HashMap<Long, WeakReference<ListItem>>();
    
    public List<ListItem> items = new ArrayList<ListItem>();

    /**
     * Starts true and turns false when a post row is added. The compose row added by
     * ensurePlaceholder does not change it.
     */
    public boolean empty = true;
    protected boolean reachedEnd;
    
    /**
     * Stays null until setCursor runs; loadLatest sets it back to null.
     */
    protected PageCursor pageCursor = null;
    
    @Override
    public final Object getRawItem(int arg0)
    {
        return this.getItemAt(arg0);
    }    
    
    private int userId;
    
    public final void setUserId(int userId)
    {
        this.userId = userId;
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }
    
    final public ListItem getItemAt(int position)
    {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount()
    {
        // Must cover every value getItemViewType can return from the rows, as Android adapters
        // require.
        return 2;
    }

    @Override
    final public int getItemViewType(int position)
    {
        return items.get(position).getItemViewType();
    }
    
    /**
     * Rows that are not BBDLItemAdapter instances report 0. computeOffset compares these ids
     * against the cursor position.
     */
    @Override
    public long getItemId(int position)
    {
        ListItem item = items.get(position);
        if(item instanceof BBDLItemAdapter)
        {
            return ((BBDLItemAdapter)item).getItemId();
        }
        return 0;
    }
    
    public final boolean isReachedEnd()
    {
        return reachedEnd;
    }
    
    public final boolean isEmpty()
    {
        return empty;
    }

    public void onDataReset()
    {
    }

    public final void markReachedEnd()
    {
        this.reachedEnd = true;
    }
    
    public final void clear()
    {
        // Does nothing on an empty list, so reachedEnd keeps its value in that case. Each row gets
        // onDestroy before both collections are emptied, while lastDate and groupDate keep their
        // values.
        if(!items.isEmpty())
        {
            for(ListItem item : items)
            {
                item.onDestroy();
            }
            itemsById.clear();            
            items.clear();
            empty = true;
            reachedEnd = false;
        }
    }
    
    public final void setCursor(Cursor cursor, long position)
    {
        // One PageCursor is created lazily and then reused for every later setCursor call.
        if(pageCursor == null)
        {
            pageCursor = new PageCursor();
        }
        pageCursor.setState(cursor, position);
    }
    
    /**
     * Drops the cursor and the end flag, then asks for the first 20 items with no cursor. A null
     * req is replaced by a new RequestId, and the request call's result is returned unchanged.
     */
    public boolean loadLatest(RequestId req)
    {
        pageCursor = null;
        reachedEnd = false;
        if(req == null)
        {
            req = new RequestId();
        }
        return DailyLifeRequests.getInstance().requestItemsByBuddy(req, userId, null, 20);
    }
    
    private String lastDate = "";
    private String groupDate = "";
    
    // walks the list from the bottom up and toggles the timeline background per day group
    public final void refreshGroupHeaders()
    {
        int count = items.size();
        
        if(count == 0)
            return;
        
        // The bottom row sets up the walk. If it is a post row, its background is hidden and
        // groupDate becomes its day. If it is a compose row, only that row is updated and the walk
        // ends. If it is neither, groupDate keeps its earlier value.
        ListItem item = items.get(count - 1);
        if (item instanceof ComposeTimelineItem)
        {
            ComposeTimelineItem cti = (ComposeTimelineItem)item;
            cti.setTimelineVisible(false);
            cti.onRestore();
        } 
        else 
        {
            if(item instanceof BBDLTimeLineBuddyItemHost)
            {
                BBDLTimeLineBuddyItemHost tlbi = (BBDLTimeLineBuddyItemHost) item;
                tlbi.setTimelineBgVisible(false);
                groupDate = TimeUtils.formatDayOnly(tlbi.getData().getTimeStamp());
            }
            // Walking upward, rows on groupDate's day have their background hidden and other days
            // have it shown. The walk stops at the first post row already in the wanted state.
            // Example: bottom day D, rows above on D, D and E: both D rows are hidden and the E
            // row is shown.
            for(int i = count - 2; i >= 0; i--)
            {
                item = items.get(i);
                if (item instanceof ComposeTimelineItem)
                {
                    ComposeTimelineItem cti = (ComposeTimelineItem)item;
                    // A compose row shows its timeline only when today's date differs from
                    // groupDate.
                    cti.setTimelineVisible(!(TimeUtils.formatDayOnly(TimeUtils.getCurrentSeconds()).equals(groupDate))); 
                    cti.onRestore();
                }
                else if(item instanceof BBDLTimeLineBuddyItemHost)
                {
                    BBDLTimeLineBuddyItemHost tlbi = (BBDLTimeLineBuddyItemHost) item;
                    if (groupDate.equals(TimeUtils.formatDayOnly(tlbi.getData().getTimeStamp())))
                    {
                        if(!tlbi.getTimelineBgVisible())
                            return;
                        tlbi.setTimelineBgVisible(false);
                        tlbi.onRestore();
                    }
                    else
                    {
                        if(tlbi.getTimelineBgVisible())
                            return;
                        tlbi.setTimelineBgVisible(true);
                        tlbi.onRestore();
                    }
                }
            }
        }
    }
    
    public boolean loadOlder(RequestId req)
    {
        // computeOffset gives how many rows lie past the cursor position; negatives become 0, and
        // 20 more are added. Example: 30 rows and no cursor gives 30 + 20 = 50 items requested
        // from getCursor().
        int count = this.computeOffset();
        if(count < 0)
        {
            count = 0;
        } 
        count += 20;
        if(req == null)
        {
            req = new RequestId();
        }
        return DailyLifeRequests.getInstance().requestItemsByBuddy(req, userId, getCursor(), count);
    }

    /**
     * Loads up to 20 stored items for this user, starting from the last row's item id, or 0 when
     * the list is empty. If the last row is not a post row, it returns 0 without loading. Ids
     * already in itemsById are skipped, so the result counts only new rows. Example: 20 returned
     * with 3 already present gives 17, and reachedEnd stays false.
     */
    public final int loadNextPage()
    {
        int ret = 0;
        
        if(!reachedEnd)
        {
            long itemId = 0;
            int count = this.items.size();
            if(count > 0)
            {
                int lastIndex = count - 1;
                ListItem lastItem = this.items.get(lastIndex);
                if(lastItem instanceof BBDLTimeLineBuddyItemHost)
                {
                    BBDLTimeLineBuddyItemHost lastData = (BBDLTimeLineBuddyItemHost) lastItem;
                    itemId = lastData.getData().getItemId();
                }
                else
                {
                    return ret;
                }
            }
            
            List<BBDailyLifeItemInfo> list = DailyLifeManager.getInstance().loadItemsPage(userId, itemId, 20);
            if(list != null && list.size() > 0)
            {
                for (BBDailyLifeItemInfo dataItem : list)
                {
                    if(!itemsById.containsKey(dataItem.getItemId()))
                    {
                        empty = false;
                        BBDLTimeLineBuddyItemHost timelineItem = new BBDLTimeLineBuddyItemHost();
                        timelineItem.setData(dataItem);
                        
                        String date = TimeUtils.formatDayOnly(dataItem.getTimeStamp());
                        // A date label appears only on the first appended row of each day.
                        // lastDate persists across calls, so a page that starts on the previous
                        // page's last day hides that label.
                        if(date.equals(lastDate))
                        {
                            timelineItem.setDateVisible(false);
                        }
                        else
                        {
                            timelineItem.setDateVisible(true);
                            lastDate = date;
                        }
                        items.add(timelineItem);
                        itemsById.put(dataItem.getItemId(), new WeakReference<ListItem>(timelineItem));
                        ret++;
                    }
                }
                
                // A page shorter than 20 items, or an empty or null page, marks the end, and later
                // calls return 0 at once.
                if(list.size() < 20)
                {
                    this.reachedEnd = true;
                }
            }
            else
            {
                this.reachedEnd = true;
            }
        }
        return ret;
    }
    
    /**
     * Same append and date-label logic as loadNextPage, except that null entries and other users'
     * items are skipped and reachedEnd is left unchanged. Returns the number of rows added.
     */
    public int addItemsByIds(List<Long> ids)
    {
        int ret = 0;
        
        List<BBDailyLifeItemInfo> list = DailyLifeManager.getInstance().getItemsByIds(ids);
        if(list != null && list.size() > 0)
        {
            for(BBDailyLifeItemInfo dataItem : list)
            {
                //safe check
                if(dataItem == null || dataItem.getUserId() != this.userId)
                    continue;
                
                if(itemsById.containsKey(dataItem.getItemId()))
                    continue;
                
                empty = false;
                BBDLTimeLineBuddyItemHost timelineItem = new BBDLTimeLineBuddyItemHost();
                timelineItem.setData(dataItem);
                String date = TimeUtils.formatDayOnly(dataItem.getTimeStamp());
                if(date.equals(lastDate))
                {
                    timelineItem.setDateVisible(false);
                }
                else
                {
                    timelineItem.setDateVisible(true);
                    lastDate = date;
                }
                items.add(timelineItem);
                itemsById.put(dataItem.getItemId(), new WeakReference<ListItem>(timelineItem));
                ret++;
            }
        }
        return ret;
    }

    /**
     * Places the row at index 1, below the top row, with its date hidden and its background shown.
     * Unlike prependItem, it checks neither the owner nor itemsById. List.add at index 1 needs at
     * least one existing row, or it throws IndexOutOfBoundsException.
     */
    public void insertItem(long itemId)
    {
        BBDailyLifeItemInfo dataItem = DailyLifeManager.getInstance().findItemById(itemId);
        if(dataItem != null)
        {
            BBDLTimeLineBuddyItemHost timelineItem = new BBDLTimeLineBuddyItemHost();
            timelineItem.setData(dataItem);
            String date = TimeUtils.formatDayOnly(dataItem.getTimeStamp());
            timelineItem.setTimeLabel(date);
            timelineItem.setDateVisible(false);
            timelineItem.setTimelineBgVisible(true);
            items.add(1, timelineItem);
            itemsById.put(itemId, new WeakReference<ListItem>(timelineItem));
            empty = false;
        }
    }
    
    /**
     * Unknown ids and cleared references are ignored. Otherwise the live row is asked to refresh
     * itself.
     */
    public void refreshItem(long itemId)
    {
        if(itemsById.containsKey(itemId))
        {
            BBDLTimeLineBuddyItemHost tlbi = (BBDLTimeLineBuddyItemHost) itemsById.get(itemId).get();
            if(tlbi != null)
            {
                tlbi.requestRefresh();
            }
        }
    }
    
    /**
     * Adds the row at index 0 only for this user's items and returns true when it was added. The
     * background shows when its day differs from groupDate. When rows exist and the owner is not
     * the current user, the old top row's date is hidden; that row is cast to a post row, so it
     * must be one.
     */
    public final boolean prependItem(long itemId)
    {
        boolean ret = false;
        
        BBDailyLifeItemInfo dataItem = DailyLifeManager.getInstance().findItemById(itemId);
        if(dataItem != null && dataItem.getUserId() == userId)
        {
            BBDLTimeLineBuddyItemHost timelineItem = new BBDLTimeLineBuddyItemHost();
            timelineItem.setData(dataItem);
            String date = TimeUtils.formatDayOnly(dataItem.getTimeStamp());
            timelineItem.setTimeLabel(date);
            timelineItem.setDateVisible(true);
            timelineItem.setTimelineBgVisible(!date.equals(groupDate));
            
            if(!empty)
            {
                if(!BlockManager.getInstance().isMe(userId))
                {
                    BBDLTimeLineBuddyItemHost tempItem = (BBDLTimeLineBuddyItemHost) items.get(0);
                    tempItem.setDateVisible(false);
                }
            }
            items.add(0, timelineItem);
            itemsById.put(itemId, new WeakReference<ListItem>(timelineItem));
            
            empty = false;
            ret = true;
        }
        
        return ret;
    }
    
    /**
     * Keeps the same row object and position, swaps in the new data, and moves the itemsById key
     * from the old id to the new one. Nothing changes if the old id is unknown or the new item is
     * not found. The date flags are not recomputed.
     */
    public void replaceItem(long itemIdOld, long itemIdNew)
    {
        if(itemsById.containsKey(itemIdOld))
        {
            BBDailyLifeItemInfo dataItem = DailyLifeManager.getInstance().findItemById(itemIdNew);
            if(dataItem != null)
            {
                BBDLTimeLineBuddyItemHost tlbi = (BBDLTimeLineBuddyItemHost) itemsById.get(itemIdOld).get();
                itemsById.remove(itemIdOld);
                tlbi.setData(dataItem);
                tlbi.onRestore();
                itemsById.put(itemIdNew, new WeakReference<ListItem>(tlbi));
            }
        }
    }
    
    public boolean removeItems(List<Long> ids)
    {
        // Null or empty input returns false at once.
        if(ids == null || ids.size() == 0)
            return false;
        
        boolean ret = false;
        BBDLTimeLineBuddyItemHost tlbi;
        for(long itemId : ids)
        {
            if(!itemsById.containsKey(itemId))
                continue;
            
            // Only ids whose row is still referenced are removed. ret becomes true if at least one
            // row was removed from both collections and destroyed.
            tlbi = (BBDLTimeLineBuddyItemHost) itemsById.get(itemId).get();
            if(tlbi != null)
            {
                items.remove(tlbi);
                tlbi.onDestroy();
                itemsById.remove(itemId);
                ret = true;
            }
        }
        
        // Here empty follows items, so a list left holding only a compose row does not count as
        // empty.
        if(items.size() == 0)
        {
            empty = true;
        }
        else
        {
            if(ret)
            {
                // Resetting lastDate recomputes the day labels from the top. Rows that are not
                // posts are skipped here.
                lastDate = "";
                // Rows that are not posts are skipped, and refreshGroupHeaders then updates the
                // backgrounds from the bottom.
                for(ListItem item : items)
                {
                    if(!(item instanceof BBDLTimeLineBuddyItemHost))
                        continue;
                    BBDLTimeLineBuddyItemHost timelineItem = (BBDLTimeLineBuddyItemHost) item;
                    String date = TimeUtils.formatDayOnly(timelineItem.getData().getTimeStamp());
                    if(date.equals(lastDate))
                    {
                        timelineItem.setDateVisible(false);
                    }
                    else
                    {
                        timelineItem.setDateVisible(true);
                        lastDate = date;
                    }
                }
                this.refreshGroupHeaders();
            }
        }
        
        return ret;
    }
    
    public boolean removeItem(long itemId)
    {
        // Returns true whenever the id is in itemsById, even if no post row with that id is found
        // while iterating. Only the first matching row is removed.
        if(itemsById.containsKey(itemId))
        {
            ListIterator<ListItem> itor = items.listIterator();
            while(itor.hasNext())
            {
                ListItem listItem = itor.next();
                if(listItem instanceof BBDLTimeLineBuddyItemHost)
                {
                    BBDLTimeLineBuddyItemHost timeLineItem = (BBDLTimeLineBuddyItemHost) listItem;
                    if(timeLineItem.getData().getItemId() == itemId)
                    {
                        // Removing through the iterator avoids ConcurrentModificationException and
                        // leaves the iterator on the next row for the label handoff below.
                        itor.remove();
                        listItem.onDestroy();
                        itemsById.remove(itemId);
                        
                        // the next item takes over the date label of the removed one
                        if(timeLineItem.getDateVisible())
                        {
                            if(itor.hasNext())
                            {
                                listItem = itor.next();
                                if(listItem instanceof BBDLTimeLineBuddyItemHost)
                                {
                                    timeLineItem = (BBDLTimeLineBuddyItemHost) listItem;
                                    timeLineItem.setDateVisible(true);
                                }
                            }
                        }
                        AppLog.info("Delete Post Item %d", itemId);
                        break;
                    }
                }
            }
            
            // Here empty follows itemsById, so a list left holding only a compose row counts as
            // empty.
            if(itemsById.size() == 0)
            {
                empty = true;
            }
            
            return true;
        }
        
        return false;
    }
    
    public final void ensurePlaceholder(boolean visible)
    {
        // Adds a compose row only when the list has no rows at all. Both dates are set to today,
        // so the next post appended for today hides its date label.
        if(items.size() == 0)
        {
            ComposeTimelineItem item = new ComposeTimelineItem();
            item.setTimelineVisible(true);
            items.add(0, item);
            
            lastDate = TimeUtils.formatDayOnly(TimeUtils.getCurrentSeconds());
            groupDate = lastDate;
        }
    }
    
    protected final int computeOffset()
    {
        // With no cursor, or an unset one, the result is the full row count.
        if(pageCursor == null)
        {
            return getCount();
        }
        else if(!pageCursor.isUnset()) 
        {
            // Scans from the top for the first row whose id is at or below the position and
            // returns the number of rows after it. Example: ids 100, 90, …, 10 with position 55
            // first match at i = 5 (id 50), giving 10 - 5 - 1 = 4. With no match, the result is
            // the full count.
            long position = pageCursor.getPosition();
            for(int i = 0; i < getCount(); i++)
            {
                if(getItemId(i) <= position)
                {
                    return getCount() - i - 1;
                }
            }
            return getCount();
        } 
        else 
        {
            return getCount();    
        }
    }
    
    protected final Cursor getCursor() 
    {
        return pageCursor == null ? null : pageCursor.getCursor();
    }
}
