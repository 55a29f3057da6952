/*
 * Ordered list of item hosts for the check-in list, which the adapter reads through getCount and
 * getItem. bindData fills it from the owning host's club info in this order: an optional header, a
 * title row, then one row per checked-in member.
 */
package com.zalsabex.club.ui.checkin;

import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckInTitleItemHost;
import com.zalsabex.club.ui.checkin.cell.BBClubCheckedInHeaderItemHost;
import com.veltenex.ui.base.HostSection;

import java.util.ArrayList;
import java.util.List;

public class BTClubCheckInListViewHost$BTClubCheckInListViewHostSection
        implements
            com.veltenex.ui.base.HostSection<com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost> {
    @Override
    public int getCount() {
        return m_hostList.size();
    }

    @Override
    public BBClubCheckInBaseItemHost getItem(int position) {
        // position must be between 0 and getCount() - 1; ArrayList.get throws
        // IndexOutOfBoundsException otherwise.
        return m_hostList.get(position);
    }

    public int bindData() {

        // The header is added only when the club reports it is checked in, so position 0 holds
        // either the header or the title row.
        if (listViewHost.clubInfo.isCheckedIn()) {
            m_hostList.add(new BBClubCheckedInHeaderItemHost());
        }
        m_hostList.add(new BBClubCheckInTitleItemHost());

        for (DBClubMember m : listViewHost.clubInfo.getCheckedIns()) {
            m_hostList.add(new BBClubCheckInItemHost(m));
        }

        // Example: a checked-in club with three check-ins gives 1 + 1 + 3 = 5 rows; a club that is
        // not checked in and has no check-ins gives 1.
        return m_hostList.size();

    }

    public BTClubCheckInListViewHost$BTClubCheckInListViewHostSection(BTClubCheckInListViewHost btClubCheckInListViewHost) {
        this.listViewHost = btClubCheckInListViewHost;
        m_hostList = new ArrayList<BBClubCheckInBaseItemHost>();
    }

    final BTClubCheckInListViewHost listViewHost;

    private java.util.List<com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost> m_hostList;
}
