/*
 * Builds one club row from the bt_club_look_around_child_item layout and exposes setters that push
 * club data into its child views. The constructor inflates the layout and caches each child view
 * once, so every setter only writes to cached references. The setType methods are mutually
 * exclusive badge states. Each one decides the visibility of both the role label and the new
 * marker, so a recycled row can move from any earlier state with a single call.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

public class BTClubLookAroundChildItemView extends RelativeLayout {
	private BBAvatarControl2 mAvatar;
	private BTextView mTitle;
	private BTextView mDescription;
	private BTextView mMemberCount;
	private BTextView mMemberTypeView;
	private BTextView mClubNewView;
	private BTextView mLevelBadge;
	private BTextView mLocationInfo;
	
	public BTClubLookAroundChildItemView(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * Inflates into this view itself, so the lookups below search the inflated children. Every
	 * field the setters use is assigned here and nowhere else.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.bt_club_look_around_child_item, this);
		mMemberTypeView = (BTextView) findViewById(R.id.member_type);
		mClubNewView = (BTextView) findViewById(R.id.club_new); //new icon
		mTitle = (BTextView) findViewById(R.id.club_title);
		mMemberCount = (BTextView) findViewById(R.id.member_count);
		// Sets the gap between the count text and any compound drawable on this view.
		mMemberCount.setCompoundDrawablePadding(DisplayUtil.smallPadding);
		mDescription = (BTextView) findViewById(R.id.club_description);
		mAvatar = (BBAvatarControl2) findViewById(R.id.avatar_control);
		mLevelBadge = (BTextView) findViewById(R.id.level_badge);
		mLocationInfo = (BTextView) findViewById(R.id.distance_info);
	}
	
	
	/**
	 * A limit above 100 shows the star drawable and ignores level. Otherwise level indexes
	 * LevelBadgeResId, so it must lie within that array. For example, limit 150 gives the star,
	 * while limit 50 with level 2 uses LevelBadgeResId[2]. The drawable goes in the right-hand
	 * slot, after the text.
	 */
	public void setLevel(int level, int limit) {
		if (limit > 100) {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(CLUB_CONST.LevelBageStar), null);
		} else {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(CLUB_CONST.LevelBadgeResId[level]), null);
		}
	}
	
	public void setAvatar(long id) {
		mAvatar.setAvatarId(id);
		mAvatar.setClubAvatarType(true);
	}
	
	/**
	 * Like the other role and status setters below, this shows the label, hides the new marker,
	 * and sets text and background together. That way nothing from a previous binding of the row
	 * remains.
	 */
	public void setTypeAdmin() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_admin));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_admin_bg));
	}
	
	public void setTypeOwner() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_owner));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_owner_bg));
	}
	
	public void setTypeMember() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_member));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_member_bg));
	}
	
	public void setTypeReqeusted() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_requested));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_requested_bg));
	}
	
	public void setTypeAlmostFull() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_almost_full));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_almost_full_bg));
	}
	public void setTypeFull() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_full));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_full_bg));
	}
	
	public void setTypeRecruiting() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_recruiting));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_recruit_bg));
	}
	
	/**
	 * This is the only state that shows the new marker, and it hides the role label.
	 */
	public void setTypeNewCreated() {
		mMemberTypeView.setVisibility(View.GONE);
		mClubNewView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hides both badges, clearing whatever a recycled row showed before.
	 */
	public void setTypeNone() {
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setVisibility(View.GONE);
	}
	
	public void setTitle(String title) {
		mTitle.setText(title);
	}
	
	public void setMemberCount(String count) {
		mMemberCount.setText(count);
	}
	
	public void setDescription(String desc) {
		mDescription.setText(desc);
	}

	/**
	 * Null or empty input hides the location line instead of showing blank text. Any other value
	 * makes the line visible again, which matters when a row that was hidden gets reused.
	 */
	public void setDistanceInfo(String distanceInfo) {
		if (TextUtils.isEmpty(distanceInfo)) {
			mLocationInfo.setVisibility(View.GONE);
		} else {
			mLocationInfo.setVisibility(View.VISIBLE);
			mLocationInfo.setText(distanceInfo);
		}
	}
	
	
}
