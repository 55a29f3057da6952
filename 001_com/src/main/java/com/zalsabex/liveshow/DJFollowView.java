/*
 * Builds one card with a DJ's avatar, name and follower count and a follow button, and turns a tap
 * on that button into a follow request. The constructor fills every view from the DjInfo once,
 * keeps the DJ's rank and starts the button as not followed. onClick asks the LobbyCallbacks host
 * to show loading, then passes this view to a DjFollowClickTask and a DjFollowDoneCallback.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.liveshow.widget.TTFollowButton;
import com.ixtefen.android.talktalk.plugin.network.DjInfo;

public class DJFollowView extends LinearLayout implements View.OnClickListener {
    LobbyCallbacks callbacks;
    private ImageView avatarView;
    private TextView nameView;
    private TextView followersView;
    TTFollowButton followButton;
    Integer rank;

    public DJFollowView(Context context, DjInfo dj, LobbyCallbacks callbacks) {
        super(context);
        this.callbacks = callbacks;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, RLayout.live_channel_dj_follow, this);
        avatarView = (ImageView) findViewById(RId.bt_talktalk_dj_profile);
        nameView = (TextView) findViewById(RId.bt_taktalk_dj_name);
        followersView =  (TextView) findViewById(RId.bt_taktalk_dj_followers);
        followButton = (TTFollowButton) findViewById(RId.bt_talktalk_dj_action_button);
        nameView.setText(dj.user.name);
        followersView.setText(getContext().getString(RString.tt_followers_s, dj.followerCount));

        // TextUtils.isEmpty is true for both null and "", so a DJ with no avatar URL gets the
        // default drawable directly; otherwise the same drawable goes to the image loading chain.
        if(TextUtils.isEmpty(dj.user.getAvatarUrl())) {
            avatarView.setImageResource(RDrawable.default_avatar);
        } else {
            com.squareup.a.ak.a(getContext()).a(dj.user.getAvatarUrl()).a(RDrawable.default_avatar).a().c().a(avatarView);
        }
        followButton.setOnClickListener(this);
        rank = dj.user.rank;
        followButton.setFollowed(false);
    }

    @Override
    public void onClick(View v) {
        // Disabling the button first stops a second tap from starting another request while this
        // one is pending.
        followButton.setEnabled(false);
        callbacks.showLoading();
        a.p.a(new DjFollowClickTask(this)).a(new DjFollowDoneCallback(this), a.p.b, null);
    }
}
