/*
 * Connects the likes section to its adapter. The section is created before the adapter that reads
 * it, and getCount reports 0 when there is no section.
 */
package com.zalsabex.bars.ui.like;

import com.veltenex.ui.base.ListViewPresenter;

class BTBarLikeListView$BTBarLikeListHost
extends ListViewPresenter {
    final BTBarLikeListView likeListView;

    public BTBarLikeListView$BTBarLikeListHost(BTBarLikeListView bTBarLikeListView) {
        this.likeListView = bTBarLikeListView;
        this.m_section = new BTBarLikeListView$BTBarLikeHostSection(bTBarLikeListView);
        this.m_adapter = new BTBarLikeListView$BTBarLikeListHost$BTBarLikeListAdapter(this);
    }

    public int getCount() {
        return this.m_section != null ? this.m_section.getCount() : 0;
    }

}
