/*
 * Feeds the list widget from the controller: the section of cells and the context for creating
 * rows are both read through the controller rather than stored here.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class BuddySelectAdapter extends SectionAdapter<ContactCell>
{
    final BuddySelectListController controller;
    
    BuddySelectAdapter(BuddySelectListController controller)
    {
        super();
        this.controller = controller;
    }
    @Override
    protected final Section<ContactCell> _getSection()
    {
        return controller.m_section;
    }
    
    @Override
    protected final Context _getContext()
    {
        return controller._getHostView().getActivity();
    }
    
    /**
     * Fixed number of row kinds the list recycles separately; each cell's getItemViewType must
     * stay below this, for example letter headers use 0 and empty rows use 2.
     */
    @Override
    public final int getViewTypeCount()
    {
        return 7;
    }

    
    
}
