/*
 * Shows a club's members as a label with the count and a row of avatars, sized to fit the screen
 * width. setClubId is the entry point: it stores the BTClubInfo that getUserIds and getMemberCount
 * read, draws the row, then requests fresh data for members whose cached info is stale. Each fetch
 * completion calls updateUIBatch, which restarts a one-second timer on the EventLoop, so a burst
 * of completions leads to a single redraw of the avatars.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.device.CompatUtils;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTClubProfileMembersItemView extends BBProfileMultiLineItemView {
    /**
     * Null until setClubId runs; getUserIds and getMemberCount dereference it.
     */
    protected BTClubInfo mClubInfo;
    private LinearLayout mContainerView;
    private BTextView mLabelView;
    /**
     * Redraws only the avatar row; the label text is not rebuilt here.
     */
    private Runnable mBatchUpdate = new Runnable() {
        @Override
        public void run() {
            setMembers(getUserIds(), getMemberCount());
        }
    };

    public BTClubProfileMembersItemView(Context context) {
        super(context);
    }

    protected void onCreate(Context context) {
        this.addView(inflate(context, R.layout.bt_club_profile_member_item_view, null), this.initLayoutParams());
        this.mLabelView = (BTextView) this.findViewById(R.id.label);
        this.mContainerView = (LinearLayout) this.findViewById(R.id.club_member_container);
    }

    public void setLabel(int resId) {
        this.mLabelView.setText(ResourceHelper.getString(resId));
    }

    public void setIcon(int resId) {
        this.mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(resId), null, null, null);
        this.mLabelView.setCompoundDrawablePadding(DimenValues.SPACING);
    }

    /**
     * With no ids, defaultAmount grey placeholders stand in; otherwise one avatar is drawn per id.
     * Either count is capped by the width: with a screen of 1080, UNIT 16 and SPACING 8, (1080 -
     * 64) / (48 + 8) = 18 avatars at most.
     */
    public void setMembers(List<Integer> memberIds, int defaultAmount) {
        this.mContainerView.removeAllViews();
        int count;
        if (memberIds.size() != 0) {
            count = memberIds.size();
        } else {
            count = defaultAmount;
        }

        int avatarSize = DimenValues.UNIT * 3;
        count = Math.min((ResourceHelper.getScreenWidth() - DimenValues.UNIT * 4) / (avatarSize + DimenValues.SPACING), count);
        int index;
        ImageView placeholder;
        LinearLayout.LayoutParams params;
        if (memberIds.size() == 0) {
            for (index = 0; index < count; ++index) {
                placeholder = new ImageView(this.getContext());
                placeholder.setImageDrawable(ResourceHelper.getDrawable(R.drawable.avatar_def));
                params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.rightMargin = DimenValues.SPACING;
                this.mContainerView.addView(placeholder, params);
            }
        } else {
            for (index = 0; index < count; ++index) {
                BBAvatarControl2 avatar = new BBAvatarControl2(this.getContext());
                // Mirrors the avatar horizontally in RTL layouts.
                if (CompatUtils.isRtl()) {
                    avatar.setScaleX(-1.0F);
                }

                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(memberIds.get(index).intValue());
                // The default drawable shows until the image for the avatar id is set.
                avatar.setImageResource(R.drawable.avatar_def);
                avatar.setAvatarId(userInfo.getAvatar());
                params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.rightMargin = DimenValues.SPACING;
                this.mContainerView.addView(avatar, params);
            }
        }

    }

    public void refreshMemberInfo() {
        List<Integer> userIds = this.getUserIds();

        for (int index = 0; index < userIds.size(); ++index) {
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userIds.get(index).intValue());
            // Only members with stale info are fetched, and each completion schedules the batched
            // redraw.
            if (!userInfo.isValidVersion()) {
                UserInfoManager.getInstance().fetchUserInfo(userInfo.getUserId().intValue(), new Runnable() {
                    public void run() {
                        BTClubProfileMembersItemView.this.updateUIBatch();
                    }
                });
            }
        }

    }

    /**
     * Coalesces member refreshes into one delayed update
     */
    final void updateUIBatch() {
        // Removing the pending run first makes repeated calls push the redraw back: three calls
        // within one second produce a single run one second after the last.
        EventLoop.getInstance().removeCallbacks(this.mBatchUpdate);
        EventLoop.getInstance().postDelayed(this.mBatchUpdate, 1000);
    }

    protected List<Integer> getUserIds() {
        return this.mClubInfo.getMemberIds();
    }

    /**
     * Uses the larger of the look-around member count and the member count.
     * */
    protected int getMemberCount() {
        return Math.max(this.mClubInfo.getLookAroundMemberCount(), this.mClubInfo.getMemberCount());
    }

    /**
     * Builds the HTML label with the member count
     */
    protected String getLabel(int count) {
        return ResourceHelper.getString(R.string.label_club_members) + " <font color=\"#7e7e7e\">" + "(" + count + ")" + "</font>";
    }

    private void setLabel(CharSequence label) {
        this.mLabelView.setText(label);
    }

    /**
     * The label and row are drawn from the cached user info first; refreshMemberInfo then fetches
     * the stale members and redraws through the batch.
     */
    public void setClubId(BTClubInfo clubInfo) {
        this.mClubInfo = clubInfo;
        int memberCount = this.getMemberCount();
        this.setLabel(Html.fromHtml(this.getLabel(memberCount)));
        this.setMembers(this.getUserIds(), memberCount);
        this.refreshMemberInfo();
    }
}
