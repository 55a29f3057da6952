/*
 * Builds the picker's list screen. After the base init it titles the action bar and creates a
 * BuddySelectListController bound to the list view and to this view. It then shows a search box
 * whose query changes go to that controller for filtering.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTBuddySelectionView extends BBBaseCloseActionListView
{

    public BTBuddySelectionView(Context context)
    {
        super(context);
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.text_select_contacts_for_sharing));
        
        m_host = new BuddySelectListController();
        m_host.attach(m_view, this);
        m_actionBar.showSearchView();
        
        m_actionBar.setQueryChangedListener(m_host);
        m_actionBar.setQueryChangedListener(m_host);
    }
}
