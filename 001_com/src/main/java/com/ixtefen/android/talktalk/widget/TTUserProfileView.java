/*
 * Shows one channel participant's profile in a PopupWindow: name, avatar, points, fan count,
 * follow buttons and the top three guardians of the week. Its view fields are bound by
 * TTUserProfileView_, which also calls createPopup, and show then centres the popup over the
 * anchor view. setParticipant fills in the basic details and starts loading the rest, while
 * updateRank, updateFollowStatus and setGuardians apply later results. Whether the person is a DJ
 * and whether the view is read-only decide which follow controls appear and whether DJ clicks
 * reach the callback.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.data.IconUrl;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.TextUtil;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.Guardian;

import a.p;

import com.squareup.a.ak;

import de.hdodenhof.circleimageview.CircleImageView;

public class TTUserProfileView extends LinearLayout {

    ImageView avatar;
    TextView nameText;
    private boolean isDj;
    LinearLayout followStats;
    FrameLayout followingLayout, followLayout;
    TextView fansText, pointsText, djIdText;
    private int participantId;

    private boolean readOnly;
    ImageView goldIcon, silverIcon, bronzeIcon;
    private View anchorView;
    private PopupWindow popup;
    CircleImageView goldFan, silverFan, bronzeFan;
    private DjActionListener callback;

    /**
     * Only stores the arguments. The child views do not exist until the layout is inflated, so
     * nothing here touches them.
     */
    public TTUserProfileView(Context context, View anchorView, boolean readOnly, DjActionListener callback) {
        super(context);
        this.anchorView = anchorView;
        this.callback = callback;
        this.readOnly = readOnly;
    }

    /**
     * Must run before show, which uses popup without a null check.
     */
    public final void createPopup() {
        popup = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(10);
        }
        popup.setOnDismissListener(new ProfilePopupDismissListener(this));
    }

    /**
     * Points show "-" until updateRank delivers a value for this participant's id. With an empty
     * avatar URL, only the placeholder drawable is loaded into the avatar.
     */
    public void setParticipant(Participant newParticipant) {
        nameText.setText(newParticipant.displayName);
        pointsText.setText("-");
        participantId = newParticipant.userId;
        String avatarUrl = newParticipant.avatarUrl;
        if (!TextUtils.isEmpty(avatarUrl)) {
            ak.a(getContext())
                    .a(avatarUrl)
                    .a(DrawableRes.avatar_normal_icon_s)
                    .a(avatar);
        } else {
            ak.a(getContext())
                    .a(DrawableRes.avatar_normal_icon_s)
                    .a(avatar);
        }
        // The rest of the participant's data is loaded through p, and the result goes to
        // ParticipantLoadedHandler with this view.
        p.a(new LoadParticipantTask(this, newParticipant))
                .a(new ParticipantLoadedHandler(this), p.b, null);
    }

    /**
     * Results for any other user id are ignored, so a rank meant for a previously shown
     * participant cannot overwrite the current one.
     */
    public final void updateRank(int points, int uid) {
        if (uid == participantId) {
            pointsText.setText(TextUtil.formatCount(points));
        }
    }

    /**
     * Switching to non-DJ clears the fan count, hides both follow buttons and resets the three
     * guardian slots to their medal images with badges hidden. Passing true changes nothing
     * visible here; updateFollowStatus decides the buttons.
     */
    public void setIsDj(boolean isDj) {
        this.isDj = isDj;
        if (!this.isDj) {
            fansText.setText("-");
            followLayout.setVisibility(GONE);
            followingLayout.setVisibility(GONE);
            goldFan.setImageResource(DrawableRes.topfan_gold_icon);
            goldIcon.setVisibility(INVISIBLE);
            silverFan.setImageResource(DrawableRes.topfan_silver_icon);
            silverIcon.setVisibility(INVISIBLE);
            bronzeFan.setImageResource(DrawableRes.topfans_bronze_icon);
            bronzeIcon.setVisibility(INVISIBLE);
        }
    }

    final void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * The DJ callbacks fire only for a DJ profile and only when a callback was supplied.
     */
    final void onDjClick() {
        if (isDj && callback != null) {
            callback.onDjClick();
        }
    }

    final void onDjInfoClick() {
        if (isDj && callback != null) {
            callback.onDjInfoClick();
        }
    }

    /**
     * The fan count in pair.second is always shown. The follow buttons change only on an editable
     * DJ profile: "following" shows when the status is FS_FOLLOW, and "follow" shows otherwise.
     */
    public final void updateFollowStatus(Pair<FollowStatus, Integer> pair) {
        fansText.setText(TextUtil.formatCount(pair.second));
        if (!readOnly && isDj) {
            if (pair.first == FollowStatus.FS_FOLLOW) {
                followLayout.setVisibility(GONE);
                followingLayout.setVisibility(VISIBLE);
            } else {
                followLayout.setVisibility(VISIBLE);
                followingLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Guardians fill slots by list position: index 0 is gold, 1 is silver and 2 is bronze. A
     * shorter list leaves the remaining slots as they were, and entries past the third are
     * ignored.
     */
    public void setGuardians(ChannelWeeklyTopGuardians guardians) {
        if (guardians != null && guardians.guardians != null) {
            if (guardians.guardians.size() > 0) {
                bindGuardian(goldFan, goldIcon, guardians.guardians.get(0));
            }
            if (guardians.guardians.size() > 1) {
                bindGuardian(silverFan, silverIcon, guardians.guardians.get(1));
            }
            if (guardians.guardians.size() > 2) {
                bindGuardian(bronzeFan, bronzeIcon, guardians.guardians.get(2));
            }
        }
    }

    /**
     * A guardian with a null icon is skipped entirely, leaving its slot and badge unchanged.
     */
    private void bindGuardian(CircleImageView imageView, ImageView badge, Guardian guardian) {
        if (guardian != null && guardian.icon != null) {
            // Icon key: user id in the high 32 bits, icon id in the low bits
            long uid = guardian.icon;
            // For uid 5 and icon 7, the key is 5 × 2^32 + 7 = 21474836487.
            uid |= (long) guardian.uid << 32;
            String fanImageUrl = new IconUrl(1, uid).getUrl();
            if (!TextUtils.isEmpty(fanImageUrl)) {
                ak.a(getContext())
                        .a(fanImageUrl)
                        .a(DrawableRes.avatar_normal_icon_s)
                        .a(imageView);
            } else {
                imageView.setImageResource(DrawableRes.avatar_normal_icon_s);
            }
            badge.setVisibility(VISIBLE);
            // vip is a boxed Boolean, so it is null-checked before unboxing. VIP guardians get a 2
            // dp border in vip_avatar_border.
            if (guardian.vip != null && guardian.vip) {
                imageView.setBorderWidth(DisplayUtils.dpToPx(2));
                imageView.setBorderColor(ContextCompat.getColor(getContext(), ColorRes.vip_avatar_border));
            }
        }
    }

    /**
     * Centres the popup in the anchor view's window with no offset.
     */
    public final void show() {
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
