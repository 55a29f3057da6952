/*
 * Feeds one vertical list that shows VIP rows first and then regular participants, both read from
 * the two lists the adapter owns. getItemViewType splits positions at vipList.size(),
 * onCreateViewHolder inflates a matching row holder, and onBindViewHolder fills it. Binding reads
 * shared state from the parent view: its context for images, isDJ and djId to decide whether the
 * mute control shows, and avatarSize for avatar loading. Badge images load asynchronously through
 * Picasso into targets that receive the row's name builder and holder, while clicks go to
 * listeners given the bound participant.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipUser;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.ListUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions 0 to vipList.size()-1 map to vipList and the rest map to userList with the VIP count
 * subtracted, so both lists must stay in step with getItemCount.
 */
final class TTMobileUserView$UserVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_VIP_INDICATOR = 0;
    private static final int VIEW_TYPE_VIP = 1;
    private static final int VIEW_TYPE_ONLINE_INDICATOR = 3;
    private static final int VIEW_TYPE_USER = 4;

    /**
     * placeholder character covered by the VIP icon span
     */
    private static final String VIP_PLACEHOLDER = "a";

    final TTMobileUserView parentView;
    protected List<VipUser> vipList;
    protected List<Participant> userList;

    /**
     * Only the most recent badge target of each kind is kept here, which gives Picasso's target a
     * strong reference while its load is pending.
     */
    private com.squareup.picasso.Target vipAvatarTarget;
    private com.squareup.picasso.Target userAvatarTarget;

    private TTMobileUserView$UserVIPAdapter(TTMobileUserView view) {
        vipList = new ArrayList<>();
        userList = new ArrayList<>();
        parentView = view;
    }

    /**
     * Delegates to the private constructor; the byte argument is not read.
     */
    TTMobileUserView$UserVIPAdapter(TTMobileUserView view, byte marker) {
        this(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_VIP_INDICATOR:
                holder = new TTMobileUserView$UserVIPAdapter$VIPIndicatorHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.user_vip_indicator, parent, false));
                break;

            case VIEW_TYPE_VIP:
                holder =  new TTMobileUserView$UserVIPAdapter$VIPNameHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.vip_item, parent, false));
                break;

            case VIEW_TYPE_ONLINE_INDICATOR:
                holder = new TTMobileUserView$UserVIPAdapter$OnlineIndicatorHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.user_online_indicator, parent, false));
                break;

            case VIEW_TYPE_USER:
                holder = new TTMobileUserView$UserVIPAdapter$UserNameHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.mobile_user_item, parent, false));
                break;
            // Any unknown view type falls back to the regular user row.
            default:
                holder = new TTMobileUserView$UserVIPAdapter$UserNameHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutRes.mobile_user_item, parent, false));
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so the cast below matches the holder that
        // onCreateViewHolder built for the same type.
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_VIP) {
            final TTMobileUserView$UserVIPAdapter$VIPNameHolder vHolder = (TTMobileUserView$UserVIPAdapter$VIPNameHolder) holder;
            SpannableStringBuilder vipName = new SpannableStringBuilder();
            // Safe to index vipList directly because the VIP type is only returned for positions
            // below vipList.size().
            final Participant user = vipList.get(position).getParticipant();
            int resid = ListUtil.getUserTypeIcon(user.userType);
            // -1 means no icon for this user type; clearing the image matters because a recycled
            // holder would otherwise keep the previous row's icon.
            if (resid != -1) {
                vHolder.userTypeIcon.setImageResource(resid);
            } else {
                vHolder.userTypeIcon.setImageDrawable(null);
            }

            // The badge loads later into the target, which receives the same builder that the name
            // is appended to below, so the name is set first and the badge arrives afterwards.
            if (!TextUtils.isEmpty(user.badgeUrl)) {
                vipAvatarTarget = new VipAvatarTarget(this, vipName, vHolder);
                Picasso.with(parentView.context).load(user.badgeUrl).into(vipAvatarTarget);
            }

            vipName.append(user.name);
            vHolder.vipNameText.setText(vipName);
            if(!TextUtils.isEmpty(user.avatarUrl)) {
                Picasso.with(parentView.context).load(user.avatarUrl)
                        .a(DrawableRes.avatar_normal_icon_s)
                        .into(vHolder.avatar);
            } else {
                // With no avatar URL, the default avatar icon is set directly so a recycled row
                // never shows another user's avatar.
                vHolder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
            }

            vHolder.container.setOnClickListener(new VipClickListener(this, user));
        } else if (type == VIEW_TYPE_USER) {
            final TTMobileUserView$UserVIPAdapter$UserNameHolder uHolder = (TTMobileUserView$UserVIPAdapter$UserNameHolder) holder;
            // For example, with 2 VIPs and 3 users, position 3 becomes userPosition 1, the second
            // regular user.
            int userPosition = position - vipList.size();
            final Participant user = userList.get(userPosition);

            // The mute control appears only when the viewer is the DJ and the row is someone else;
            // the else branch hides it again on recycled rows.
            if (parentView.isDJ && parentView.djId != user.userId) {
                uHolder.muteIcon.setVisibility(View.VISIBLE);
                // Activated state mirrors the participant's current mute flag so the icon can show
                // muted or unmuted.
                uHolder.muteIcon.setActivated(user.isMuted);
                uHolder.muteIcon.setOnClickListener(new MuteClickListener(this, user, uHolder));
            } else {
                uHolder.muteIcon.setVisibility(View.GONE);
            }

            int resid = ListUtil.getUserTypeIcon(user.userType);
            if (resid != -1) {
                uHolder.userTypeIcon.setImageResource(resid);
            } else {
                uHolder.userTypeIcon.setImageDrawable(null);
            }

            SpannableStringBuilder username = new SpannableStringBuilder();
            if (user.isVip) {
                Drawable vipDrawable = ContextCompat.getDrawable(parentView.context, DrawableRes.vip);
                // ImageSpan draws the drawable at its bounds, so a 20 dp square is set here; with
                // empty bounds the icon would not be drawn.
                vipDrawable.setBounds(0, 0, DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20));
                username.append(VIP_PLACEHOLDER);
                // The span covers exactly the one placeholder character at index 0, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the name appended next outside the span.
                username.setSpan(new ImageSpan(vipDrawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            username.append(user.name);

            if (!TextUtils.isEmpty(user.badgeUrl)) {
                userAvatarTarget = new UserAvatarTarget(this, username, uHolder);
                Picasso.with(parentView.context).load(user.badgeUrl).into(userAvatarTarget);
            }

            // hideAvatar takes priority over a present URL, so such users always get the default
            // icon.
            if (!user.hideAvatar && !TextUtils.isEmpty(user.avatarUrl)) {
                // The avatar request is sized to the parent view's avatarSize in pixels.
                Picasso.with(parentView.context).load(user.avatarUrl).a(parentView.avatarSize, parentView.avatarSize)
                        .e()
                        .a(DrawableRes.avatar_normal_icon_s)
                        .b(DrawableRes.avatar_normal_icon_s)
                        .into(uHolder.avatar);
            } else {
                uHolder.avatar.setImageResource(DrawableRes.avatar_normal_icon_s);
            }

            uHolder.nameText.setText(username);
            uHolder.container.setOnClickListener(new UserClickListener(this, user));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // VIP rows come first, followed by the users
        if (position < vipList.size()) {
            return VIEW_TYPE_VIP;
        } else {
            return VIEW_TYPE_USER;
        }
    }

    @Override
    public final int getItemCount() {
        // The total row count is the two list sizes added together, for example 2 VIPs and 3 users
        // give 5 rows.
        return vipList.size() + userList.size();
    }
}
