/*
 * Holds the notification rows shown in a ListView as a list of item hosts, filled from the daily
 * notification table in the database. attach must be called first, because it binds the adapter
 * and adds a "more" footer whose click appends read notifications. setData, addData and
 * loadAllNotifications fill the list, and they skip comment-type entries whose stored comment or
 * its item is missing. The remove methods filter the list by item id, by notification id or by
 * whether the row is still stored. Every change ends with the adapter being notified.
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
import com.veltenex.ui.base.ItemHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BBBuzzNotificationListViewHost
{
    ListView m_view;
    /**
     * The adapter reads this list directly, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    List<BBBuzzNotificationItemHost> m_notificationHosts = new ArrayList<BBBuzzNotificationItemHost>();
    BBNotificationViewAdapter m_notificationAdapter = new BBNotificationViewAdapter();
    private BBBuzzNotificationMoreView moreView;

    class BBNotificationViewAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return m_notificationHosts.size();
        }

        @Override
        public Object getItem(int position)
        {
            return m_notificationHosts.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0, so row ids cannot tell rows apart.
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ItemHost item = m_notificationHosts.get(position);
            // A host builds its UI only when no recycled view is offered; a recycled row is
            // rebound to the host at this position.
            if (convertView == null)
            {
                convertView = item.createUI(m_view.getContext());
            }
            item.onBindData(convertView);
            return convertView;
        }
    }

    public void attach(ListView m_view)
    {
        this.m_view = m_view;
        moreView = new BBBuzzNotificationMoreView(this.m_view.getContext());
        View v = moreView.findViewById(R.id.dl_more_comment);
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadAllNotifications();
            }
        });
        // The footer is added before setAdapter, so the ListView wraps the adapter together with
        // its footer.
        this.m_view.addFooterView(moreView);
        this.m_view.setAdapter(m_notificationAdapter);
    }

    final void loadAllNotifications()
    {
        // With no rows yet the query starts from Integer.MAX_VALUE; otherwise it starts from the
        // timestamp of the last host in the list.
        int ts = Integer.MAX_VALUE;
        if (this.m_notificationHosts.size() > 0)
        {
            ts = this.m_notificationHosts.get(this.m_notificationHosts.size() - 1).getData()
                    .getTimestamp();

        }
        List<BBBuzzNotificationInfo> infoList = DatabaseManager.getInstance().dailyNotificationInfoDao
                .getReadList(ts);
        if (infoList != null && infoList.size() > 0)
        {
            for (BBBuzzNotificationInfo info : infoList)
            {
                // Type 0 entries are comments. They are dropped when the comment row, or the item
                // it belongs to, is no longer in the database.
                if (info.getType() == 0)
                {
                    BBBuzzCommentInfo comment = DatabaseManager.getBuzzCommentDao()
                            .get(info.getNotificationId());
                    if (comment == null || comment.getItemInfo() == null)
                    {
                        continue;
                    }
                }
                BBBuzzNotificationItemHost host = new BBBuzzNotificationItemHost();
                host.setData(info);
                this.m_notificationHosts.add(host);
            }
        }
        // The footer is removed after one load, so the "more" action can be used only once per
        // attach.
        m_view.removeFooterView(moreView);

        refreshListView();
    }

    public void setData(Collection<BBBuzzNotificationInfo> notificationInfos)
    {
        // A null or empty collection skips this branch. The else branch then removes the footer
        // and loads read notifications instead.
        if (notificationInfos != null && notificationInfos.size() > 0)
        {
            List<Long> ids = new ArrayList<Long>();
            for (BBBuzzNotificationInfo info : notificationInfos)
            {
                if (info.getType() == 0)
                {
                    BBBuzzCommentInfo comment = DatabaseManager.getBuzzCommentDao()
                            .get(info.getNotificationId());
                    if (comment == null || comment.getItemInfo() == null)
                    {
                        continue;
                    }
                }
                BBBuzzNotificationItemHost host = new BBBuzzNotificationItemHost();
                host.setData(info);
                this.m_notificationHosts.add(host);
                ids.add(info.getNotificationId());
            }

            // Only the ids of entries actually added are passed on; skipped comment entries stay
            // with the recent manager.
            BBBuzzRecentManager.getInstance().removeList(ids);

            long count = DatabaseManager.getInstance().dailyNotificationInfoDao.getReadCount();
            // The footer stays only while there are read notifications that could still be loaded.
            if (count == 0)
            {
                m_view.removeFooterView(moreView);
            }
            refreshListView();
        }
        else
        {
            m_view.removeFooterView(moreView);
            loadAllNotifications();
        }
    }

    public void clear()
    {
        this.m_notificationHosts.clear();
        this.m_notificationAdapter.notifyDataSetChanged();
        this.m_view.removeFooterView(moreView);
        // Unlike reset, clear also removes the footer and deletes every stored daily notification
        // row.
        DatabaseManager.getInstance().dailyNotificationInfoDao.deleteAll();
    }

    public void onDestroy()
    {
        m_view = null;
    }

    public void reset()
    {
        m_notificationHosts.clear();
        m_notificationAdapter.notifyDataSetChanged();
    }

    public void removeByIdList(List<Long> ids)
    {
        if (ids == null || ids.size() == 0)
        {
            return;
        }

        Iterator<BBBuzzNotificationItemHost> it = m_notificationHosts.iterator();
        while (it.hasNext())
        {
            BBBuzzNotificationItemHost item = it.next();
            // Matches on item id, not notification id. Every host whose item id is in the list is
            // removed, which may be several per id.
            if (ids.contains(item.getData().getItemId()))
            {
                it.remove();
            }
        }
        refreshListView();
    }

    public void removeByItemId(long itemId, boolean useNotificationId)
    {
        Iterator<BBBuzzNotificationItemHost> it = m_notificationHosts.iterator();
        while (it.hasNext())
        {
            BBBuzzNotificationItemHost item = it.next();
            if (item.getData().getItemId() == itemId)
            {
                // Example with itemId 7: a host with item id 7 and notification id 9 is removed. A
                // host with both ids equal to 7 is kept when useNotificationId is false and
                // removed when it is true.
                if (item.getData().getNotificationId() == itemId && !useNotificationId)
                {
                }
                else
                {
                    it.remove();
                }
            }
        }
        refreshListView();
    }

    public void removeByNotificationId(long notificationId)
    {
        Iterator<BBBuzzNotificationItemHost> it = m_notificationHosts.iterator();
        while (it.hasNext())
        {
            BBBuzzNotificationItemHost item = it.next();
            if (item.getData().getNotificationId() == notificationId)
            {
                it.remove();
                // Only the first host with this notification id is removed; the loop stops there.
                break;
            }
        }
        refreshListView();
    }

    public void removeByUserId()
    {
        Iterator<BBBuzzNotificationItemHost> it = m_notificationHosts.iterator();
        while (it.hasNext())
        {
            BBBuzzNotificationItemHost item = it.next();
            // A host is removed when its notification id no longer exists in the daily table, so
            // this must run after the rows are deleted from the database.
            if (!DatabaseManager.getInstance().dailyNotificationInfoDao.isExist(item.getData().getNotificationId()))
            {
                it.remove();
            }
        }

        refreshListView();
    }

    private void refreshListView()
    {
        // The adapter reads m_notificationHosts, so the list is told of each change at once; a
        // list that laid out before being told would find its row count changed.
        m_notificationAdapter.notifyDataSetChanged();
    }

    public void addData(BBBuzzNotificationInfo info)
    {
        if (info == null)
        {
            return;
        }

        int itemTS = info.getTimestamp();

        // The new entry's own timestamp is used only when the list is empty; otherwise the query
        // starts from the last host's timestamp.
        int ts = itemTS;
        if (this.m_notificationHosts.size() > 0)
        {
            ts = this.m_notificationHosts.get(this.m_notificationHosts.size() - 1).getData()
                    .getTimestamp();

        }

        List<BBBuzzNotificationInfo> notificationList = DatabaseManager.getInstance().dailyNotificationInfoDao
                .getListGreaterOrEqual(ts);

        // The list is rebuilt from the query result rather than appended to. If the query returns
        // nothing, setData falls back to loadAllNotifications on the now-empty list, which starts
        // from Integer.MAX_VALUE.
        this.m_notificationHosts.clear();
        setData(notificationList);
    }
}
