/*
 * A list row for one club in the look-around list. The constructor inflates the layout once and
 * caches the child views, and callers then fill the row through the setters. One badge view,
 * mMemberTypeView, shows one state at a time: a role, a pending request, fullness, recruiting, or
 * a buddy count. Each of those setters hides the separate "new" label, setTypeNewCreated does the
 * opposite, and setTypeNone hides both. Because of this, the last state setter called decides what
 * the row shows.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

public class BTClubLookAroundChildItemView extends RelativeLayout {

	private BTextView mTitle;
	private BTextView mLevelBadge;
	private BTextView mMemberCount;
	private BTextView mDescription;
	private BBAvatarControl2 mAvatar;
	private BTextView mMemberTypeView;
	private BTextView mClubNewView;
	private BTextView mLocationInfo;
	
	public BTClubLookAroundChildItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.bt_club_look_around_child_item, this);
		mMemberTypeView = (BTextView)findViewById(R.id.member_type);
		mClubNewView = (BTextView)findViewById(R.id.club_new);
		
		mTitle = (BTextView)findViewById(R.id.club_title);
		mMemberCount = (BTextView)findViewById(R.id.member_count);
		// Sets the gap between the member-count icon and its text.
		mMemberCount.setCompoundDrawablePadding(DimenUtil.PADDING_SMALL);
		mDescription = (BTextView)findViewById(R.id.club_description);
		mAvatar = (BBAvatarControl2)findViewById(R.id.avatar_control);
		mLevelBadge = (BTextView)findViewById(R.id.level_badge);
		mLocationInfo = (BTextView)findViewById(R.id.distance_info);
	}
	
	/**
	 * An exp above 100 picks the star drawable whatever the level is, so exp 150 gives the star
	 * and exp 100 uses LevelBadgeResId[level]. The level value indexes the array directly, so it
	 * must lie within that array's bounds or an ArrayIndexOutOfBoundsException is thrown. The
	 * drawable goes on the right side of the badge.
	 */
	public void setLevel(int level, int exp) {
		if(exp > 100) {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null);
		} else {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[level]), null);
		}
	}

	/**
	 * The id is set first and the club-avatar flag after it, so both are in place for the
	 * control's next display.
	 */
	public void setAvatar(long avatarId) {
		mAvatar.setAvatarId(avatarId);
		mAvatar.setClubAvatarType(true);
	}

	/**
	 * The role and status setters all follow the same pattern: show the badge, hide the "new"
	 * label, then set the label text and the matching background.
	 */
	public void setTypeAdmin() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_admin));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_admin_bg));
	}

	public void setTypeOwner() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_owner));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_owner_bg));
	}

	public void setTypeMember() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_member));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_member_bg));
	}

	public void setTypeReqeusted() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_requested));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_requested_bg));
	}

	public void setTypeAlmostFull() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_almost_full));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_almost_full_bg));
	}

	public void setTypeFull() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_full));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_full_bg));
	}

	public void setTypeRecruiting() {
		mMemberTypeView.setVisibility(View.VISIBLE);
		mClubNewView.setVisibility(View.GONE);
		mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_recruiting));
		mMemberTypeView.setBackground(ResourceUtil.getDrawable(R.drawable.club_recruit_bg));
	}
	
	/**
	 * A positive count is shown as the number plus a singular or plural word, so 1 gives "1 " plus
	 * title_friend and 3 gives "3 " plus title_friends. Zero or a negative count hides the badge.
	 * The "new" label is hidden in every case. Only the text and text colour are set here, not the
	 * background.
	 */
	public void setMyBuddyCount(int myBuddy) {
		if (myBuddy > 0) {
			mMemberTypeView.setVisibility(View.VISIBLE);
			if(myBuddy == 1) {
				mMemberTypeView.setText(myBuddy + " " + ResourceUtil.getString(R.string.title_friend));
			} else {
				mMemberTypeView.setText(myBuddy + " " + ResourceUtil.getString(R.string.title_friends));
			}
			mMemberTypeView.setTextColor(ResourceUtil.getColor(R.color.club_myfriend_count));
		} else {
			mMemberTypeView.setVisibility(View.GONE);
		}
		mClubNewView.setVisibility(View.GONE);
	}
	
	public void setTypeNewCreated() {
		mMemberTypeView.setVisibility(View.GONE);
		mClubNewView.setVisibility(View.VISIBLE);
	}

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

	public void setDescription(String description) {
		mDescription.setText(description);
	}
	
	/**
	 * A null or empty string hides the distance view rather than leaving a blank line, and any
	 * other value shows the view with that text.
	 */
	public void setDistanceInfo(String distanceInfo) {
		if(TextUtils.isEmpty(distanceInfo)) {
			mLocationInfo.setVisibility(View.GONE);
		} else {
			mLocationInfo.setVisibility(View.VISIBLE);
			mLocationInfo.setText(distanceInfo);
		}
	}
}
