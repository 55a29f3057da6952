/*
 * Fills a ListView with a club's check-in rows. The constructor builds the row section and a
 * BTClubInfo for the club id. onHostInit attaches a SectionAdapter that reads rows from that
 * section, then calls bindData. bindData adds a header row when the club is checked in, then a
 * title row, then one row per checked-in member.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInTitleItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckedInHeaderItemHost;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class BTClubCheckInListViewHost extends AttachedViewController<ListView>
{
    BTClubCheckInListViewHostSection m_itemSection;
    private BBClubCheckInListViewAdapter m_adapter;
    /**
     * Source of the checked-in flag and member list that bindData turns into rows.
     */
    BTClubInfo clubInfo;

    public BTClubCheckInListViewHost(int clubID)
    {
        m_itemSection = new BTClubCheckInListViewHostSection(this);
        clubInfo = new BTClubInfo(clubID);
    }

    /**
     * The adapter is set before bindData fills the section; it reads rows through
     * host.m_itemSection.
     */
    @Override
    public void onHostInit()
    {
        m_adapter = new BBClubCheckInListViewAdapter(this);
        this._getAttachedView().setAdapter(m_adapter);

        this.bindData();
    }
    
    public int bindData()
    {
        return m_itemSection.bindData();
    }

    static class BBClubCheckInListViewAdapter extends SectionAdapter<BBClubCheckInBaseItemHost>
    {
        final BTClubCheckInListViewHost host;

        BBClubCheckInListViewAdapter(BTClubCheckInListViewHost host)
        {
            this.host = host;
        }
        
        @Override
        public int getViewTypeCount()
        {
            // Three view types: header, title and member rows, the three host classes bindData
            // adds.
            return 3;
        }

        @Override
        protected Section<BBClubCheckInBaseItemHost> _getSection()
        {
            return host.m_itemSection;
        }

        @Override
        protected Context _getContext()
        {
            // The adapter gets its Context from the activity of the host's view.
            return host._getHostView().getActivity();
        }

    }

    public static class BTClubCheckInListViewHostSection implements Section<BBClubCheckInBaseItemHost>
    {
        final BTClubCheckInListViewHost host;

        private List<BBClubCheckInBaseItemHost> m_hostList;

        public BTClubCheckInListViewHostSection(BTClubCheckInListViewHost host)
        {
            this.host = host;
            m_hostList = new ArrayList<BBClubCheckInBaseItemHost>();
        }

        @Override
        public int getCount()
        {
            return m_hostList.size();
        }

        @Override
        public BBClubCheckInBaseItemHost getItem(int index)
        {
            return m_hostList.get(index);
        }

        /**
         * Each call appends to m_hostList, and the returned count includes rows added by earlier
         * calls.
         */
        public int bindData()
        {
            // Example: a checked-in club with 3 members gives header, title and 3 member rows, so
            // 5 is returned. A club that is not checked in and has no members gives only the
            // title, so 1 is returned.
            if (host.clubInfo.isCheckedIn()){
                m_hostList.add(new BBClubCheckedInHeaderItemHost());        
            }
            
            // The title row is always added, even when the member list is empty.
            m_hostList.add(new BBClubCheckInTitleItemHost());
            for (DBClubMember checkedInMember : host.clubInfo.getCheckedIns())
            {
                m_hostList.add(new BBClubCheckInItemHost(checkedInMember));
            }
            return m_hostList.size();
        }
    }
}
