/*
 * Draws one club member row: avatar, name, status icons, a gender and age badge, and one trailing
 * element chosen by mPermission. setData stores the user id as the view's tag and shows the cached
 * user info at once. If that info is stale, it is fetched again and redrawn for whichever id the
 * tag holds when the fetch returns. showEditButton, hideEditButton and setCheckInTime switch the
 * mode. updateButtons reapplies the mode, and it also runs on every setUserInfo. Tapping the row
 * opens the profile; the edit button posts the member as a "MEMBER_MANAGE" bus event.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.config.AccountInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ProfileUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

public class BTClubMemberListItemView extends FrameLayout {
	private BBAvatarControl2 mAvatarControl;
	private ImageView mBuzzIcon;
	private ImageView mBarIcon;
	private TextView mGenderView;
	private TextView mSignature;
	private TextView mTitleView;
	private BBTrimmedTextView mUserName;
	private Button mEditButton;
	private TextView mCheckInLabel;
	
	/**
	 * These modes are exclusive: updateButtons shows exactly one of edit button, signature or
	 * check-in label.
	 */
	public enum Permission {
	    SIGNATURE_BUTTON,
	    EDIT_BUTTON,
	    CHECK_IN_LABEL
	}
	
	private Permission mPermission = Permission.SIGNATURE_BUTTON;
	
	public BTClubMemberListItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.bt_club_member_item_view, this);
		mTitleView = (TextView) findViewById(R.id.title);
		mAvatarControl = (BBAvatarControl2) findViewById(R.id.userAvatar);
		mUserName = (BBTrimmedTextView) findViewById(R.id.username);
		mBuzzIcon = (ImageView) findViewById(R.id.public_buzz_status);
		mBarIcon = (ImageView) findViewById(R.id.forum_icon);
		mGenderView = (TextView) findViewById(R.id.gender);
		mSignature = (TextView) findViewById(R.id.userSignature);
		mEditButton = (Button) findViewById(R.id.edit_btn);
		mCheckInLabel = (TextView) findViewById(R.id.check_in_time_label);
	}

	public void setData(final DBClubMember member) {
	    final int userId = member.getUserId();
		// The tag drives both the row click and the refetch callback, so a rebound row follows its
		// newest user.
		setTag(userId);
		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
		if (!info.isValidVersion()) {
			UserInfoManager.getInstance().fetchUserInfo(userId, new Runnable() {
				@Override
				public void run() {
					// Reads the tag rather than the captured userId, so a row rebound during the
					// fetch shows its current user.
					int tmpuid = (Integer) getTag();
					BBUserInfo newInfo = UserInfoManager.getInstance().getUserInfo(tmpuid);
					setUserInfo(newInfo);
				}
			});
		}
		// Cached info is shown immediately, even when stale, and is replaced once the fetch
		// callback runs.
		setUserInfo(info);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    UserProfileBase.showProfile(getContext(), (Integer) getTag());
			}
		});

		mEditButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts the member captured by this setData call.
				EventBus2.getInstance().post("MEMBER_MANAGE", new BusEvent(member));
			}
		});
	}

	final void setUserInfo(BBUserInfo userinfo) {
		mAvatarControl.setAvatarId(userinfo.getAvatar());
		mUserName.setText(userinfo.getDisplayName());
		mBuzzIcon.setVisibility(userinfo.isPublicBuzzAvailable() ? VISIBLE : GONE);
		mBarIcon.setVisibility(userinfo.isUserJointAForum() && AccountInfo.forumEnabled ? VISIBLE : GONE);

		if (!TextUtils.isEmpty(userinfo.getSignature())) {
			mSignature.setVisibility(VISIBLE);
			mSignature.setText(userinfo.getSignature());
		} else {
			// The text is cleared because updateButtons uses an empty signature to decide whether
			// to show it.
			mSignature.setText("");
			mSignature.setVisibility(GONE);
		}

		updateGender(userinfo);
		
		updateButtons();
	}

	private void updateButtons() {
        if (mPermission == Permission.SIGNATURE_BUTTON) {
            mEditButton.setVisibility(GONE);
            mCheckInLabel.setVisibility(GONE);
            // In signature mode the signature reappears only if it has text; an empty one stays
            // hidden.
            if (!TextUtils.isEmpty(mSignature.getText())) {
                mSignature.setVisibility(VISIBLE);
            }
        } else if (mPermission == Permission.EDIT_BUTTON) {
            mEditButton.setVisibility(VISIBLE);
            mSignature.setVisibility(GONE);
            mCheckInLabel.setVisibility(GONE);
        } else if (mPermission == Permission.CHECK_IN_LABEL) {
            mEditButton.setVisibility(GONE);
            mSignature.setVisibility(GONE);
            mCheckInLabel.setVisibility(VISIBLE);
        }
    }

    private void updateGender(BBUserInfo userinfo) {
		int gender = userinfo.getGender();
		Drawable genderDrawable = ProfileUtil.getGenderIcon(gender);
		int age = ProfileUtil.getAge(userinfo.getBirthday());
		// The badge is hidden only when there is no gender icon and the age is 0. An icon with age
		// 0 shows the icon alone with no padding.
		if ((genderDrawable == null) && age == 0) {
			mGenderView.setVisibility(GONE);
		} else {
			mGenderView.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, null, null, null);

			mGenderView.setBackgroundDrawable(ProfileUtil.getGenderBackground(gender));
			mGenderView.setVisibility(VISIBLE);

			if (age > 0) {
				// The age is shown next to the icon with 4 pixels between them.
				mGenderView.setText(age + "");
				mGenderView.setCompoundDrawablePadding(4);
			} else {
				mGenderView.setText("");
				mGenderView.setCompoundDrawablePadding(0);
			}

		}
	}

	public void setTitleShown(boolean flag) {
		mTitleView.setVisibility(flag ? VISIBLE : GONE);
	}

	public void setTitle(String title) {
		mTitleView.setText(title);
	}
	
	public void showEditButton() {
        mPermission = Permission.EDIT_BUTTON;
        updateButtons();
    }
	
	public void hideEditButton() {
	    mPermission = Permission.SIGNATURE_BUTTON;
	    updateButtons();
	}
	
	public void setCheckInTime(String time) {
	    // Setting a time switches the row to check-in mode, which hides the edit button and the
	    // signature.
	    mPermission = Permission.CHECK_IN_LABEL;
	    mCheckInLabel.setText(time);
	    updateButtons();
	}
}
