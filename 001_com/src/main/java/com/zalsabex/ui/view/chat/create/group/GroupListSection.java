/*
 * Rebuilds the group list on reset in two passes. The first adds recent chat sessions that match a
 * known discussion, in recent order; the second adds every remaining active discussion. A map used
 * as a set tracks added ids so the second pass repeats none of them.
 */
package com.zalsabex.ui.view.chat.create.group;

import com.zalsabex.ui.view.buzz.circle.group.GroupListItem;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.HashMap;
import java.util.List;

/**
* Lists discussion groups, the recently chatted ones first
*/
final class GroupListSection extends BaseListAdapter {
    final BTGroupListView listView;

    private GroupListSection(BTGroupListView listView) {
        super();
        this.listView = listView;
    }

    GroupListSection(BTGroupListView listView, byte unused) {
        this(listView);
    }

    @Override
    public void reset() {
        super.reset();
        // Example: recent ids 7 and 3, discussions 3, 5, 7 and 9 with 9 inactive, gives rows 7, 3,
        // 5. The first pass does not check isActive, so a recent but inactive group is still
        // listed.
        HashMap<Long, Void> pendingList = new HashMap();
        List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();
        for (BBRecentInfo recentInfo : recentList) {
            // Each recent session id must parse as a long, or NumberFormatException ends the
            // reset.
            long discussionId = Long.parseLong(recentInfo.getNumericSessionId());
            if (DiscussionInfoManager.getInstance().containsDiscussion(Long.valueOf(discussionId))) {
                GroupListItem item = new GroupListItem();
                item.setData(DiscussionInfoManager.getInstance().getItem(discussionId));
                m_hostList.add(item);
                pendingList.put(discussionId, null);
            }
        }
        for (long id : DiscussionInfoManager.getInstance().getDiscussionIds()) {
            if (DiscussionInfoManager.getInstance().getItem(id).isActive() && !pendingList.containsKey(id)) {
                GroupListItem item = new GroupListItem();
                item.setData(DiscussionInfoManager.getInstance().getItem(id));
                m_hostList.add(item);
                pendingList.put(id, null);
            }
        }
    }
}
