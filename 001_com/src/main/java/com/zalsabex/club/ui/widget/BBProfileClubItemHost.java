package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.BTUserCLubActivity;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

/**
 * Profile row host that shows a user's clubs; tapping the row opens that user's full club list.
 */
public class BBProfileClubItemHost extends ProfileCellItem implements View.OnClickListener  {
	public final int mUserId;
	public BBProfileClubItemHost(int userId) {
		super(1);	
		mUserId = userId;
	}

	@Override
	protected View getItemView(Context ctx) {
	    BBProfileClubItemView view = new BBProfileClubItemView(ctx);
	    view.setIcon(R.drawable.profile_club_icon);
	    view.setUserId(mUserId);
	    view.refreshClubs();
	    return view;
	}

	@Override
	public void onClick(View view) {
	    // Uses the clicked view's context, so no context has to be held by the host.
	    BTUserCLubActivity.showClubList(view.getContext(), mUserId);
	}

}
