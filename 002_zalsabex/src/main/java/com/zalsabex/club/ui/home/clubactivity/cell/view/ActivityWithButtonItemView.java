/*
 * Club activity cell with an action button: it binds the same title, HTML description, date, club
 * avatar and unseen highlight as the plain cell, and adds a button that is enabled only while the
 * club is not marked deleted. Pressing the button posts CLUB_ACTIVITY_BTN_CLICK on the event bus
 * carrying the event, leaving the handling to whichever subscriber listens; tapping elsewhere on
 * the cell opens the club and sender profiles.
 */
package com.zalsabex.club.ui.home.clubactivity.cell.view;

import com.zalsabex.club.util.ActivityLauncher;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

public class ActivityWithButtonItemView extends ActivityBaseItemView {
	public final static int TYPE = 1;
	
	private BBAvatarControl2 mAvatarView;
	private TextView mNameView;
	private TextView mDescriptionView;
	private TextView mDateView;
	private Button mButton;
	
	public ActivityWithButtonItemView(Context context) {
		super(context);
	}
	
	@Override
	protected void createView(Context context) {
		inflate(context, R.layout.club_activity_with_button_item, this);
		
		mNameView = (TextView) this.findViewById(R.id.club_title);
		mDescriptionView = (TextView) this.findViewById(R.id.club_description);
		mDateView = (TextView) this.findViewById(R.id.club_date);
		mAvatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_control);
		mButton = (Button) this.findViewById(R.id.invite_btn);
	}
	
	@Override
	public void setData(final BTClubEvent event){
		super.setData(event);
		
		BTClubInfo info = new BTClubInfo(event.getClubId());
		
		mNameView.setText(info.getName());
		mDescriptionView.setText(Html.fromHtml(event.getEventDetail()));
		mDateView.setText(TimeUtil.formatTime(event.getTime()));
		
		mAvatarView.setAvatarId(info.getIcon());
		mAvatarView.setClubAvatarType(true);
		
		if (event.isUnseen()) {
			this.setBackgroundColor(Color.parseColor("#ffefc7"));
		} else {
			this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
		}
		
		// Set on every bind so a recycled cell takes the enabled state of its current club, not
		// that of the last one.
		mButton.setEnabled(!info.isDeleted());
		
		OnClickListener cellClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				BTClubProfileActivity.showProfileForEvent(getContext(), event.getClubId());
				
				ActivityLauncher.userProfile(getContext(), event.getFromId());
			}
		};
		this.setOnClickListener(cellClickListener);
		
		// The bus event wraps this cell's event, so the subscriber knows which entry's button was
		// pressed.
		OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus2.getInstance().post("CLUB_ACTIVITY_BTN_CLICK", new BusEvent(event));
			}
		};
		mButton.setOnClickListener(clickListener);
		
		// Repeats the registration done in the base constructor; the long-press menu still deletes
		// the event bound last.
		this.setOnLongClickListener(this);
	}
}
