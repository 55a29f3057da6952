/*
 * Adapts the host's cell list to the ListView and backs the fast-scroll letter index. The cells
 * come from MultiSelectBuddyList.host and the context from the owner's activity. All three
 * SectionIndexer calls read ContactIndexManager, which the host fills while it rebuilds or filters
 * its rows.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.buddy.selection.item.BaseSelectCell;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

final class BuddyListAdapter extends SectionAdapter<BaseSelectCell> implements SectionIndexer {
	final MultiSelectBuddyList owner;
    List<BuddyItem> items = new ArrayList<BuddyItem>();

	BuddyListAdapter(final MultiSelectBuddyList this_) {
		this.owner = this_;
	}

	@Override
	protected final Section<BaseSelectCell> _getSection() {
		return this.owner.host;
	}

	@Override
	protected final Context _getContext() {
		return owner._getHostView().getActivity();
	}

	@Override
	public final int getViewTypeCount() {
		// Android requires every view type a row reports to lie below this count; buddy cells
		// report 1.
		return 3;
	}

    @Override
    public final Object[] getSections() {
        return ContactIndexManager.getInstance().getLabels();
    }

    @Override
    public final int getPositionForSection(final int section) {
        return ContactIndexManager.getInstance().getEntry(section).position;
    }

    @Override
    public final int getSectionForPosition(final int position) {
        return ContactIndexManager.getInstance().findPosition(position);
    }
}
