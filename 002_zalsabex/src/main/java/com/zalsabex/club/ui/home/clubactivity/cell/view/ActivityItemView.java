/*
 * Plain club activity cell: createView inflates a text layout and looks up the title, description,
 * date and avatar views, and setData fills them from the event and its club, then sets the
 * background and click handling.
 */
package com.zalsabex.club.ui.home.clubactivity.cell.view;

import com.zalsabex.club.util.ActivityLauncher;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

public class ActivityItemView extends ActivityBaseItemView {
	public final static int TYPE = 0;
	
	private BBAvatarControl2 mAvatarView;
	private TextView mNameView;
	private TextView mDescriptionView;
	private TextView mDateView;
	
	public ActivityItemView(Context context) {
		super(context);
	}
	
	@Override
	protected void createView(Context context) {
		inflate(context, R.layout.club_activity_text_item, this);
		
		mNameView = (TextView) this.findViewById(R.id.club_title);
		mDescriptionView = (TextView) this.findViewById(R.id.club_description);
		mDateView = (TextView) this.findViewById(R.id.club_date);
		mAvatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_control);
	}
	
	@Override
	public void setData(final BTClubEvent event){
		super.setData(event);
		
		// The club name and icon come from a BTClubInfo built from the event's club id, while the
		// event detail is rendered as HTML.
		BTClubInfo info = new BTClubInfo(event.getClubId());
		
		mNameView.setText(info.getName());
		mDescriptionView.setText(Html.fromHtml(event.getEventDetail()));
		mDateView.setText(TimeUtil.formatTime(event.getTime()));
		
		mAvatarView.setAvatarId(info.getIcon());
		mAvatarView.setClubAvatarType(true);
		
		// Both branches set the background, so a recycled cell never keeps the unseen highlight of
		// an earlier event; unseen events get a fixed highlight color.
		if (event.isUnseen()) {
			this.setBackgroundColor(Color.parseColor("#ffefc7"));
		} else {
			this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
		}
		
		// A new listener is built on each bind and captures this event; a click opens the club
		// profile for it and then the profile of the user returned by getFromId.
		OnClickListener cellClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				BTClubProfileActivity.showProfileForEvent(getContext(), event.getClubId());
				
				ActivityLauncher.userProfile(getContext(), event.getFromId());
			}
		};
		this.setOnClickListener(cellClickListener);
	}
}
