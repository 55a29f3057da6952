/*
 * Builds and holds the row list for the relate view, from recommended buddies or from pending
 * invites. attach binds it to a ListView and host, reload rebuilds the rows and notifies the
 * adapter, and detach drops both references.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.buddy.add.relate.invite.InviteSettingItem;
import com.zalsabex.ui.view.buddy.add.relate.recommend.RecommendBuddyItem;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.ui.base.ActivityHost;

import java.util.ArrayList;
import java.util.List;

public final class RelateListManager {
    private BaseAdapter adapter = new RelateAdapter(this);
    private ListView listView;
    ActivityHost host;
    private String filterType = "recommend";
    /**
     * Shared with RelateAdapter and the click handlers, which index it by list position. When the
     * invite settings row is present, it is always first.
     */
    List<RelateItem> items = new ArrayList<RelateItem>();

    protected final void setActivityType(final String type) {
        this.filterType = type;
    }

    public final void attach(ListView lv, ActivityHost h) {
        this.host = h;
        this.listView = lv;
        this.listView.setOnItemClickListener(new RelateItemClickHandler(this));
        this.listView.setAdapter(adapter);
    }

    public final void detach() {
        host = null;
        listView = null;
    }


    /**
     * Rebuilds from scratch. For example, with "invite", the preference on and three buddies of
     * whom one is banned, the list ends with three rows: the settings row and two buddies. An
     * unknown type leaves the list empty.
     */
    public final void reload() {
        items.clear();
        List<BBExtraBuddyInfo> buddyList = null;
        if (filterType.equals("recommend")) {
            BuddyManager.getInstance();
            buddyList = BuddyManager.getSortedExtraBuddies();
        } else if (filterType.equals("invite")) {
            buddyList = BuddyManager.getInstance().getExtraBuddyList();
        }
        if (filterType.equals("invite") &&
                NotificationPrefs.getInstance()._getBoolean("notification", true)) {
            items.add(new InviteSettingItem());
        }
        if (buddyList != null) {
            for (BBExtraBuddyInfo m : buddyList) {
                if (UserInfoManager.getInstance().getUserInfo(m.getUserId()).isUserBanned()) {
                    continue;
                }
                RecommendBuddyItem item = new RecommendBuddyItem(m);
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Dereferences the row's userInfo, so it suits only rows that have one;
     * RelateItemLongClickHandler checks that before a delete can reach here.
     */
    public final int getUserIdAt(final int position) {
        return items.get(position).userInfo.getUserId();
    }
}
