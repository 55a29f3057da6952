/*
 * Row for one club member in a list: avatar, name, status icons, a gender and age badge, an
 * optional title, and a right side that shows the signature, an edit button or a check-in time
 * label. setData binds a member, shows cached user info at once and refreshes it when the cached
 * version is not valid. setUserInfo fills the fields, and updateButtons then applies the current
 * Permission mode, which showEditButton, hideEditButton and setCheckInTime switch. Tapping the row
 * opens the user's profile, and the edit button posts the member on the event bus.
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
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.UserDisplayHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

public class BTClubMemberListItemView extends FrameLayout {
    // what the right side of the item shows
    enum Permission {
        SIGNATURE_BUTTON,
        EDIT_BUTTON,
        CHECK_IN_LABEL
    }

    private BBAvatarControl2 mAvatarControl;
    private BBTrimmedTextView mUserName;
    private ImageView mBuzzIcon, mBarIcon;
    private TextView mGenderView, mSignature, mTitleView, mCheckInLabel;
    private Button mEditButton;
    /**
     * The row defaults to showing the signature, and the mode is kept across setData calls because
     * setUserInfo reapplies it.
     */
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
        // The user id is stored as the tag so that the refresh callback can read which user the
        // row shows when it runs.
        setTag(userId);

        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
        if (!info.isValidVersion()) { 
            UserInfoManager.getInstance().requestUserInfo(userId, new Runnable() {
                @Override
                public void run() {
                    // Reading the tag at run time, rather than capturing userId, means a row
                    // rebound to another member by a later setData shows that member.
                    int id = (Integer) getTag();
                    BBUserInfo user = UserInfoManager.getInstance().getUserInfo(id);
                    setUserInfo(user);
                }
            });
        }
        // Cached info is shown at once, even when it is stale, and is replaced when the refresh
        // arrives.
        setUserInfo(info);

        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BTUserInfoActivity.launch(getContext(), userId);
            }
        });

        mEditButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The edit button posts the whole member record on the "MEMBER_MANAGE" topic.
                EventBus2.getInstance().post("MEMBER_MANAGE", new BusEvent(member));
            }
        });
    }

    final void setUserInfo(BBUserInfo user) {
        mAvatarControl.setAvatarId(user.getAvatar());
        mUserName.setText(user.getDisplayName());
        mBuzzIcon.setVisibility(user.isPublicBuzzAvailable() ? VISIBLE : GONE);
        // The forum icon needs both a user who has joined a forum and the bar feature to be
        // enabled.
        mBarIcon.setVisibility(user.isUserJointAForum() && AppUpdateManager.getInstance().isBarEnabled() ? VISIBLE : GONE);
        if(!TextUtils.isEmpty(user.getSignature())) {
            mSignature.setVisibility(VISIBLE);
            mSignature.setText(user.getSignature());
        } else {
            // An empty signature leaves the text empty, so updateButtons will not reveal it in
            // signature mode.
            mSignature.setText("");
            mSignature.setVisibility(GONE);
            
        }
        updateGender(user);
        // This runs last, so the mode decides the final visibility of the signature, the edit
        // button and the check-in label.
        updateButtons();
    }
    
    private void updateButtons() {
        if(mPermission == Permission.SIGNATURE_BUTTON) {
            mEditButton.setVisibility(GONE);
            mCheckInLabel.setVisibility(GONE);
            if(!TextUtils.isEmpty(mSignature.getText())) {
                mSignature.setVisibility(VISIBLE);
            }
        } else if (mPermission == Permission.EDIT_BUTTON) {
            mEditButton.setVisibility(VISIBLE);
            mSignature.setVisibility(GONE);
            mCheckInLabel.setVisibility(GONE);
        }else if(mPermission == Permission.CHECK_IN_LABEL) {
            mEditButton.setVisibility(GONE);
            mSignature.setVisibility(GONE);
            mCheckInLabel.setVisibility(VISIBLE);
        }
    }

    private void updateGender(BBUserInfo user) {
        int gender = user.getGender();
        Drawable genderDrawable = UserDisplayHelper.getGenderIcon(gender);
        int age = UserDisplayHelper.getAgeFromBirthday(user.getBirthday());

        // With neither a gender icon nor an age, the badge is hidden entirely.
        if (genderDrawable == null && age == 0) {
            mGenderView.setVisibility(View.GONE);
            return;
        }

        mGenderView.setCompoundDrawablesWithIntrinsicBounds(
                genderDrawable, null, null, null);
        mGenderView.setBackgroundColor(UserDisplayHelper
                .getGenderBackground(gender));
        mGenderView.setVisibility(View.VISIBLE);

        int padding;

        // Age 25 shows "25" beside the icon with 4 px padding; any age not above zero shows the
        // icon alone with no padding.
        if (age > 0) {
            mGenderView.setText("" + age);
            padding = 4;
        } else {
            mGenderView.setText("");
            padding = 0;
        }

        mGenderView.setCompoundDrawablePadding(padding);
    }

    public void setTitleShown(boolean shown) {
        mTitleView.setVisibility(shown ? View.VISIBLE : View.GONE);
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
        // Switching to check-in mode hides the signature and the edit button.
        mPermission = Permission.CHECK_IN_LABEL;
        mCheckInLabel.setText(time);
        updateButtons();
    }

}
