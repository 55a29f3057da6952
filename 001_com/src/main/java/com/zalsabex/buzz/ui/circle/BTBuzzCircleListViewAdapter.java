/*
 * Feeds the circle list from the host's item section and uses the host view's activity as the
 * context, so the host must create its section before the list asks for rows.
 */
package com.zalsabex.buzz.ui.circle;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

class BTBuzzCircleListViewAdapter extends SectionAdapter {

    final BTBuzzPostCircleViewHost host;

    BTBuzzCircleListViewAdapter(BTBuzzPostCircleViewHost host) {
        this.host = host;
    }

    @Override
    protected Section _getSection() {
        return host.m_itemSection;
    }

    @Override
    protected Context _getContext() {
        return host._getHostView().getActivity();
    }

}
