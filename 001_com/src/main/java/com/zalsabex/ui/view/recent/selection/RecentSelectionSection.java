/*
 * List adapter that fills the selection list from the recent-chat list. Each recent's metatag
 * picks a loader: chat parses an int buddy id, discussion a long group id, club an int club id. A
 * loader returns a binder item only when the buddy is cached, the discussion is known or the user
 * is a club member; otherwise it returns null and the entry is skipped. reset loads every recent,
 * while performFilter keeps only those whose lowercased display name contains the filter text and
 * adds a NoResultItem if none match.
 */
package com.zalsabex.ui.view.recent.selection;

import android.text.TextUtils;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubItem;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.recent.selection.binder.RecentBuddyBinder;
import com.zalsabex.ui.view.recent.selection.binder.RecentClubBinder;
import com.zalsabex.ui.view.recent.selection.binder.RecentGroupBinder;
import com.zalsabex.ui.view.selection.noresult.BaseNoResultItem;
import com.zalsabex.ui.view.selection.noresult.NoResultItem;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.List;

final class RecentSelectionSection extends BaseListAdapter<BaseNoResultItem> {
    final BBRecentMultiSelectView view;

    RecentSelectionSection(BBRecentMultiSelectView view) {
        this.view = view;
    }

    @Override
    public final void reset() {
        // Entries are appended after the base reset; a null or empty recent list adds nothing.
        super.reset();
        final List<BBRecentInfo> recents = RecentChatManager.getInstance().getRecentList();
        if (recents == null || recents.isEmpty()) {
            return;
        }

        for (BBRecentInfo recent : recents) {
            BaseNoResultItem recentItem = null;
            // The three metatag checks are separate ifs; a metatag matching none leaves recentItem
            // null, so the entry is skipped.
            if (recent.getMetatag().equals("chat")) {
                int buddyId = Integer.parseInt(recent.getNumericSessionId());
                recentItem = loadChatItem(buddyId);
            }

            if (recent.getMetatag().equals("discussion")) {
                long groupId = Long.parseLong(recent.getNumericSessionId());
                recentItem = loadDiscussionItem(groupId);
            }

            if (recent.getMetatag().equals("club")) {
                int clubId = Integer.parseInt(recent.getNumericSessionId());
                recentItem = loadClubItem(clubId);
            }

            if(recentItem != null)
                m_hostList.add(recentItem);
        }
    }

    @Override
    public final void performFilter(String filterStr) {
        super.performFilter(filterStr);
        final List<BBRecentInfo> recents = RecentChatManager.getInstance().getRecentList();
        if (recents == null || recents.isEmpty()) {
            return;
        }

        for (BBRecentInfo recent : recents) {
            BaseNoResultItem recentItem = null;
            boolean isResult = false;
            // A null or empty display name never matches the filter.
            if (!TextUtils.isEmpty(displayNameOf(recent))) {
                // Only the name is lowercased and filterStr is used as given, e.g. "ann" matches
                // "Anna" but "Ann" does not.
                isResult = displayNameOf(recent).toLowerCase().contains(filterStr);
            }

            if (recent.getMetatag().equals("chat") && isResult) {
                int buddyId = Integer.parseInt(recent.getNumericSessionId());
                recentItem = loadChatItem(buddyId);
            }

            if (recent.getMetatag().equals("discussion") && isResult) {
                long groupId = Long.parseLong(recent.getNumericSessionId());
                recentItem = loadDiscussionItem(groupId);
            }

            if (recent.getMetatag().equals("club") && isResult) {
                int clubId = Integer.parseInt(recent.getNumericSessionId());
                recentItem = loadClubItem(clubId);
            }

            if(recentItem != null)
                m_hostList.add(recentItem);
        }

        // The early return above skips this, so an empty recent list gets no NoResultItem; a
        // non-empty list with no matches gets exactly one.
        if (m_hostList.size() == 0) {
            m_hostList.add(new NoResultItem());
        }
    }

    /**
     * Returns a buddy binder only when BuddyCache holds the id as a buddy, otherwise null.
     */
    private static BaseNoResultItem loadChatItem(int buddyId) {
        BaseNoResultItem recentItem = null;
        if (BuddyCache.getInstance().isBuddy(buddyId)) {
            BuddyItem buddyItem = new BuddyItem(BuddyCache.getInstance().getBuddy(buddyId));
            RecentBuddyBinder bBinder = new RecentBuddyBinder();
            bBinder.setData(buddyItem);
            recentItem = bBinder;
        }

        return recentItem;
    }

    private static BaseNoResultItem loadDiscussionItem(long groupId) {
        BaseNoResultItem recentItem = null;
        // Returns a group binder only for a discussion the manager knows, otherwise null.
        if (DiscussionInfoManager.getInstance().containsDiscussion(Long.valueOf(groupId))) {
            DiscussionHolder group = DiscussionHolder.loadById(groupId);
            GroupItem groupItem = new GroupItem(group);
            RecentGroupBinder gBinder = new RecentGroupBinder();
            gBinder.setData(groupItem);
            recentItem = gBinder;
        }

        return recentItem;
    }

    private static BaseNoResultItem loadClubItem(int clubId) {
        BaseNoResultItem recentItem = null;
        // This instance only checks membership; a second BTClubInfo is built for the item itself.
        BTClubInfo clubInfo = new BTClubInfo(clubId);
        if (clubInfo.isMemberMe()) {
            ClubItem clubItem = new ClubItem(new BTClubInfo(clubId));
            RecentClubBinder cBinder = new RecentClubBinder();
            cBinder.setData(clubItem);
            recentItem = cBinder;
        }

        return recentItem;
    }

    /**
     * Looks up the name for each metatag; any other metatag returns null.
     */
    private static String displayNameOf(BBRecentInfo recent) {
        String displayName = null;
        if (recent.getMetatag().equals("chat")) {
            int buddyId = Integer.parseInt(recent.getNumericSessionId());
            displayName = UserInfoManager.getInstance().getUserInfo(buddyId).getDisplayName();
        }

        if (recent.getMetatag().equals("discussion")) {
            long groupId = Long.parseLong(recent.getNumericSessionId());
            DiscussionHolder group = DiscussionInfoManager.getInstance().getItem(groupId);
            displayName = group.getDisplayTitle();
        }

        if (recent.getMetatag().equals("club")) {
            int clubId = Integer.valueOf(recent.getNumericSessionId());
            BTClubInfo clubInfo = new BTClubInfo(clubId);
            displayName = clubInfo.getName();
        }

        return displayName;
    }
}
