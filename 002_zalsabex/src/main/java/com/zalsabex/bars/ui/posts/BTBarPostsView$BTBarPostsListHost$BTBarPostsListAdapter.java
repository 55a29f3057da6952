/*
 * Adapter that holds no data of its own: it gets its context from the host view's activity and its
 * section from the host's m_section on each call, so it always reads whatever section the host
 * holds at that moment.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.ui.posts.cells.BTBarPostBaseItemHost;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

class BTBarPostsView$BTBarPostsListHost$BTBarPostsListAdapter extends SectionAdapter<BTBarPostBaseItemHost> {

    final BTBarPostsView$BTBarPostsListHost listHost;

    BTBarPostsView$BTBarPostsListHost$BTBarPostsListAdapter(BTBarPostsView$BTBarPostsListHost barPostsListHost) {
        super();
        this.listHost = barPostsListHost;
    }

    protected Context _getContext() {
        return listHost._getHostView().getActivity();
    }

    protected Section<BTBarPostBaseItemHost> _getSection() {
        return listHost.m_section;
    }

    public int getViewTypeCount() {
        // Fixed at four, so any view type that items report must fall in the range 0 to 3, as the
        // Android Adapter contract requires.
        return 4;
    }
}
