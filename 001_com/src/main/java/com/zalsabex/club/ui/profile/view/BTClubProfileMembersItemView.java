/*
 * Shows the members row of a club profile: a label with the member count and a strip of avatar
 * boxes sized to fit the screen width. setClubId stores the club info and draws everything once.
 * refreshMemberInfo then requests any user info whose version is not valid, and each reply
 * schedules mBatchUpdate, which redraws from mClubInfo and checks again. Every helper that reads
 * getUserIds or getMemberCount needs setClubId to have run first.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.compat.CompatUtils;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.MirrorConfig;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTClubProfileMembersItemView extends BBProfileMultiLineItemView {
	private BTextView mLabelView;

	private LinearLayout mContainerView;

	/**
	 * Read by getUserIds and getMemberCount, which are protected and can be overridden.
	 */
	protected BTClubInfo mClubInfo;

	public BTClubProfileMembersItemView(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Context context) {
		LayoutParams params = initLayoutParams();
		View view = inflate(context, R.layout.bt_club_profile_member_item_view, null);
		addView(view, params);
		mLabelView = (BTextView) findViewById(R.id.label);
		mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
	}

	@Override
	public void setLabel(int resID) {
		mLabelView.setText(ResourceUtil.getString(resID));
	}

	@Override
	public void setIcon(int resID) {
		mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resID),
				null, null, null);
		mLabelView.setCompoundDrawablePadding(DimenUtil.gapSmall);
	}

	public void setMembers(List<Integer> userIds, int memberCount) {
		mContainerView.removeAllViews();

		// With no ids, memberCount decides how many default avatars appear; otherwise the length
		// of the id list does.
		int count = userIds.size() == 0 ? memberCount : userIds.size();
		int boxWidth = DimenUtil.gapBase * 3;
		// Caps the strip to what fits. For a 1080 px screen with gapBase 30 and gapSmall 10, boxes
		// are 90 wide and (1080 - 120) / (90 + 10) = 9 by integer division, so 12 members show 9
		// boxes.
		int maxVisibleMember = Math.min((ResourceUtil.getScreenWidth() - DimenUtil.gapBase * 4)
				/ (boxWidth + DimenUtil.gapSmall), count);
		if (userIds.size() == 0) {
			// Placeholder images only, since there are no ids to fetch avatars for.
			for (int i = 0; i < maxVisibleMember; i++) {
				ImageView img = new ImageView(getContext());
				img.setImageDrawable(ResourceUtil.getDrawable(R.drawable.avatar_def));
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxWidth, boxWidth);
				lp.rightMargin = DimenUtil.gapSmall;
				mContainerView.addView(img, lp);
			}
		} else {
			for (int i = 0; i < maxVisibleMember; i++) {
				BBAvatarControl2 img = new BBAvatarControl2(getContext());
				// Under RTL with mirroring enabled, each avatar is flipped horizontally through
				// scaleX -1.
				if (MirrorConfig.isMirrorEnabled() && CompatUtils.isRtl()) {
					img.setScaleX(-1);
				}
				BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userIds.get(i));
				// The default drawable is set first, then the avatar id from the cached user info.
				img.setImageResource(R.drawable.avatar_def);
				img.setAvatarId(userInfo.getAvatar());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxWidth, boxWidth);
				lp.rightMargin = DimenUtil.gapSmall;
				mContainerView.addView(img, lp);
			}
		}
	}

	public void refreshMemberInfo() {
		List<Integer> userIds = getUserIds();
		// Each stale entry sends its own request, and all replies go through updateUIBatch rather
		// than redrawing once per reply.
		for (int i = 0; i < userIds.size(); i++) {
			BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userIds.get(i));
			if (!userInfo.isValidVersion()) {
				UserInfoManager.getInstance().requestUserInfo(userInfo.getUserId(),
						new BBUserInfo.BBUserInfoFetchCallback() {
							@Override
							public void OnUserInfoFetched(BBUserInfo user) {
								updateUIBatch();
							}
						});
			}
		}

	}

	// collapses bursts of updates into one run after a second
	final void updateUIBatch() {
		// Removing the pending runnable before posting restarts the one-second wait, so replies
		// arriving 300 ms apart lead to a single redraw 1000 ms after the last one.
		LoopHandler.getInstance().removeCallbacks(mBatchUpdate);
		LoopHandler.getInstance().postDelayed(mBatchUpdate, 1000);
	}

	private Runnable mBatchUpdate = new Runnable() {
		@Override
		public void run() {
			
			// Rebuilds the avatars drawn by setMembers, then asks again for info still stale.
			setMembers(getUserIds(), getMemberCount());
			refreshMemberInfo();
		}
	};

	protected List<Integer> getUserIds() {
		return mClubInfo.getMemberIds();
	}

	protected int getMemberCount() {
		// Takes the larger of the two counts; for example, 5 and 8 give 8.
		return Math.max(mClubInfo.getLookAroundMemberCount(), mClubInfo.getMemberCount());
	}

	protected String getLabel(int count) {
		// Returns HTML with the label followed by the count in grey, such as (8); it must pass
		// through Html.fromHtml before display, as setClubId does.
		return ResourceUtil.getString(R.string.label_club_members) + " <font color=\"#7e7e7e\">("
				+ count + ")</font>";
	}

	private void setLabel(CharSequence title) {
		mLabelView.setText(title);

	}

	/**
	 * Order matters: the label and the strip are drawn from the new info before refreshMemberInfo
	 * requests stale users, whose replies then redraw through updateUIBatch.
	 */
	public void setClubId(BTClubInfo clubInfo) {
		mClubInfo = clubInfo;
		int memberCount = getMemberCount();
		this.setLabel(Html.fromHtml(getLabel(memberCount)));
		this.setMembers(getUserIds(), memberCount);
		refreshMemberInfo();
	}

}
