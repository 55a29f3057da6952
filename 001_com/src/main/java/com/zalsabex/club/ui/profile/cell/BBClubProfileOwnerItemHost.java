/*
 * Profile cell showing a club owner's name and avatar under the owner label, and tapping it opens
 * the owner's user profile. getItemView builds a fresh view and asks the club info for owner data,
 * passing this host as the callback. onFinish then fills in the view when the reply succeeds.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BTClubProfileOwnerItemView;
import com.zalsabex.club.util.ActivityLauncher;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.profile.cell.base.BaseValueCellItemHost;

public class BBClubProfileOwnerItemHost extends BaseValueCellItemHost implements View.OnClickListener, DataCallback<BBUserInfo> {

	private final BTClubInfo mClubInfo;
	private BTClubProfileOwnerItemView view;
	
	public BBClubProfileOwnerItemHost(BTClubInfo clubInfo) {
		super(1);
		this.mClubInfo = clubInfo;
	}

	@Override
	public void onFinish(BBUserInfo data, ResponseCode response) {
		// On any non-success response the view keeps only its label. The field holds the latest
		// view built, so a reply fills whichever view is current.
		if(response == ResponseCode.SUCCESS) {
			if(view != null) {
				view.setValue(data.getDisplayName());
				view.setAvatarId(data.getAvatar());
			}
		}
	}

	@Override
	@NonNull
	public View getItemView(Context context) {
		view = new BTClubProfileOwnerItemView(context);
		
		view.setLabel(R.string.label_club_owner);
		mClubInfo.getOwnerInfo(this);
		view.setOnClickListener(this);
		return view;
	}		

	@Override
	public void onClick(View view) {
		ActivityLauncher.userProfile(view.getContext(), mClubInfo.getOwnerId());
	}

}
