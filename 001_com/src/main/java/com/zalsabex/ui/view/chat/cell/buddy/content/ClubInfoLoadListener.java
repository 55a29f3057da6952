/*
 * Updates a group invitation view when requested club info arrives on the event bus. Only the
 * first ClubInfo in the event's list is read.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import PBData.bee_club_db.Club;

import bee.club.cmd.ClubInfo;

import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.List;

final class ClubInfoLoadListener extends MainThreadSubscriber {
	final GroupInvitationCell cell;

	ClubInfoLoadListener(GroupInvitationCell cell)
	{
		super();
		this.cell = cell;
	}
	
	@Override
	public final void onEvent(BusEvent busEvent)
	{
		List<ClubInfo> clubInfoList = (List<ClubInfo>) busEvent.data;
		ClubInfo clubInfo = clubInfoList.get(0);
		Club club = clubInfo.Club;
		// The tag holds the club id set on bind, so a reply for another club, or for a view
		// rebound since, leaves the view alone. The description is not set here.
		if (club.clubid.equals(cell.view.getTag())) {
			DBClubInfo clubInfoEntry = new DBClubInfo(club);
			clubInfoEntry.setLevel(clubInfo.ClubLevel);
			cell.view.setTitle(clubInfoEntry.getName());
			cell.view.setClubId(clubInfoEntry.getClubId());
			cell.view.setAvatarId(clubInfoEntry.getIcon());
		}
	}
}
