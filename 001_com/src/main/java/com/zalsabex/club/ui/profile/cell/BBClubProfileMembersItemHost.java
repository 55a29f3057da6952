/*
 * Profile cell showing a club's member summary, and tapping it opens the member list for that
 * club's id. getItemView builds a new view on every call through the overridable createItemView,
 * and the field keeps only the latest one.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BBClubProfileMembersItemHost extends ProfileCellItem implements View.OnClickListener {

	protected final BTClubInfo mClubInfo;
	protected BTClubProfileMembersItemView view;
	
	public BBClubProfileMembersItemHost(BTClubInfo clubInfo) {
		super(1);
		this.mClubInfo = clubInfo;
	}

	@Override
	protected View getItemView(Context context) {
		view = createItemView(context);
		view.setClubId(mClubInfo);
		view.setOnClickListener(this);
		return view;
	}
	
	/**
	 * Subclasses can override this to supply their own view, and the host still sets the club info
	 * and click listener on whatever is returned.
	 */
	protected BTClubProfileMembersItemView createItemView(Context context) {
		return new BTClubProfileMembersItemView(context);
	}

	@Override
	public void onClick(View view) {
		BTClubMemberListActivity.navigate(view.getContext(), mClubInfo.getClubId());
	}

}
