/*
 * Concrete form of TencentPlayerActivity that fills its fields from intent extras, installs the
 * player layout and binds the views. onCreate makes its own OnViewChangedNotifier current and
 * registers itself, reads extras before the base onCreate so the endpoint fields are set when the
 * service bind starts, restores the previous notifier, then sets the content view. Each
 * setContentView overload notifies the helper, which calls onViewChanged; that looks up the video
 * view, pager, keyboard layout, end-of-stream watcher and offline overlay and then runs
 * setupViews, so the views exist before onStart starts playback.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TencentPlayerActivity_ extends TencentPlayerActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration on the next line go to it;
        // the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousSaved = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must run before the base onCreate, which builds the endpoint intent from these fields.
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousSaved);
        // Setting the layout last triggers onViewChanged and setupViews after the base onCreate
        // has started the bind.
        setContentView(R.layout.activity_tencent_player);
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
        videoView = (TXCloudVideoView) hasViews.findViewById(R.id.av_video_glview);
        closeButton = (ImageView) hasViews.findViewById(R.id.ttCloseButton);

        viewPager = (ViewPager) hasViews.findViewById(R.id.ttMobileRoomViewPage);
        keyboardLayout = (TTKeyboardAwareLayout) hasViews.findViewById(R.id.ttMobileShowLayout);
        endStreamWatcher = (TTEndStreamWatcher) hasViews.findViewById(R.id.ttEndStreamWatcher);
        offlineView = (TTOfflineView) hasViews.findViewById(R.id.ttOfflineView);

        // The close listener is set only when the layout contains the button.
        if (closeButton != null) {
            closeButton.setOnClickListener(new LobbyLoadTask(this));
        }

        // Runs after every view lookup above, because setupViews uses each of these fields.
        setupViews();
    }

    /**
     * Only keys that are present overwrite fields; missing ones keep Java defaults, so with no
     * videoWidth or videoHeight both stay 0 and setupViews skips landscape sizing since 0 > 0 is
     * false.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey("icon"))
            {
                iconUrl = extras.getString("icon");
            }
            if(extras.containsKey("endpointPort"))
            {
                endpointPort = extras.getInt("endpointPort");
            }
            if(extras.containsKey("roomId"))
            {
                roomId = extras.getString("roomId");
            }
            if(extras.containsKey("singerId"))
            {
                singerId = extras.getInt("singerId");
            }
            if(extras.containsKey("channelId"))
            {
                channelId = extras.getInt("channelId");
            }
            if(extras.containsKey("subChannelId"))
            {
                subChannelId = extras.getInt("subChannelId");
            }
            if(extras.containsKey("canChat"))
            {
                canChat = extras.getBoolean("canChat");
            }
            if(extras.containsKey("isRtmp"))
            {
                isRtmp = extras.getBoolean("isRtmp");
            }
            if(extras.containsKey("endpointIp"))
            {
                endpointIp = extras.getString("endpointIp");
            }
            if(extras.containsKey("videoWidth"))
            {
                videoWidth = extras.getInt("videoWidth");
            }
            if(extras.containsKey("rtmpUrl"))
            {
                rtmpUrl = extras.getString("rtmpUrl");
            }
            if(extras.containsKey("videoHeight"))
            {
                videoHeight = extras.getInt("videoHeight");
            }
            if(extras.containsKey("disableFacebookShare"))
            {
                disableFacebookShare = extras.getBoolean("disableFacebookShare");
            }
            if(extras.containsKey("singerName"))
            {
                singerName = extras.getString("singerName");
            }
            if(extras.containsKey("canSendGift"))
            {
                canSendGift = extras.getBoolean("canSendGift");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // A new intent refreshes only the fields read from extras; playback and the service
        // binding set up earlier are left as they are.
        super.setIntent(newIntent);
        readExtras();
    }
}
