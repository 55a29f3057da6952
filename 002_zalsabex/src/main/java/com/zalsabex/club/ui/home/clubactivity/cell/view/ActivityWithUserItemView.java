/*
 * Club activity cell about another user: it shows the user's display name and avatar from
 * UserInfoManager, the HTML event detail, an optional distance, and the event comment in the
 * club-name field. Its button posts CLUB_ACTIVITY_BTN_CLICK with the event for a subscriber to
 * handle, and tapping the cell opens that user's info screen.
 */
package com.zalsabex.club.ui.home.clubactivity.cell.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.UserDisplayHelper;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.util.ResourceHelper;

public class ActivityWithUserItemView extends ActivityBaseItemView {
	public final static int TYPE = 2;
	
	private BBAvatarControl2 mAvatarView;
	private TextView mNameView;
	private TextView mDescriptionView;
	private TextView mClubName;
	private TextView mUserDistance;
	private Button mButton;
	/**
	 * User id of the bound event, read by the cell click listener at the moment of the tap.
	 */
	int mUserId;
	
	public ActivityWithUserItemView(Context context) {
		super(context);
	}

	@Override
	protected void createView(Context context) {
		inflate(context, R.layout.club_activity_with_user_item, this);
		
		mNameView = (TextView) this.findViewById(R.id.user_name);
		mDescriptionView = (TextView) this.findViewById(R.id.club_description);
		mClubName = (TextView) this.findViewById(R.id.club_name);
		mUserDistance = (TextView) this.findViewById(R.id.user_distance);
		mButton = (Button) this.findViewById(R.id.invite_btn);
		mAvatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_control);
	}
	
	@Override
	public void setData(final BTClubEvent event){
		super.setData(event);

		mUserId = event.getUserId();
		BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(mUserId);
		mNameView.setText(userInfo.getDisplayName());
		mDescriptionView.setText(Html.fromHtml(event.getEventDetail()));
		
		// Distance is divided by 1000 before formatting, e.g. 2500 becomes 2.5. Zero or negative
		// hides the field, and the positive branch makes it visible again on a recycled
		// cell.
		if (event.getDistance() > 0) {
			mUserDistance.setText(UserDisplayHelper.formatDistance(event.getDistance() / 1000.0));			
			mUserDistance.setVisibility(View.VISIBLE);
		} else {
			mUserDistance.setVisibility(View.GONE);
		}
		
		mClubName.setText(event.getComment());
		
		// Button state is decided in three steps, with the member check last so it wins. Examples:
		// enabled gives an enabled button with the accept label; not enabled and not deleted gives
		// a disabled button labeled accepted; not enabled but deleted gives a disabled button with
		// the accept label; a member always gets a disabled button labeled accepted, whatever the
		// other flags.
		mButton.setEnabled(event.isEnabled());
		if (mButton.isEnabled() || event.isDeleted()) {
			mButton.setText(R.string.bt_accept);
		} else {
			mButton.setText(R.string.bt_accepted);
		}
		if (event.isMember()) {
			mButton.setEnabled(false);
			mButton.setText(R.string.bt_accepted);
		}
		
		mAvatarView.setAvatarId(userInfo.getAvatar());
		
		// Both branches reset the background so recycling never leaves a stale highlight.
		if (event.isUnseen()) {
			this.setBackgroundColor(Color.parseColor("#ffefc7"));
		} else {
			this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
		}
		
		OnClickListener clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus2.getInstance().post("CLUB_ACTIVITY_BTN_CLICK", new BusEvent(event));
			}
		};
		mButton.setOnClickListener(clickListener);
		
		// Reads the field mUserId, which every setData call overwrites, so a tap opens the user of
		// the most recently bound event.
		OnClickListener cellClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				BTUserInfoActivity.launch(getContext(), mUserId);
			}
		};
		this.setOnClickListener(cellClickListener);
	}
}
