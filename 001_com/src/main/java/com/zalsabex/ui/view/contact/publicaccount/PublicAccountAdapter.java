/*
 * Feeds the host's section of contact cells into the list and implements fast-scroll indexing by
 * delegating to the shared ContactIndexManager. PublicAccountSection fills that manager with the
 * position of each letter header during reset.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.content.Context;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class PublicAccountAdapter
    extends SectionAdapter<ContactCell> implements SectionIndexer {

    final PublicAccountHost host;
    
    PublicAccountAdapter(PublicAccountHost host) {
        this.host = host;
    }
    
    @Override
    protected final Section<ContactCell> _getSection() {
        return host.m_section;
    }

    @Override
    protected final Context _getContext() {
        return (host._getHostView().getActivity());
    }
    @Override
    public final int getViewTypeCount() {
        // Seven view types in all. The host treats type 6 as a cell that handles its own click.
        return 7;
    }

    @Override
    public final Object[] getSections() {
        return (ContactIndexManager.getInstance().getLabels());
    }

    @Override
    public final int getPositionForSection(int section) {
        // Maps a section index to the list position that was recorded for that letter's header.
        return (ContactIndexManager.getInstance().getEntry(section).position);
    }

    @Override
    public final int getSectionForPosition(int position) {
        return (ContactIndexManager.getInstance().findPosition(position));
    }
}
