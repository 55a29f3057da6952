/*
 * Builds the row list for a club's buzz feed from posts in the local database. reset calls the
 * superclass and then fills m_hostList through one of two builders: members get their sticky posts
 * first and then the other posts, while non-members get the public posts. Each post becomes a row
 * through the tag-based host mapping. A notification row leads when there are unread messages, and
 * an empty-state row is added when the list is still empty. incrementPage only raises the fetch
 * size, so it shows on the next reset.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.ui.buzz.cell.BTBuzzNotificationItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzEmptyItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.Collections;
import java.util.List;

public class BTClubBuzzHostSection extends
		BaseListAdapter<BTClubBuzzBaseItemHost> {

	/**
	 * Passed as the last argument of each manager fetch; starts at 20 and grows by 20 per
	 * incrementPage, so after two calls a reset asks with 60.
	 */
	private int mPage = 20;
	private final int mClubId;
	
	public BTClubBuzzHostSection(int clubId) {
		mClubId = clubId;
	}
	
	@Override
	public void reset() {
		super.reset();
		BTClubInfo clubInfo = new BTClubInfo(mClubId);
		if (!clubInfo.isMemberMe()) {
			preparePublicList(Long.MAX_VALUE);
		} else {
			prepareList(Long.MAX_VALUE);
		}

	}
	
	public void incrementPage() {
		mPage += 20;
	}
	
	private void prepareList(long fromBuzzId) {
		List<BTClubBuzzItem> list = BTClubBuzzManager.getInstance().getBuzzPostsFromDB(mClubId, fromBuzzId, mPage);
		
		// The notification row reuses the first fetched post as its data, so it is left out when
		// the fetch is empty even if messages are unread.
		if (BTClubBuzzMyMessageItem.getUnreadCount(mClubId) > 0 && !list.isEmpty()) {
			BTClubBuzzBaseItemHost notificationHost = new BTBuzzNotificationItemHost();
			notificationHost.setData(list.get(0));
			m_hostList.add(notificationHost);
		}
		
		ClubBuzzPostDao postDao = DatabaseManager.getInstance().getClubBuzzPostDao();
		List<Long> stickyList = null;
		BTClubInfo clubInfo = new BTClubInfo(mClubId);
		if (clubInfo.isMemberMe()) {
			stickyList = LocalClubStorage.getInstance().getStickyList(mClubId);
			if (stickyList != null) {
				// Sorting and then reversing puts the sticky ids in descending order, e.g. [3, 9,
				// 5] becomes [9, 5, 3].
				Collections.sort(stickyList);
				Collections.reverse(stickyList);
				for (long post_id:stickyList) {
					BTClubBuzzItem item = new BTClubBuzzItem(postDao.get(mClubId, post_id));
					// A sticky id whose stored post is invalid, or whose type has no mapped host,
					// is dropped silently.
					if (item.isValid()) {
						BTClubBuzzBaseItemHost host = BTClubBuzzHostMapping.getInstance().createByTag(item.getHostType(), item);
						if (host == null) {
							continue;
						}
						host.setData(item);
						m_hostList.add(host);
					}
				}
			}
		}
		
		for (BTClubBuzzItem item:list) {
			// Posts already added as sticky rows are skipped here, so each post appears once.
			if (stickyList != null && stickyList.contains(item.getPostId())) {
				continue;
			}
			BTClubBuzzBaseItemHost host = BTClubBuzzHostMapping.getInstance().createByTag(item.getHostType(), item);
			if (host == null) {
				continue;
			}
			host.setData(item);
			
			m_hostList.add(host);
		}
		
		// Reached with an empty list only when no notification row and no post row was added, so
		// the empty-state row is then the only row.
		if (m_hostList.isEmpty()) {
			m_hostList.add(new BTClubBuzzEmptyItemHost());
		}
	}
	
	private void preparePublicList(long fromBuzzId) {
		List<BTClubBuzzItem> list = BTClubBuzzManager.getInstance().getPublicBuzzPostsFromDB(mClubId, fromBuzzId, mPage);
		
		if (BTClubBuzzMyMessageItem.getUnreadCount(mClubId) > 0 && !list.isEmpty()) {
			BTClubBuzzBaseItemHost notificationHost = new BTBuzzNotificationItemHost();
			notificationHost.setData(list.get(0));
			m_hostList.add(notificationHost);
		}
		
		ClubBuzzPostDao postDao = DatabaseManager.getInstance().getClubBuzzPostDao();
		
		for (BTClubBuzzItem item:list) {
			BTClubBuzzBaseItemHost host = BTClubBuzzHostMapping.getInstance().createByTag(item.getHostType(), item);
			if (host == null) {
				continue;
			}
			host.setData(item);
			
			m_hostList.add(host);
		}
		
		if (m_hostList.isEmpty()) {
			m_hostList.add(new BTClubBuzzEmptyItemHost());
		}
	}
	
}
