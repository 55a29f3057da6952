/*
 * Holds the notification cells behind a ListView and keeps them in step with the notification
 * table of UserDatabase. attachToListView must run before loadMoreItems, addItems or clearAll,
 * because those use listView and moreView. Each change edits items and then calls scheduleRefresh,
 * which passes a RefreshListTask to a lazily created SingleSchedule, so the adapter learns of the
 * change later rather than at once. NotificationAdapter and RefreshListTask read items and adapter
 * through package access.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.notification.cell.BBDLNotificationMoreView;
import com.zalsabex.ui.view.buzz.notification.cell.DailyNotificationCell;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.dailylife.DailyLifeItemStore;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotificationListController {

    /**
     * The adapter reads this list for its count and rows, so its order is the display order. The
     * last cell's timestamp is the starting point for loadMoreItems and reloadFrom.
     */
    List<DailyNotificationCell> items;
    ListView listView;
    NotificationAdapter adapter;
    private SingleSchedule delayedTaskRunner; //use for posting delayed notifyDataSetChanged
    private BBDLNotificationMoreView moreView;

    public NotificationListController()
    {
        super();
        items = new ArrayList<DailyNotificationCell>();
        adapter = new NotificationAdapter(this);
    }

    public final void attachToListView(ListView lv)
    {
        listView = lv;

        //create footer more comment view
        moreView = new BBDLNotificationMoreView(listView.getContext());
        moreView.findViewById(R.id.dl_more_comment).setOnClickListener(new LoadMoreClickListener(this));

        //adding foot view
        listView.addFooterView(moreView);
        // The footer is added before setAdapter because ListView on older Android releases rejects
        // addFooterView once an adapter is set.
        listView.setAdapter(adapter);
    }

    final void loadMoreItems()
    {
        int currentTime = TimeUtils.getCurrentSeconds();
        int lastTime = currentTime;
        // With no items, paging starts from the current time; otherwise it starts from the last
        // cell's timestamp, so a list ending at 1000 asks for getBefore(1000).
        if (items.size() > 0 ) {
            DailyNotificationCell firstItem = items.get(items.size() - 1);
            lastTime = firstItem.getData().getTimestamp();
        }

        List<BBDailyNotificationInfo> dailyNotificationInfoList = UserDatabase.getInstance().notificationDao.getBefore(lastTime);
        if(dailyNotificationInfoList != null && dailyNotificationInfoList.size() > 0)
        {
            for (BBDailyNotificationInfo info : dailyNotificationInfoList) {
                DailyNotificationCell cell = new DailyNotificationCell();
                cell.setData(info);
                items.add(cell);
            }
        }
        // The footer is removed whether or not anything was found, and only attachToListView adds
        // it back.
        listView.removeFooterView(moreView);
        scheduleRefresh();
    }

    public final void addItems(Collection<BBDailyNotificationInfo> list)
    {
        if (list != null && list.size() > 0) {

            List<Long> notificationIds = new ArrayList<Long>();

            for (BBDailyNotificationInfo info : list) {
                DailyNotificationCell cell = new DailyNotificationCell();
                cell.setData(info);
                // Besides appending, each notification id is collected so that the same ids can be
                // deleted from DailyLifeItemStore.
                items.add(cell);

                notificationIds.add(info.getNotificationId());
            }

            //remove these items from DailyLife
            DailyLifeItemStore.getInstance();
            DailyLifeItemStore.deleteByIds(notificationIds);

            //remove "load more" view
            if (UserDatabase.getInstance().notificationDao.count() == 0L) {
                // The footer goes only when the notification table is empty; while the table has
                // rows, it stays.
                listView.removeFooterView(moreView);
            }

            scheduleRefresh();

        } else {
            // hide "Loading more..." if there is no new data
            listView.removeFooterView(moreView);
            // An empty or null batch removes the footer and falls back to loadMoreItems, which
            // pages from the last cell's timestamp, or from now when items is empty.
            loadMoreItems();
        }
    }

    public final void clearAll()
    {
        items.clear();
        // Unlike every other change, this one notifies the adapter at once instead of through
        // scheduleRefresh.
        adapter.notifyDataSetChanged();
        listView.removeFooterView(moreView);

        UserDatabase.getInstance().notificationDao.clear();
    }

    public final void removeItemsByIds(List<Long> ids)
    {
        if(ids == null || ids.size() == 0)
            return;

        Iterator<DailyNotificationCell> iterator = items.iterator();

        while(iterator.hasNext())
        {
            DailyNotificationCell cell = iterator.next();
            Long itemId = cell.getData().getItemId();

            // The match is on each cell's item id, not its notification id, so every cell of a
            // listed item is removed.
            if (ids.contains(itemId))
            {
                iterator.remove();
            }
        }
        scheduleRefresh();
    }

    /**
     * remove item from the list view
     * @param itemId
     * @param removePost if true, we remove the Post as well,
     */
    public final void removeItemByItemId(long itemId, boolean removePost) {

        Iterator<DailyNotificationCell> iterator = items.iterator();

        while (iterator.hasNext())
        {
            DailyNotificationCell cell = iterator.next();

            // A cell goes when its item id matches and either its notification id differs from the
            // item id or removePost is true. For item 42, a cell with notification id 7 always
            // goes, but one with notification id 42 goes only when removePost is true.
            if (cell.getData().getItemId() == itemId &&
                    (cell.getData().getNotificationId()!=itemId||removePost) )
                iterator.remove();
        }

        scheduleRefresh();
    }

    public final void removeItemByNotificationId(long notificationId) {

        Iterator<DailyNotificationCell> iterator = items.iterator();

        while (iterator.hasNext())
        {
            DailyNotificationCell cell = iterator.next();

            if (cell.getData().getNotificationId() == notificationId) {
                iterator.remove();
                // The loop stops at the first match, so at most one cell is removed.
                break;
            }
        }

        scheduleRefresh();
    }

    public final void removeInvalidItems()
    {
        Iterator<DailyNotificationCell> iterator = items.iterator();

        while (iterator.hasNext())
        {

            DailyNotificationCell cell = iterator.next();

            //check whether this notification is still in the database
            boolean stillAlive = UserDatabase.getInstance().notificationDao.exists(cell.getData().getNotificationId());
            if (!stillAlive)
            {
                iterator.remove();
            }
        }
        
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if(delayedTaskRunner == null){
            delayedTaskRunner = new SingleSchedule();
        }

        // The first call creates the runner. Each change then hands it a new RefreshListTask with
        // a delay of 500.
        delayedTaskRunner.schedule(new RefreshListTask(this), 500);

    }

    public final void reloadFrom(BBDailyNotificationInfo notificationInfo) {
        if(notificationInfo != null)
        {
            int latestTime = notificationInfo.getTimestamp();
            // Reloading starts from the last cell's timestamp, or from the given notification's
            // timestamp when the list is empty.
            int lastTime = latestTime;
            if (items.size() > 0 ) {
                DailyNotificationCell firstItem = items.get(items.size() - 1);
                lastTime = firstItem.getData().getTimestamp();
            }
            //recreate the item list
            List<BBDailyNotificationInfo> dailyNotificationInfoList = UserDatabase.getInstance().notificationDao.getSince(lastTime);

            // Items is cleared first so the reloaded rows replace the old ones. If getSince
            // returns nothing, addItems falls through to loadMoreItems.
            items.clear();
            addItems(dailyNotificationInfoList);
        }
    }
}
