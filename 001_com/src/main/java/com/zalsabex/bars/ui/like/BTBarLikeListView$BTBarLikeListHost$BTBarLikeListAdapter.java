package com.zalsabex.bars.ui.like;

import android.content.Context;

import com.veltenex.ui.base.FollowingHotClickListener;
import com.veltenex.ui.base.FollowingLiveClickListener;

class BTBarLikeListView$BTBarLikeListHost$BTBarLikeListAdapter
extends FollowingLiveClickListener<BTBarLikeItemHost> {
    final BTBarLikeListView$BTBarLikeListHost host;

    BTBarLikeListView$BTBarLikeListHost$BTBarLikeListAdapter(BTBarLikeListView$BTBarLikeListHost bTBarLikeListHost) {
        this.host = bTBarLikeListHost;
    }

    @Override
    protected Context _getContext() {
        return this.host._getHostView().getActivity();
    }

    @Override
    protected FollowingHotClickListener<BTBarLikeItemHost> _getSection() {
        return this.host.m_section;
    }
}
