/*
 * Rebuilds the like rows from the parent view's member list each time reset runs. When the thread
 * is marked liked and the list has entries, the current user is put first. Every other member
 * follows in list order. Nothing is built when the host list is null.
 */
package com.zalsabex.bars.ui.like;

import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.base.ListSection;

class BTBarLikeListView$BTBarLikeHostSection
extends ListSection<BTBarLikeItemHost> {
    final BTBarLikeListView likeListView;

    BTBarLikeListView$BTBarLikeHostSection(BTBarLikeListView bTBarLikeListView) {
        this.likeListView = bTBarLikeListView;
    }

    @Override
    public void reset() {
        super.reset();
        if (this.m_hostList != null) {
            this.m_hostList.clear();
            // the current user goes first when they liked the thread
            if (this.likeListView.mBTBarMemberLikeInfoList.size() > 0 && this.likeListView.mThreadInfo.getLiked() == DBBarThreadInfo.LIKED) {
                this.m_hostList.add(new BTBarLikeItemHost(new BTBarMemberLikeInfo(this.likeListView.mThreadInfo.getBarId(), UserSession.currentUserId.intValue(), this.likeListView.mThreadInfo.getThreadId())));
            }
            for (BTBarMemberLikeInfo bTBarMemberLikeInfo : this.likeListView.mBTBarMemberLikeInfoList) {
                // The current user is skipped here, so they appear at most once. If the thread is
                // not marked LIKED, they do not appear at all.
                if (bTBarMemberLikeInfo.getUserId() == UserSession.currentUserId.intValue()) continue;
                this.m_hostList.add(new BTBarLikeItemHost(bTBarMemberLikeInfo));
            }
        }
    }
}
