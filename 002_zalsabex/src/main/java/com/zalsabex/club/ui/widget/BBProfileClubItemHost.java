/*
 * Profile list item that shows a user's clubs and opens that user's club list when tapped.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.BTUserCLubActivity;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BBProfileClubItemHost extends ProfileItemBase implements View.OnClickListener {
	public final int mUserId;
	
	public BBProfileClubItemHost(int userId) {
		super(1);
		this.mUserId = userId;
	}
	
	@Override
    protected View getItemView(Context context) {
		// Each call builds a fresh view bound to mUserId, and the same id is used as the target in
		// onClick.
		BBProfileClubItemView view = new BBProfileClubItemView(context);
		view.setIcon(R.drawable.profile_club_icon);
		view.setUserId(mUserId);
	    view.refreshClubs();
	    return view;
    }
	
	@Override
	public void onClick(View view) {
		BTUserCLubActivity.showClubList(view.getContext(), mUserId);
	}
}
