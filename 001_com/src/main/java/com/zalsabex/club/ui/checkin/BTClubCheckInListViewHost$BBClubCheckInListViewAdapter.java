/*
 * Adapter that lets the list view show the section kept by BTClubCheckInListViewHost. Items come
 * from the host's m_itemSection, and views are created with the host view's activity as context.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;

import com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost;
import com.veltenex.ui.base.BaseSectionAdapter;
import com.veltenex.ui.base.HostSection;

class BTClubCheckInListViewHost$BBClubCheckInListViewAdapter
        extends
            com.veltenex.ui.base.BaseSectionAdapter<com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost> {
    BTClubCheckInListViewHost$BBClubCheckInListViewAdapter(BTClubCheckInListViewHost btClubCheckInListViewHost) {
        this.listViewHost = btClubCheckInListViewHost;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types, one for each item host kind the section adds: the checked-in header,
        // the title row and the member row.
        return 3;
    }

    @Override
    protected HostSection<com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost> _getSection() {
        return listViewHost.m_itemSection;
    }

    @Override
    protected android.content.Context _getContext() {
        return listViewHost._getHostView().getActivity();
    }

    final BTClubCheckInListViewHost listViewHost;
}
