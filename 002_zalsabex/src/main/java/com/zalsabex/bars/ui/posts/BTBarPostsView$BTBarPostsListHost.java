/*
 * List presenter that builds a posts section for the given view and an adapter bound back to
 * itself; getCount reports zero while m_section is null.
 */
package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.base.ListViewPresenter;

class BTBarPostsView$BTBarPostsListHost extends ListViewPresenter {

    final BTBarPostsView postsView;

    public int getCount() {
        int i = 0;
        if (m_section != null) {
            i = m_section.getCount();
        }
        return i;
    }

    public BTBarPostsView$BTBarPostsListHost(BTBarPostsView postsView1) {
        super();
        postsView = postsView1;
        m_section = new BTBarPostsView$BTBarPostsHostSection(postsView1);
        // The adapter keeps this host and reads m_section through it, so replacing m_section later
        // changes what the adapter shows.
        m_adapter = new BTBarPostsView$BTBarPostsListHost$BTBarPostsListAdapter(this);
    }
}
