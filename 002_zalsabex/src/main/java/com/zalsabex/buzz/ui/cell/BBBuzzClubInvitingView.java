/*
 * Feed row for a shared club invitation. setData takes the item's first media entry, parses its
 * memo with BBClubShareInfo, and keeps the name, icon id, detail and club id in fields. bindData
 * then writes those fields into the title, description and avatar, and makes the share panel open
 * that club's profile. setData must run before bindData, because bindData only reads the stored
 * fields.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.Logger;

class BBBuzzClubInvitingView extends BBBuzzBaseItemView {
	TextView itemTitle;
	TextView itemDesc;
	BBAvatarControl2 avator;
	ViewGroup smallLayout;

	String mTitle = "";
	long mAvatarId;
	String mCaption = "";
	int mClubId;
	Context mContext;

	public BBBuzzClubInvitingView(Context context, int viewType) {
		super(context, viewType);
		init(context);
	}

	private void init(Context c) {
		mContext = c;
		smallLayout = (ViewGroup) findViewById(R.id.dl_content_share_panel);
		itemTitle = (TextView) findViewById(R.id.item_title);
		itemDesc = (TextView) findViewById(R.id.item_description);
		avator = (BBAvatarControl2) findViewById(R.id.avatar_preview);
		avator.setVisibility(View.VISIBLE);
	}

	@Override
	public void setData(BBBuzzItemInfo data) {
		super.setData(data);

		// Only the first media entry counts. With an empty list, or when reading it throws
		// IllegalStateException, mTitle and the other fields keep whatever the previous setData
		// stored.
		BBBuzzMediaInfo mediaInfo = null;

		try {
			if (itemInfo.getReadonlyMediaList().iterator() != null && itemInfo.getReadonlyMediaList().size() > 0) {
				mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
			}
		} catch (IllegalStateException e) {
			Logger.logException(e);
			return;
		}

		BBClubShareInfo clubShareInfo = new BBClubShareInfo();

		if (mediaInfo != null) {
			String memo = mediaInfo.getMemo();
			clubShareInfo.fromTransferString(memo);
			mTitle = clubShareInfo.getName();
			mAvatarId = clubShareInfo.getIconId();
			mCaption = clubShareInfo.getDetail();
			mClubId = clubShareInfo.getClubId();
		}
	}

	@Override
	public void bindData() {
		super.bindData();
		setInfo();
		// The listener reads mClubId only when tapped, so a tap uses the club id from the latest
		// setData.
		smallLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				BTClubProfileActivity.showProfile(getContext(), mClubId);
			}
		});
	}

	private void setInfo() {
		smallLayout.setVisibility(View.VISIBLE);
		itemTitle.setText(mTitle);
		itemDesc.setText(mCaption);
		avator.setAvatarId(mAvatarId);
	}
}
