/*
 * Adapter over the GroupListHost's section, taking its context from the host view's activity and
 * its rows from host.m_section.
 */
package com.zalsabex.ui.view.chat.create.group;

import android.content.Context;

import com.zalsabex.ui.view.buzz.post.privacy.ShareUserItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class GroupListAdapter extends SectionAdapter<ShareUserItem> {
    final GroupListHost host;

    private GroupListAdapter(GroupListHost host) {
        super();
        this.host = host;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    GroupListAdapter(GroupListHost host, byte unused) {
        this(host);
    }

    @Override
    protected Context _getContext() {
        return host._getHostView().getActivity();
    }

    @Override
    protected Section<ShareUserItem> _getSection() {
        return host.m_section;
    }

    /**
     * Android's ListView expects every value from getItemViewType to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }
}
