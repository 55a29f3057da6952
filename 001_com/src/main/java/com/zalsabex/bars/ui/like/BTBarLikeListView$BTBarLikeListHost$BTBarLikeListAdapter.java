/*
 * Feeds the likes list. The context comes from the host view's activity, and the rows come from
 * the host's section, so rebuilding that section changes what the adapter shows.
 */
package com.zalsabex.bars.ui.like;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

class BTBarLikeListView$BTBarLikeListHost$BTBarLikeListAdapter
extends SectionAdapter<BTBarLikeItemHost> {
    final BTBarLikeListView$BTBarLikeListHost host;

    BTBarLikeListView$BTBarLikeListHost$BTBarLikeListAdapter(BTBarLikeListView$BTBarLikeListHost bTBarLikeListHost) {
        this.host = bTBarLikeListHost;
    }

    @Override
    protected Context _getContext() {
        return this.host._getHostView().getActivity();
    }

    @Override
    protected Section<BTBarLikeItemHost> _getSection() {
        return this.host.m_section;
    }
}
