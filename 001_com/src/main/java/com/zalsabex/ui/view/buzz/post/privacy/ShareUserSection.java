/*
 * Builds the share list rows each time reset runs, reading the daily item fresh from
 * DailyLifeManager. Mentioned users come first in their listed order, followed by shared users not
 * already added. Each user is wrapped in a ShareUserItem holding cached user info.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.HashMap;
import java.util.List;

/**
* this is where you feed your data.
*/
final class ShareUserSection extends BaseListAdapter<ShareUserItem> {

    final BTBuzzPrivacyListView view;

    private ShareUserSection(BTBuzzPrivacyListView listView) {
        view = listView;
    }

    ShareUserSection(BTBuzzPrivacyListView listView, byte unused) {
        this(listView);
    }

    @Override
    public final void reset() {
        super.reset();
        // Used as a set of user ids already added; every value put into it is null.
        HashMap<Integer, Object> duplicationChecker = new HashMap<Integer, Object>();
        
        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo dailyItemInfo = DailyLifeManager.getItemById(view.dailyItemId);
        List<Integer> mentionIds = dailyItemInfo.getMentionUserIds();
        
        if (mentionIds != null) {
            // Mention ids are recorded but not checked against the set, so a repeated mention
            // gives a repeated row.
            for (Integer userId : mentionIds) {
            	ShareUserItem item = new ShareUserItem();
            	item.setData(UserInfoManager.getInstance().getUserInfo(userId));
            	m_hostList.add(item);
            	duplicationChecker.put(userId, null);
            }
        }
        List<Integer> shareUserIds = dailyItemInfo.getShareUserIds();
        if (shareUserIds != null) {
            for (Integer userId : shareUserIds) {
            	// Example: mentions [7, 3] and shares [3, 9, 9] produce rows for 7, 3 and 9.
            	if (!duplicationChecker.containsKey(userId)) {
                	ShareUserItem item = new ShareUserItem();
                	item.setData(UserInfoManager.getInstance().getUserInfo(userId));
                	m_hostList.add(item);
                	duplicationChecker.put(userId, null);            		
            	}
            }
        }
    }
}
