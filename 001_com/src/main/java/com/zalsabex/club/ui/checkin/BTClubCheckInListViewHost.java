/*
 * Owns the club info and the item section for the check-in list and connects them to the attached
 * ListView. onHostInit creates the adapter, sets it on the attached view, and then binds data so
 * the section holds its rows.
 */
package com.zalsabex.club.ui.checkin;

import android.widget.ListView;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.base.BaseListViewHost;

public class BTClubCheckInListViewHost extends BaseListViewHost<ListView>
{    
    BTClubInfo clubInfo;
    /**
     * Built by the field initialiser before the constructor body runs, so clubInfo is still null
     * at that point; the section only stores this host and reads clubInfo later, in bindData.
     */
    BTClubCheckInListViewHost$BTClubCheckInListViewHostSection        m_itemSection = new BTClubCheckInListViewHost$BTClubCheckInListViewHostSection(this);

    public BTClubCheckInListViewHost(int clubId)
    {
        clubInfo = new BTClubInfo(clubId);
    }

    //---------------------------------------------------------------
    // Data retrieval / Bind data
    //---------------------------------------------------------------
    @Override
    public void onHostInit()
    {
        m_adapter = new BTClubCheckInListViewHost$BBClubCheckInListViewAdapter(this);
        _getAttachedView().setAdapter(m_adapter);
        
        // Rows are bound after the adapter is set; the returned item count is ignored here.
        bindData();
    }
    
    public int bindData()
    {
        return m_itemSection.bindData();
    }
    
    private BTClubCheckInListViewHost$BBClubCheckInListViewAdapter  m_adapter;
}
