/*
 * Builds the rows of the public-account list in m_hostList. loadServiceUser clears the rows, puts
 * the searched account first if UserInfoManager marks it as a service, then appends the
 * recommendations. loadRecommended appends a recommended header followed by one row per listed id.
 * Neither method notifies the adapter; PublicAccountListHost does that after calling them.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PaRecommendManager;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.ContactHeaderCell;
import com.zalsabex.ui.view.contact.cell.UserContactCell;
import com.zalsabex.ui.view.contact.item.SeparatorItem;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecommendList extends BaseListAdapter<ContactCell> {
    public final void loadServiceUser(int userId) {
        // With no backing list, nothing happens at all, and no recommendations are added either.
        if (m_hostList != null) {
            m_hostList.clear();
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            // If the found user is not a service account, no top row is added and only the
            // recommendations follow, so the search shows no separate result.
            if (userInfo.isService()) {
                UserItem userItem = new UserItem(userInfo);
                UserContactCell cell = new UserContactCell();
                cell.setData(userItem);
                m_hostList.add(cell);
            }
            loadRecommended();
        }
    }

    public final void loadRecommended() {
        if (m_hostList != null) {
            ArrayList<Integer> userIdList = new ArrayList();
            userIdList.addAll(PaRecommendManager.getInstance().getRecommendedIds());
            // With no recommended ids, neither the header nor any rows are added, and the list may
            // end up empty.
            if (!userIdList.isEmpty()) {
                SeparatorItem separatorItem = new SeparatorItem(ResourceHelper.getString(R.string.label_recommended));
                ContactHeaderCell headerCell = new ContactHeaderCell();
                headerCell.setData(separatorItem);
                m_hostList.add(headerCell);
                Iterator<Integer> userIdIt = userIdList.iterator();

                // The outer loop runs only once, because the return follows the inner loop, which
                // walks every id.
                while(true) {
                    while(userIdIt.hasNext()) {
                        Integer userId = userIdIt.next();
                        // An id is listed only when BuddyCache.isService returns false for it. For
                        // example, with ids 5 and 7 and only 7 reported as a service, the list
                        // gets the header plus one row, for 5.
                        if (!BuddyCache.getInstance().isService(userId.intValue())) {
                            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId.intValue());
                            UserItem userItem = new UserItem(userInfo);
                            UserContactCell userCell = new UserContactCell();
                            userCell.setData(userItem);
                            m_hostList.add(userCell);
                        }
                    }

                    return;
                }
            }
        }
    }
}
