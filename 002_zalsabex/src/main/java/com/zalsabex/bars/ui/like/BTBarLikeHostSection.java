/*
 * Rebuilds the rows of the like list from the owning BTBarLikeListView's loaded members, putting
 * the current user first when they have liked the thread.
 */
package com.zalsabex.bars.ui.like;

import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.base.ListSection;

class BTBarLikeHostSection extends ListSection<BTBarLikeItemHost> {
    
    final BTBarLikeListView listView;
    
    BTBarLikeHostSection(BTBarLikeListView view) {
        listView = view;
    }
    
    @Override
    public void reset() {
        super.reset();
        // The self row is added only when at least one like has loaded and the thread is marked
        // liked; the loop then skips the current user's id, so loaded [7, self, 9] becomes rows
        // self, 7, 9 with no repeat.
        if (m_hostList != null) {
            m_hostList.clear();

            /*
             * If I'm a liked user.
             */
            if (listView.mBTBarMemberLikeInfoList.size() > 0
                    && listView.mThreadInfo.getLiked() == DBBarThreadInfo.LIKED) {
                BTBarMemberLikeInfo selfInfo =
                        new BTBarMemberLikeInfo(listView.mThreadInfo.getBarId(), UserSession.userId,
                                listView.mThreadInfo.getThreadId());
                m_hostList.add(new BTBarLikeItemHost(selfInfo));
            }
            
            for (BTBarMemberLikeInfo memberInfo : listView.mBTBarMemberLikeInfoList) {
                if (memberInfo.getUserId() != UserSession.userId) {
                    m_hostList.add(new BTBarLikeItemHost(memberInfo));
                }
            }
            
        }
    }
}
