/*
 * Builds the ordered list of cell hosts for one club's buzz feed from local storage. reset clears
 * the base list, then fills it with the member feed or the public feed, depending on whether the
 * current user is a member. Both feeds fetch up to mPage posts. They put a notification cell first
 * when there are unread messages and posts exist, and add an empty-feed cell when nothing was
 * added. The member feed also puts the club's sticky posts first and leaves them out of the
 * regular part. incrementPage only grows the page size, so it takes effect on the next reset.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.ui.buzz.cell.BTBuzzNotificationItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzEmptyItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.veltenex.ui.base.BaseHostListSection;

import java.util.Collections;
import java.util.List;

public class BTClubBuzzHostSection extends
        BaseHostListSection<BTClubBuzzBaseItemHost> {

    /**
     * Posts per fetch: 20 at first, then 40, 60 and so on after each incrementPage; reset does not
     * set it back.
     */
    private int mPage = 20;

    private final int mClubId;

    public BTClubBuzzHostSection(int clubId) {
        super();
        mClubId = clubId;
    }

    @Override
    public void reset() {
        super.reset();
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        if (!clubInfo.isMemberMe()) {
            // Both branches always start from Long.MAX_VALUE, so loading more is done by a larger
            // mPage and a full rebuild, not by moving the start id.
            preparePublicList(Long.MAX_VALUE);
        } else {
            prepareList(Long.MAX_VALUE);
        }
    }

    public void incrementPage() {
        mPage += 20;
    }

    private void prepareList(long fromPostID) {

        List<BTClubBuzzItem> clubBuzzList = BTClubBuzzManager.getInstance()
                .getBuzzPostsFromDB(mClubId, fromPostID, mPage);

        int unread = BTClubBuzzMyMessageItem.getUnreadCount(mClubId);
        // The notification cell is bound to the first fetched post; with unread messages but no
        // posts it is not added.
        if (unread > 0 && !clubBuzzList.isEmpty()) {
            BTBuzzNotificationItemHost hostItem = new BTBuzzNotificationItemHost();
            hostItem.setData(clubBuzzList.get(0));
            m_hostList.add(hostItem);
        }
        
        List<Long> stickyIDList = null;

        ClubBuzzPostDao clubBuzzPostDao = DatabaseManager.getInstance()
                .getClubBuzzPostDao();

        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        if (clubInfo.isMemberMe()) {

            stickyIDList = LocalClubStorage.getInstance().getStickyList(mClubId);

            if (stickyIDList != null) {
                // newest sticky posts first
                Collections.sort(stickyIDList);
                Collections.reverse(stickyIDList);
                for (Long stickyID : stickyIDList) {
                    DBClubBuzzPost dbBuzzPost = clubBuzzPostDao.get(mClubId, stickyID);
                    BTClubBuzzItem item = new BTClubBuzzItem(dbBuzzPost);
                    // Sticky ids whose stored post does not make a valid item are skipped, as are
                    // types with no mapped host.
                    if (item.isValid()) {
                        BTClubBuzzBaseItemHost hostItem = (BTClubBuzzBaseItemHost) BTClubBuzzHostMapping
                                .getInstance().createByTag(item.getHostType(), item);
                        if (hostItem != null) {
                            hostItem.setData(item);
                            m_hostList.add(hostItem);
                        }
                    }
                }
            }
        }
        for (BTClubBuzzItem item : clubBuzzList) {
            // Posts already shown as sticky are left out here so each appears once. Example:
            // sticky [12] and fetched [14, 12, 11] give 12, 14, 11 after any notification cell.
            if (stickyIDList == null || !stickyIDList.contains(item.getPostId())) {
                BTClubBuzzBaseItemHost hostItem = (BTClubBuzzBaseItemHost) BTClubBuzzHostMapping
                        .getInstance().createByTag(item.getHostType(), item);
                if (hostItem != null) {
                    hostItem.setData(item);
                    m_hostList.add(hostItem);
                }
            }
        }

        // The empty cell also appears when posts were fetched but none of their types had a mapped
        // host.
        if (m_hostList.isEmpty()) {
            m_hostList.add(new BTClubBuzzEmptyItemHost());
        }
    }

    private void preparePublicList(long fromPostID) {

        List<BTClubBuzzItem> clubBuzzList = BTClubBuzzManager.getInstance()
                .getPublicBuzzPostsFromDB(mClubId, fromPostID, mPage);

        int unread = BTClubBuzzMyMessageItem.getUnreadCount(mClubId);
        if (unread > 0 && !clubBuzzList.isEmpty()) {
            BTBuzzNotificationItemHost hostItem = new BTBuzzNotificationItemHost();
            hostItem.setData(clubBuzzList.get(0));
            m_hostList.add(hostItem);
        }

        ClubBuzzPostDao clubBuzzPostDao = DatabaseManager.getInstance()
                .getClubBuzzPostDao();

        // The public feed has no sticky section; every fetched post with a mapped host is added in
        // fetch order.
        for (BTClubBuzzItem item : clubBuzzList) {
            BTClubBuzzBaseItemHost hostItem = (BTClubBuzzBaseItemHost) BTClubBuzzHostMapping
                    .getInstance().createByTag(item.getHostType(), item);
            if (hostItem != null) {
                hostItem.setData(item);
                m_hostList.add(hostItem);
            }
        }

        if (m_hostList.isEmpty()) {
            m_hostList.add(new BTClubBuzzEmptyItemHost());
        }
    }

}
