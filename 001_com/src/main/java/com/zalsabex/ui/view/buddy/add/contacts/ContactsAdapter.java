/*
 * Feeds ContactsListData rows to the list and supplies the fast-scroll section index. Rows come
 * from the owner's contactData. Section labels and positions are read from ContactIndexManager,
 * which ContactsListData.rebuild fills.
 */
package com.zalsabex.ui.view.buddy.add.contacts;

import android.content.Context;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class ContactsAdapter extends SectionAdapter<ContactItem> implements SectionIndexer {

	final ContactsListView owner;
	
	ContactsAdapter(ContactsListView view) {
		this.owner = view;
	}

	@Override
    protected final Section<ContactItem> _getSection()
    {
        return this.owner.contactData;
    }

    @Override
    public final int getViewTypeCount()
    {
        // Android requires every item's view type to lie between 0 and this count minus one.
        return 3;
    }

    @Override
    public final Object[] getSections() {
        return ContactIndexManager.getInstance().getLabels();
    }

    @Override
    public final int getPositionForSection(int section) {
        // Reads the entry positions stored by the last rebuildEntries call in
        // ContactsListData.rebuild.
        return ContactIndexManager.getInstance().getEntry(section).position;
    }

    @Override
    public final int getSectionForPosition(int position) {
        return ContactIndexManager.getInstance().findPosition(position);
    }

	@Override
	protected final Context _getContext() {
		// Uses the host view's activity as the context for inflating rows.
		return this.owner._getHostView().getActivity();
	}
}
