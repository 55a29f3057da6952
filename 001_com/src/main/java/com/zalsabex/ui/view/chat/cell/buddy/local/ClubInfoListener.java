package com.zalsabex.ui.view.chat.cell.buddy.local;

import PBData.bee_club_db.Club;

import bee.club.cmd.ClubInfo;

import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.List;

/**
 * Applies a club-info bus event to a group invitation row, on the main thread.
 */
final class ClubInfoListener extends MainThreadSubscriber
{
    final GroupInvitationItemHost owner;
    
    ClubInfoListener(GroupInvitationItemHost host)
    {
        super();
        this.owner = host;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        // Only the first entry of the event list is read; an empty list throws here.
        ClubInfo clubinfo = ((List<ClubInfo>)busevent.data).get(0);
        Club club = clubinfo.Club;
        // Matched against the view's tag so that an event for another club, or for a recycled row,
        // leaves this row untouched.
        if (club.clubid.equals(owner.itemView.getTag()))
        {
            
            DBClubInfo dbclubinfo = new DBClubInfo(club);
            // The level comes from the event, not from the stored club record.
            dbclubinfo.setLevel(clubinfo.ClubLevel);
            owner.itemView.setTitle(dbclubinfo.getName());
            owner.itemView.setClubId(dbclubinfo.getClubId());
            owner.itemView.setAvatarId(dbclubinfo.getIcon());
        }
    }
}
