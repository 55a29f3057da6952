/*
 * Keeps the ordered list of notification item hosts that backs a ListView through an inner
 * adapter, and offers ways to fill and prune it. setData appends unread notifications and clears
 * their ids from the recent manager. Tapping the footer appends read ones, passing the last row's
 * timestamp to the read query. Type 0 notifications are skipped when their comment or its item
 * cannot be found. attach must run before setData, addData or clear, because these reach the
 * ListView and its footer.
 */
package com.zalsabex.buzz.ui.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzRecentManager;
import com.zalsabex.buzz.ui.notification.cell.BBBuzzNotificationItemHost;
import com.zalsabex.buzz.ui.notification.cell.BBBuzzNotificationMoreView;
import com.veltenex.ui.base.BaseItemHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the notification rows for a ListView, plus a "more" footer that loads older, already-read
 * notifications.
 */
public class BBBuzzNotificationListViewHost {
    ListView m_view;
    private BBBuzzNotificationMoreView moreView;

    /**
     * Holds the rows in display order; the last entry's timestamp is the cursor used by
     * loadAllNotifications and addData.
     */
    List<BBBuzzNotificationItemHost> m_notificationHosts = new ArrayList<BBBuzzNotificationItemHost>();
    BBNotificationViewAdapter m_notificationAdapter = new BBNotificationViewAdapter();

    /**
     * The footer is added before setAdapter, which older Android versions require for a footer to
     * appear.
     */
    public void attach(ListView notificationView) {
        m_view = notificationView;
        moreView = new BBBuzzNotificationMoreView(m_view.getContext());
        moreView.findViewById(R.id.dl_more_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAllNotifications();
            }
        });
        m_view.addFooterView(moreView);
        m_view.setAdapter(m_notificationAdapter);
    }

    /**
     * The cursor is Integer.MAX_VALUE when the list is empty, otherwise the last row's timestamp.
     * Loaded rows are appended, and the footer is removed afterwards whether or not anything came
     * back, so it loads only once.
     */
    final void loadAllNotifications(){
        int lastId = Integer.MAX_VALUE;
        if(m_notificationHosts.size()> 0)
            lastId = m_notificationHosts.get(m_notificationHosts.size() - 1).getData().getTimestamp();

        List<BBBuzzNotificationInfo> tmp = DatabaseManager.getInstance().dailyNotificationInfoDao.getReadList(lastId);

        if (tmp != null && tmp.size() > 0){
            for (BBBuzzNotificationInfo info : tmp) {
                // Type 0 notifications refer to a comment; if that comment or its item is gone,
                // the row is dropped.
                if(info.getType() == 0)
                {
                    BBBuzzCommentInfo comment = DatabaseManager.getBuzzCommentDao().get(info.getNotificationId());
                    if(comment == null || comment.getItemInfo() == null)
                        continue;
                }

                BBBuzzNotificationItemHost item = new BBBuzzNotificationItemHost();

                item.setData(info);
                m_notificationHosts.add(item);
            }
        }


        m_view.removeFooterView(moreView);
        refreshListView();
    }

    /**
     * Appends rather than replaces, so a caller that wants a fresh list clears m_notificationHosts
     * first, as addData does.
     */
    public void setData(Collection<BBBuzzNotificationInfo> data) {
        if (data != null && data.size() > 0) {
            List<Long> removeList = new ArrayList<Long>();
            for (BBBuzzNotificationInfo unreadInfo : data) {
                if(unreadInfo.getType() == 0) {
                    BBBuzzCommentInfo comment = DatabaseManager.getBuzzCommentDao().get(unreadInfo.getNotificationId());
                    if (comment == null || comment.getItemInfo() == null)
                        continue;
                }

                BBBuzzNotificationItemHost item = new BBBuzzNotificationItemHost();
                item.setData(unreadInfo);
                m_notificationHosts.add(item);

                // Only ids of rows actually added reach BBBuzzRecentManager.removeList; skipped
                // type 0 notifications stay there.
                removeList.add(unreadInfo.getNotificationId());
            }

            BBBuzzRecentManager.getInstance().removeList(removeList);

            long readCount = DatabaseManager.getInstance().dailyNotificationInfoDao.getReadCount();

            // With no read notifications stored, the footer has nothing to load, so it is removed.
            if (readCount == 0) {
                m_view.removeFooterView(moreView);
            }

            refreshListView();
        } else {
            m_view.removeFooterView(moreView);
            loadAllNotifications();
        }
    }

    /**
     * Unlike reset, this also deletes every stored notification and removes the footer.
     */
    public void clear() {
        m_notificationHosts.clear();
        m_notificationAdapter.notifyDataSetChanged();
        m_view.removeFooterView(moreView);
        DatabaseManager.getInstance().dailyNotificationInfoDao.deleteAll();
    }

    /**
     * Only the ListView reference is dropped; calls that reach m_view need a new attach
     * afterwards.
     */
    public void onDestroy() {
        m_view = null;
    }

    /**
     * Unlike clear, this leaves storage and the footer untouched.
     */
    public void reset() {
        m_notificationHosts.clear();
        m_notificationAdapter.notifyDataSetChanged();
    }

    /**
     * Matches on item id, not notification id, so every row for a listed item is removed; null or
     * empty input returns without refreshing.
     */
    public void removeByIdList(List<Long>    idList) {
        if (idList == null || idList.size() == 0)
            return;

        Iterator<BBBuzzNotificationItemHost> iter = m_notificationHosts.iterator();
        while (iter.hasNext()) {
            if (idList.contains(iter.next().getData().getItemId())) {
                iter.remove();
            }
        }
        refreshListView();
    }

    /**
     * Removes rows for itemId except one whose notification id equals the item id, which goes only
     * when removeComment is true. For itemId 7, a row with notification id 12 is removed, while a
     * row with notification id 7 stays when removeComment is false.
     */
    public void removeByItemId(long itemId, boolean removeComment) {
        Iterator<BBBuzzNotificationItemHost> iter = m_notificationHosts.iterator();
        while (iter.hasNext()) {
            BBBuzzNotificationItemHost host = iter.next();
            if (host.getData().getItemId() == itemId && ( host.getData().getNotificationId() != itemId || removeComment)) {
                iter.remove();
            }
        }

        refreshListView();
    }

    /**
     * Stops at the first match, so at most one row is removed; the list is refreshed even when
     * nothing matched.
     */
    public void removeByNotificationId(long notificationId) {
        Iterator<BBBuzzNotificationItemHost> iter = m_notificationHosts.iterator();
        while (iter.hasNext()) {
            if (iter.next().getData().getNotificationId() == notificationId) {
                iter.remove();

                break;
            }
        }

        refreshListView();
    }

    /**
     * Drops rows whose notification no longer exists in storage, with one lookup per row.
     */
    public void removeByUserId() {
        Iterator<BBBuzzNotificationItemHost> iter = m_notificationHosts.iterator();
        while (iter.hasNext()) {
            BBBuzzNotificationItemHost itemhost = iter.next();

            if (!DatabaseManager.getInstance().dailyNotificationInfoDao.isExist(itemhost.getData().getNotificationId()))
                iter.remove();
        }

        refreshListView();
    }

    /**
     * The adapter reads m_notificationHosts, so the list is told of each change at once; a list
     * that laid out before being told would find its row count changed.
     */
    private void refreshListView() {
        m_notificationAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds from storage instead of inserting info: the query starts at the last row's
     * timestamp, or at info's own when the list is empty. If the rows end at 500, everything
     * stored at 500 or later replaces them, and an empty result makes setData load read
     * notifications instead. Null info does nothing.
     */
    public void addData(BBBuzzNotificationInfo info){
        if(info != null){
            int lastTimeStamp = info.getTimestamp();
            if(m_notificationHosts.size() > 0)
                lastTimeStamp =  m_notificationHosts.get(m_notificationHosts.size() - 1).getData().getTimestamp();
            List<BBBuzzNotificationInfo> tmp = DatabaseManager.getInstance().dailyNotificationInfoDao.getListGreaterOrEqual(lastTimeStamp);
            m_notificationHosts.clear();
            setData(tmp);
        }
    }

    /**
     * Reads m_notificationHosts directly, so the ListView sees the list as it was at the last
     * notifyDataSetChanged.
     */
    class BBNotificationViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return m_notificationHosts.size();
        }

        @Override
        public Object getItem(int i) {
            return m_notificationHosts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Reuses a recycled row view when one is offered and otherwise creates one through the
         * host's createUI. The row's data is always rebound, so a reused view shows the right
         * notification.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            BaseItemHost sourceView = m_notificationHosts.get(i);

            if (view == null) {
                view = sourceView.createUI(m_view.getContext());
            }

            sourceView.onBindData(view);

            return view;
        }
    }
}
