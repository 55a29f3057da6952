/*
 * Plays a live stream in a TXCloudVideoView through a player helper, with a chat room pager, an
 * offline overlay and an end-of-stream summary, while bound to WatchStreamingService for channel
 * membership. onCreate registers for events and binds using the endpoint fields; the subclass then
 * installs the layout and calls setupViews, which builds the chat room and attaches the player.
 * Playback follows the lifecycle: onStart hides the video behind the offline overlay and starts
 * play, onResume reveals it, onPause pauses, onStop stops and onDestroy releases. Static helpers
 * let listener objects show the pause tip, mute, or switch to the end-of-stream view.
 */
package com.ixtefen.android.talktalk.plugin;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltenex.log.Logger;
import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.helper.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.helper.EventBus;
import com.ixtefen.android.talktalk.plugin.helper.UiHelper;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentPlayerActivity extends BaseActivity implements ServiceConnection {

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; each use in this class
     * checks for null first.
     */
    StreamingBinder streamingBinder;

    protected ViewPager viewPager;

    public LiveShowChatRoomManager chatRoomManager;

    protected int channelId;

    protected int subChannelId;

    protected String endpointIp;

    protected int endpointPort;

    protected String roomId;

    protected boolean canChat;

    protected boolean isRtmp;

    protected String rtmpUrl;

    protected int videoWidth;

    protected int videoHeight;

    protected boolean disableFacebookShare;

    protected boolean canSendGift;

    protected int singerId;

    protected String singerName;

    protected TTOfflineView offlineView;

    protected String iconUrl;

    protected ImageView closeButton;

    protected TTKeyboardAwareLayout keyboardLayout;

    protected TXCloudVideoView videoView;

    protected TTEndStreamWatcher endStreamWatcher;

    /**
     * Attached to videoView in setupViews and then driven by the lifecycle callbacks and setMuted.
     */
    protected LobbyHomeClick player = new LobbyHomeClick();

    EventListener eventListener = new LobbyBroadcastClick(this);

    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity.
     */
    Handler handler = new Handler();

    /**
     * Posted by showPauseTip and removed in onDestroy so it cannot run after teardown.
     */
    Runnable pauseTimeoutTask = new LobbyTaskD(this);

    /**
     * Handed to the chat room manager in setupViews.
     */
    private FollowDjAllClick chatListener = new LobbyTaskB(this);

    // Replaces the video and chat with the end-of-stream summary.
    static void showStreamEnded(TencentPlayerActivity activity) {
        activity.videoView.setVisibility(View.INVISIBLE);
        activity.viewPager.setVisibility(View.INVISIBLE);
        activity.offlineView.setVisibility(View.INVISIBLE);
        activity.endStreamWatcher.setVisibility(View.VISIBLE);
        activity.chatRoomManager.endStream();
        // Viewer count, singer name and like count come from the service only while it is bound.
        if (activity.streamingBinder != null) {
            activity.endStreamWatcher.setStreamStats(activity.streamingBinder.getViewerCount(),
                    activity.streamingBinder.getSingerName(), activity.streamingBinder.getLikeCount());
        }
        // The singer name from the intent fills in when the service is unbound or reports no name.
        if (activity.streamingBinder == null || activity.streamingBinder.getSingerName() == null) {
            activity.endStreamWatcher.setSingerName(activity.singerName);
        }
        activity.closeButton.setVisibility(View.GONE);
        Participant participant = activity.chatRoomManager.getSingerParticipant();
        String avatar;
        // Prefers the singer participant's avatar; when there is no participant or its URL is
        // empty, iconUrl is used.
        if (participant != null) {
            avatar = participant.avatarUrl;
        } else {
            avatar = activity.iconUrl;
        }
        if (!TextUtils.isEmpty(avatar)) {
            activity.endStreamWatcher.setAvatar(avatar);
        } else {
            activity.endStreamWatcher.setAvatar(activity.iconUrl);
        }
    }

    static void setMuted(TencentPlayerActivity activity, boolean muted) {
        if (muted) {
            activity.player.setMuted(true);
        } else {
            activity.player.setMuted(false);
        }
    }

    // Shows the pause tip and schedules the pause timeout.
    static void showPauseTip(TencentPlayerActivity activity) {
        // Acts only when the overlay is hidden, so repeated calls while paused do not restart the
        // timer.
        if (activity.offlineView.getVisibility() != View.VISIBLE) {
            activity.offlineView.setVisibility(View.VISIBLE);
            activity.offlineView.setLoadingTip(activity.getString(R.string.tt_live_show_pause_tip));
            // Removing first keeps a single pending timeout, which runs 120000 ms (two minutes)
            // after the overlay appears.
            activity.handler.removeCallbacks(activity.pauseTimeoutTask);
            activity.handler.postDelayed(activity.pauseTimeoutTask, 120000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        EventBus.register(eventListener);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Always binds with the endpoint intent, so the endpoint fields must already be filled;
        // the subclass reads them before calling this method.
        Intent intent = WatchStreamingService.newEndpointIntent(this, channelId, subChannelId, endpointIp, endpointPort, iconUrl);
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public final void setupViews() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            BannerAdapter.setupStatusBar(this);
            UiHelper.fitViewPagerToStatusBar(this, viewPager);
            UiHelper.fitCloseButtonToStatusBar(this, closeButton);
        }

        // Only landscape video is resized: width becomes the screen width and height keeps the
        // aspect ratio, e.g. 1280x720 on a 1080 px screen gives 0.5625 * 1080 = 607.5, truncated
        // to 607 px, placed 120 dp from the top. Portrait or zero sizes keep the layout's own
        // params.
        if (videoWidth > videoHeight) {
            int width = DisplayUtils.getScreenWidth();
            float ratio = (float) videoHeight / videoWidth;

            int height = (int) (ratio * width);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.topMargin = DisplayUtils.dpToPx(120);
            videoView.setLayoutParams(layoutParams);
        }

        player.attach(videoView, new LobbyTaskC(this));

        videoView.disableLog(true);

        chatRoomManager = new LiveShowChatRoomManager(this, false, singerId, keyboardLayout, endStreamWatcher, null);
        chatRoomManager.chatListener = chatListener;
        viewPager.setAdapter(chatRoomManager);
        viewPager.setCurrentItem(1);
        // The chat room is both the pager's adapter and its page-change listener.
        viewPager.addOnPageChangeListener(chatRoomManager);
        chatRoomManager.setRoomId(roomId);
        chatRoomManager.setStreamer(false);

        if (disableFacebookShare) {
            chatRoomManager.startStream();
        }

        endStreamWatcher.setIcon(iconUrl);
        endStreamWatcher.setOnCloseListener(new LobbyDjTask(this));

        offlineView.setIcon(iconUrl);

        // On Marshmallow and later, missing either phone state or external storage triggers a
        // request for all five listed permissions under code 1003.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isEnoughPermission = hasPermission(Manifest.permission.READ_PHONE_STATE)
                    && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isEnoughPermission) {
                requestPermissions(new String[]{
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, 1003);
            }
        }
        chatRoomManager.setChatEnabled(canChat);
        chatRoomManager.setBannerListener(new LobbyLoadDone(this));
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1003) {
            // An empty result array means the request was interrupted; it is treated like a
            // refusal and closes the screen.
            if (permissions.length == 0) {
                UiHelper.showToast(this, getString(R.string.tt_need_device_feature_for_show));
                finish();
            } else {
                // These indexes follow the order of the array requested in setupViews; a refusal
                // of any one of the five shows a toast and finishes.
                boolean grantedBluetooth = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean grantedBluetoothAdmin = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean grantedLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean grantedPhoneState = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                boolean grantedWriteExternal = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                if (!grantedBluetooth || !grantedBluetoothAdmin || !grantedLocation || !grantedPhoneState || !grantedWriteExternal) {
                    UiHelper.showToast(this, getString(R.string.tt_need_device_feature_for_show));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat room stream is stopped before the binder and player resume.
        chatRoomManager.stopStream();

        if (streamingBinder != null) {
            streamingBinder.resume();
        }
        player.resume();
        // Undoes the hiding done in onStart by showing the video, re-enabling chat touch and
        // hiding the overlay.
        showVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        chatRoomManager.refreshStream();
        player.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Until onResume calls showVideo, the video is hidden and chat ignores touch behind the
        // offline overlay.
        videoView.setVisibility(View.INVISIBLE);
        chatRoomManager.setTouchDisabled(true);
        offlineView.setVisibility(View.VISIBLE);
        offlineView.show();
        Logger.info("play rtmpUrl %s", rtmpUrl);
        // Playback starts from the URL on every start, using the video size and RTMP flag from the
        // intent.
        player.play(rtmpUrl, videoWidth, videoHeight, isRtmp);
    }

    /**
     * Leaves the channel and unbinds only while a binder is held.
     */
    protected void disconnectService() {
        if (streamingBinder != null) {
            streamingBinder.leaveChannel();
            unbindService(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventListener);
        // The pending pause timeout is removed before the chat room, service and player are
        // released.
        handler.removeCallbacks(pauseTimeoutTask);

        chatRoomManager.release();

        disconnectService();
        player.release();
    }


    @Override
    protected void onStop() {
        super.onStop();
        player.stop();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity, whatever else is in the task.
        finish();
    }

    private void showVideo() {
        videoView.setVisibility(View.VISIBLE);
        chatRoomManager.setTouchDisabled(false);
        offlineView.hide();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to StreamingBinder, joins the channel and is shared with the chat
        // room.
        streamingBinder = (StreamingBinder) service;
        streamingBinder.joinChannel();

        chatRoomManager.setChannelService(streamingBinder);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        streamingBinder = null;
        // The cast picks the setChannelService overload that takes a ChannelService, so the chat
        // room drops its service reference too.
        chatRoomManager.setChannelService((ChannelService) null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1002 clears the chat, whatever the result code.
        if (requestCode == 1002) {
            chatRoomManager.clearChat();
        }
    }
}
