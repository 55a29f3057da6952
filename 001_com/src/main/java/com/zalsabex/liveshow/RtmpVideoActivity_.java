/*
 * Copies intent extras and views into the fields of RtmpVideoActivity, then starts the player once
 * its views are bound. onCreate first makes its own notifier the current one and registers itself
 * on it. It then reads the extras, runs the base onCreate, restores the previous notifier and sets
 * the player layout. Every setContentView overload notifies that notifier, which calls
 * onViewChanged to look up the views, attach the close listener and call setupPlayer. Extras are
 * read again whenever setIntent replaces the intent.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.ixtefen.rtmp.app.widget.GVideoView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RtmpVideoActivity_
    extends RtmpVideoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance: it holds the listeners registered while it is the current notifier,
     * and setContentView notifies only this one.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private ImageView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        // Extras are read before super.onCreate so the base onCreate already sees the stream URL,
        // ids and sizes.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still notifies viewInjector,
        // so onViewChanged and setupPlayer run right after the layout exists.
        setContentView(Layouts.activity_rtmp_player);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so the views are already in the hierarchy
        // when onViewChanged looks them up.
        this.viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(((HasViews) this));
    }

    /**
     * Entry point for callers building the launch intent for this activity.
     */
    public static RtmpVideoIntentBuilder create(Context context) {
        return new RtmpVideoIntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is mapped to onBackPressed by hand, only for the first
        // press (repeat count 0). The event is still passed to super either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (SdkVersionHelper.getSdkInt() < 5)) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the current layout lacks that id; only closeButton is
        // null-checked before use.
        viewPager = ((ViewPager) hasViews.findViewById(ViewIds.ttMobileRoomViewPage));
        videoView = ((GVideoView) hasViews.findViewById(ViewIds.video_view));
        offlineView = ((TTOfflineView) hasViews.findViewById(ViewIds.ttOfflineView));
        keyboardLayout = ((TTKeyboardAwareLayout) hasViews.findViewById(ViewIds.ttMobileShowLayout));
        endStreamWatcher = ((TTEndStreamWatcher) hasViews.findViewById(ViewIds.ttEndStreamWatcher));
        closeButton = ((ImageView) hasViews.findViewById(ViewIds.ttCloseButton));
        if (closeButton!= null) {
            closeButton.setOnClickListener(new CloseButtonClickListener(this));
        }
        // setupPlayer runs after all view fields are assigned, and again each time a content view
        // is set.
        setupPlayer();
    }

    /**
     * Each field is assigned only when its key is present, so missing keys keep the field's
     * current value and a null bundle changes nothing. Some keys differ from their fields, e.g.
     * "roomId" fills roomName and "icon" fills avatarUrl.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("rtmpUrl")) {
                streamUrl = extras_.getString("rtmpUrl");
            }
            if (extras_.containsKey("subChannelId")) {
                subChannelId = extras_.getInt("subChannelId");
            }
            if (extras_.containsKey("singerId")) {
                singerId = extras_.getInt("singerId");
            }
            if (extras_.containsKey("icon")) {
                avatarUrl = extras_.getString("icon");
            }
            if (extras_.containsKey("videoWidth")) {
                videoWidth = extras_.getInt("videoWidth");
            }
            if (extras_.containsKey("roomId")) {
                roomName = extras_.getString("roomId");
            }
            if (extras_.containsKey("channelId")) {
                channelId = extras_.getInt("channelId");
            }
            if (extras_.containsKey("endpointIp")) {
                endpointIp = extras_.getString("endpointIp");
            }
            if (extras_.containsKey("canChat")) {
                canChat = extras_.getBoolean("canChat");
            }
            if (extras_.containsKey("canSendGift")) {
                canSendGift = extras_.getBoolean("canSendGift");
            }
            if (extras_.containsKey("disableFacebookShare")) {
                disableFacebookShare = extras_.getBoolean("disableFacebookShare");
            }
            if (extras_.containsKey("endpointPort")) {
                endpointPort = extras_.getInt("endpointPort");
            }
            if (extras_.containsKey("singerName")) {
                singerName = extras_.getString("singerName");
            }
            if (extras_.containsKey("videoHeight")) {
                videoHeight = extras_.getInt("videoHeight");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Only the fields are refreshed from the new intent; views are not looked up again and
        // setupPlayer is not re-run.
        super.setIntent(newIntent);
        loadExtras();
    }

}
