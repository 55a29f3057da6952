/*
 * Concrete form of PcLiveShowActivity that reads intent extras into its fields, installs the
 * layout and wires the views. onCreate makes its own OnViewChangedNotifier current and registers
 * itself, reads extras before the base onCreate so the service intent and saved-state logic see
 * them, then restores the previous notifier and sets the content view. Each setContentView
 * overload notifies the helper, which calls onViewChanged to look up the views and run
 * initChatRoom.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PcLiveShowActivity_ extends PcLiveShowActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration on the next line go to it;
        // the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousSaved = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousSaved);
        // Setting the layout last means the view lookups and initChatRoom run after the base
        // onCreate has started the service bind.
        setContentView(R.layout.activity_pc_live_show);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.helper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.helper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.helper.notifyViewChanged(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, the first back key press (repeat count 0) is routed to
        // onBackPressed; the event still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        videoRenderer = (VideoRenderer) hasViews.findViewById(R.id.ttVideoRenderer);
        viewPager = (ViewPager) hasViews.findViewById(R.id.ttViewPager);
        backgroundImage = (ImageView) hasViews.findViewById(R.id.ttBackgroundImage);
        keyboardLayout = (TTKeyboardAwareLayout) hasViews.findViewById(R.id.ttLiveShowLayout);
        closeButton = (ImageView) hasViews.findViewById(R.id.ttCloseButton);

        // The listener is set only when the layout contains the close button.
        if (closeButton != null) {
            closeButton.setOnClickListener(new FollowingHotClickListener(this));
        }
        initChatRoom();
    }

    /**
     * Only keys that are present overwrite fields, so a missing singerId keeps -1 and a missing
     * endPointPort keeps 0.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey("subChannelId"))
            {
                subChannelId = extras.getInt("subChannelId");
            }
            if(extras.containsKey("avatarURL"))
            {
                avatarUrl = extras.getString("avatarURL");
            }
            if(extras.containsKey("disableFacebookShare"))
            {
                disableFacebookShare = extras.getBoolean("disableFacebookShare");
            }
            if(extras.containsKey("singerId"))
            {
                singerId = extras.getInt("singerId");
            }
            if(extras.containsKey("channelName"))
            {
                channelName = extras.getString("channelName");
            }
            if(extras.containsKey("endPointIp"))
            {
                endPointIp = extras.getString("endPointIp");
            }
            if(extras.containsKey("endPointPort"))
            {
                endPointPort = extras.getInt("endPointPort");
            }
            if(extras.containsKey("channelId"))
            {
                channelId = extras.getInt("channelId");
            }
        }
    }

    /**
     * A new intent refreshes only the fields read from extras; the service binding and views set
     * up earlier are left as they are.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }
}
