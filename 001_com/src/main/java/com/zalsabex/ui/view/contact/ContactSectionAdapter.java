/*
 * List adapter for the contacts list. Its rows come from the presenter's search filter and its
 * context from the host activity. As a SectionIndexer, it serves fast scrolling from
 * ContactIndexManager's labels and entries.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.ContactsCountCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.util.AppLog;

final class ContactSectionAdapter extends SectionAdapter<ContactCell> implements SectionIndexer {

    final ContactPresenter controller;

    ContactSectionAdapter(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    protected final Section<ContactCell> _getSection() {
        return this.controller.searchFilter;
    }

    @Override
    protected final Context _getContext() {
        return this.controller._getHostView().getActivity();
    }

    /**
     * Return the number of cell view types available
     *
     * @return The number of types of ContactCell view types available.
     */
    @Override
    public final int getViewTypeCount() {
        // Android requires every getItemViewType value to be below this count. The click listener
        // relies on types 1, 6 and 7.
        return 9;
    }

    @Override
    public final Object[] getSections() {
        return ContactIndexManager.getInstance().getLabels();
    }

    @Override
    public final int getPositionForSection(int position) {
        AppLog.d("Fast Scroll: getPositionForSection " + position);
        // Adds 2 to the entry's position, so a section whose entry starts at row 5 scrolls to row
        // 7.
        return ContactIndexManager.getInstance().getEntry(position).position + 2;
    }

    @Override
    public final int getSectionForPosition(int position) {
        AppLog.d("Fast Scroll: getSectionForPosition " + position);
        // The row-to-section lookup is delegated to ContactIndexManager.findPosition.
        return ContactIndexManager.getInstance().findPosition(position);
    }

    @Override
    public final boolean isEnabled(int position) {
        // A row is disabled when there is no filter yet or when its item is a ContactsCountCell,
        // so the count row cannot be clicked or selected.
        return this.controller.searchFilter != null && !(this.controller.searchFilter.getItem(position) instanceof ContactsCountCell);
    }
}
