package com.zalsabex.buzz.ui.circle;

import android.content.Context;

import com.veltenex.ui.base.BaseSection;
import com.veltenex.ui.base.BaseSectionAdapter;

/**
 * Adapter whose rows come from the host's section, read on each call so a reset is picked up.
 */
class BTBuzzCircleListViewAdapter extends BaseSectionAdapter {

    final BTBuzzPostCircleViewHost host;

    BTBuzzCircleListViewAdapter(BTBuzzPostCircleViewHost host) {
        this.host = host;
    }

    @Override
    protected BaseSection _getSection() {
        return host.m_itemSection;
    }

    @Override
    protected Context _getContext() {
        // Row views are built with the host view's activity as context.
        return host._getHostView().getActivity();
    }

}
