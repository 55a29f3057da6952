/*
 * Subscribes to a bus event carrying a list of club info records and, when the first record's club
 * id equals the tag of the host's item view, copies that club's name, id and icon into the view.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import PBData.bee_club_db.Club;

import bee.club.cmd.ClubInfo;

import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.List;

final class ClubInfoListener extends MainThreadSubscriber
{
    final GroupInvitationItemHost owner;
    
    ClubInfoListener(GroupInvitationItemHost host)
    {
        super();
        this.owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        // Only the first entry of the event's list is read; an empty list makes get(0) throw.
        ClubInfo clubInfo = ((List<ClubInfo>)busEvent.data).get(0);
        Club club = clubInfo.Club;
        // Comparing against the view's tag makes events for any other club leave the view
        // unchanged.
        if (club.clubid.equals(owner.itemView.getTag()))
        {
            
            // The club record is wrapped in a DBClubInfo with the event's level set, and the view
            // reads name, id and icon from that wrapper.
            DBClubInfo dbClubInfo = new DBClubInfo(club);
            dbClubInfo.setLevel(clubInfo.ClubLevel);
            owner.itemView.setTitle(dbClubInfo.getName());
            owner.itemView.setClubId(dbClubInfo.getClubId());
            owner.itemView.setAvatarId(dbClubInfo.getIcon());
        }
    }
}
