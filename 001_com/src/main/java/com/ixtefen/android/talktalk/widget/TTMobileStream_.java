/*
 * Subclass of TTMobileStream that inflates the stream layout, binds its child views to the
 * parent's fields, attaches click listeners and then calls setupViews. Instances come only from
 * build, since the constructor is private. build calls onFinishInflate, which inflates once and
 * reaches onViewChanged through the notifier registered in the constructor.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TTMobileStream_ extends TTMobileStream implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private TTMobileStream_(Context context, boolean flag) {
        super(context, flag);
        // Makes this view's own notifier current while registering as its listener, then restores
        // the previous notifier so registrations of other views are not redirected.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    public static TTMobileStream build(Context context, boolean flag) {
        // the flag argument is passed through to the view
        TTMobileStream_ view = new TTMobileStream_(context, flag);
        // A view created in code does not get onFinishInflate from the framework, so build calls
        // it to inflate the layout and bind the fields before handing the view out.
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        // Keeps the layout from being inflated and bound twice if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutRes.mobile_stream_layout, this);
            injectionHelper.notifyViewChanged((HasViews) this);
        }
        // The parent's onFinishInflate runs after binding, so it already sees the fields set.
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        // A lookup yields null when the layout lacks that id; each cast assumes the layout
        // declares that widget type.
        unreadText = (TextView) finder.findViewById(IdRes.ttUnreadMessage);
        sendMessageWrapper = (LinearLayout) finder.findViewById(IdRes.ttSendMessageWrapper);
        onlineBarMask = finder.findViewById(IdRes.tt_online_bar_mask);
        giftNotification2 = (TTMobileGiftNotification) finder.findViewById(IdRes.ttGiftNotification2);
        chatInput = (TTEditText) finder.findViewById(IdRes.ttMessageContent);
        rankingView = (TTRankingView) finder.findViewById(IdRes.ttRankingsLayout);
        roomInfoLayout = (LinearLayout) finder.findViewById(IdRes.ttRoomInfo);
        singerNameView = (TextView) finder.findViewById(IdRes.ttSingerName);
        singerLayout = (LinearLayout) finder.findViewById(IdRes.ttSingerLayout);
        unreadLayout = (LinearLayout) finder.findViewById(IdRes.ttUnreadLayout);
        giftNotification1 = (TTMobileGiftNotification) finder.findViewById(IdRes.ttGiftNotification1);
        shareButton = (ImageButton) finder.findViewById(IdRes.ttShareButton);
        giftListButton = (ImageButton) finder.findViewById(IdRes.ttShowGiftList);
        optionButton = (ImageButton) finder.findViewById(IdRes.ttOptionButton);
        levelNotification = (TTLevelNotification) finder.findViewById(IdRes.rich_user_incoming_notification);
        broadcastLayout = (RelativeLayout) finder.findViewById(IdRes.ttBroadcastLayout);
        viewerCountView = (TextView) finder.findViewById(IdRes.ttCcu);
        pushButton = (ImageButton) finder.findViewById(IdRes.ttPushButton);
        djRankingView = (TTDjRankingView) finder.findViewById(IdRes.tt_daily_dj_ranking);
        sendButton = (ImageButton) finder.findViewById(IdRes.ttSendButton);
        levelUpNotification = (TTLevelUpNotification) finder.findViewById(IdRes.rich_user_level_up_notification);
        actionBar = (LinearLayout) finder.findViewById(IdRes.ttButtonSection);
        followButton = (ImageButton) finder.findViewById(IdRes.ttFollowButton);
        avatarView = (CircleImageView) finder.findViewById(IdRes.ttSingerAvatar);
        messageList = (RecyclerView) finder.findViewById(IdRes.ttChatView);
        giftCombo = (TTGiftCombo) finder.findViewById(IdRes.ttGiftCombo);
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids does not fail here. Every listener is given this view; views such as chatInput and
        // messageList get no listener here.
        if (giftCombo != null) {
            giftCombo.setOnClickListener(new GiftComboClickListener(this));
        }
        if (followButton != null) {
            followButton.setOnClickListener(new FollowClickListener(this));
        }
        if (onlineBarMask != null) {
            onlineBarMask.setOnClickListener(new OnlineBarClickListener(this));
        }
        if (pushButton != null) {
            pushButton.setOnClickListener(new PushClickListener(this));
        }
        if (rankingView != null) {
            rankingView.setOnClickListener(new RankingClickListener(this));
        }
        if (giftListButton != null) {
            giftListButton.setOnClickListener(new GiftListClickListener(this));
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new SingerAvatarClickListener(this));
        }
        if (roomInfoLayout != null) {
            roomInfoLayout.setOnClickListener(new RoomInfoClickListener(this));
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(new ShareClickListener(this));
        }
        if (optionButton != null) {
            optionButton.setOnClickListener(new OptionClickListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new SendClickListener(this));
        }
        // Called after every field and listener is set, so setupViews can rely on the bound views.
        setupViews();
    }
}
