/*
 * Runs a viewer screen for a live show: it restores channel and singer details, binds to
 * WatchStreamingService, and shows the stream in a VideoRenderer with a chat room in a ViewPager.
 * onCreate reads saved state and starts the bind. The subclass then installs the layout, which
 * fills the view fields and calls initChatRoom, so chatRoomManager exists before onResume and
 * before the asynchronous onServiceConnected arrives. When the service connects, the binder joins
 * the channel and is shared with the chat room; onChannelJoined later attaches the renderer.
 * disconnectService is the path that leaves the channel, used by closing, kicks, bans and
 * onDestroy.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltenex.log.Logger;
import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.helper.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.helper.EventBus;
import com.ixtefen.android.talktalk.plugin.helper.UiHelper;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.ForceLeaveChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.KickUserResult;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

public class PcLiveShowActivity extends BaseActivity implements ServiceConnection {

    protected VideoRenderer videoRenderer;

    protected ViewPager viewPager;

    public LiveShowChatRoomManager chatRoomManager;

    protected int channelId;

    protected int subChannelId;

    protected int endPointPort;

    protected String endPointIp;

    protected StreamingBinder streamingBinder;

    protected ImageView backgroundImage;

    protected String avatarUrl;

    protected TTKeyboardAwareLayout keyboardLayout;

    protected boolean disableFacebookShare;

    /**
     * Stays -1 when no singer is known; onChannelJoined forwards the id to the service only when
     * it differs from -1.
     */
    protected int singerId = -1;

    protected String channelName;

    protected ImageView closeButton;

    private Participant participant = null;

    private String singerName = null;

    private int followNumber = -1;
    private FollowStatus followStatus;

    private Handler handler;

    private Runnable hideTask;

    /**
     * Registered on EventBus in onCreate and unregistered in onDestroy, so it receives events only
     * between those two calls.
     */
    private EventListener eventListener = new FollowDjClickListener(this);

    private int maxRotation = 90;

    private boolean hasStarted = false;

    // Forwards the mute state to the bound streaming service, if any.
    static void setMuted(PcLiveShowActivity activity, boolean muted) {
        if (activity.streamingBinder != null) {
            if (muted) {
                activity.streamingBinder.setMuted(true);
            } else {
                activity.streamingBinder.setMuted(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PcLiveShowActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On Lollipop and later the layout extends under a transparent status bar; initChatRoom
        // later offsets the pager and close button under the same version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // With no saved state, a bundle passed under the "notification" extra is used instead, so
        // a launch from a notification restores the same fields as a recreation.
        if(savedInstanceState == null)
        {
            savedInstanceState = getIntent().getBundleExtra("notification");
        }
        // Saved values overwrite what the subclass already read from the intent extras, but only
        // when the bundle holds a channel id; otherwise the extras stand.
        if(savedInstanceState != null && savedInstanceState.containsKey("channel_id"))
        {
            channelId = savedInstanceState.getInt("channel_id", -1);
            subChannelId = savedInstanceState.getInt("sub_channel_id", -1);
            endPointIp = savedInstanceState.getString("end_point_ip");
            endPointPort = savedInstanceState.getInt("end_point_port", -1);
            singerName = savedInstanceState.getString("singer_name");
            singerId = savedInstanceState.getInt("singer_id", -1);
            final int followStatusVal = savedInstanceState.getInt("follow_status", -1);
            // The stored number is used as an index into FollowStatus.values(); a missing key
            // gives -1, which fails this check and leaves followStatus null.
            if (followStatusVal >= 0 && followStatusVal < FollowStatus.values().length)
            {
                followStatus = FollowStatus.values()[followStatusVal];
            }
            followNumber = savedInstanceState.getInt("follow_number", -1);

        }
        // Bound to the looper of the thread running onCreate; it carries the delayed hide task
        // that initChatRoom posts.
        handler = new Handler(Looper.myLooper());
        hideTask = new HideTask(this);
        EventBus.register(eventListener);
        // The direct endpoint intent is chosen only when an IP is present and the port is not -1;
        // for example, with no IP extra and no saved state, the channel-only start intent is used.
        Intent intent = !TextUtils.isEmpty(endPointIp) && endPointPort != -1 ? WatchStreamingService.newEndpointIntent(this, channelId, subChannelId, endPointIp, endPointPort, avatarUrl) : WatchStreamingService.newStartIntent(this, channelId, avatarUrl);
        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later in
        // onServiceConnected.
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs once the view fields are bound and after onCreate has created the handler and hide
     * task, which it uses below.
     */
    public final void initChatRoom() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            BannerAdapter.setupStatusBar(this);
            UiHelper.fitViewPagerToStatusBar(this, viewPager);
            UiHelper.fitCloseButtonToStatusBar(this, closeButton);
        }
        chatRoomManager = new LiveShowChatRoomManager(this, false, singerId, keyboardLayout, null, null);

        viewPager.setAdapter(chatRoomManager);
        // Opens the pager on the second page (index 1) rather than the first.
        viewPager.setCurrentItem(1);
        
        chatRoomManager.setStreamer(false);
        if (disableFacebookShare) {
            chatRoomManager.startStream();
        }

        backgroundImage.setImageResource(R.drawable.pc_bg);
        backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight()));

        // Removing first keeps at most one pending hide task, which runs 5000 ms after the latest
        // call.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);

        videoRenderer.setOfflineImageUrl(avatarUrl);

        chatRoomManager.setBannerListener(new BannerListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The binder can still be null here because binding completes asynchronously.
        if (streamingBinder != null) {
            streamingBinder.resume();
        }

        // Sizes the renderer to the full screen width at a 4:3 ratio; the integer math multiplies
        // before dividing, so a 1080 px width gives 1080*3/4 = 810 px.
        ViewGroup.LayoutParams params = videoRenderer.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth();
        params.height = params.width * 3/4;
        videoRenderer.setLayoutParams(params);

        chatRoomManager.stopStream();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bundle bundle = new Bundle(10);
        saveState(bundle);
        chatRoomManager.refreshStream();

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * When this activity is the only one in its task it finishes; otherwise the default back
     * handling runs.
     */
    private void exitActivity() {
        if (isTaskRoot()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatRoomManager.release();
        EventBus.unregister(eventListener);
        disconnectService();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the same keys that onCreate reads back; follow_status is written only when a status
     * is known.
     */
    private void saveState(Bundle outBundle) {
        outBundle.putInt("channel_id", channelId);
        outBundle.putInt("sub_channel_id", subChannelId);
        outBundle.putString("end_point_ip", endPointIp);
        outBundle.putInt("end_point_port", endPointPort);
        outBundle.putString("singer_name",singerName);
        outBundle.putInt("singer_id",singerId);
        if (followStatus != null){
            outBundle.putInt("follow_status",followStatus.getValue());
        }
        outBundle.putInt("follow_number",followNumber);
    }

    /**
     * Leaves the channel and unbinds first, then closes through the same path as the back button.
     */
    public final void closeRoom() {
        disconnectService();
        exitActivity();
    }

    public final void onChannelJoined(JoinChannelResult joinChannelResult) {
        // Ignores the result while finishing or destroyed; isDestroyed is consulted only on Jelly
        // Bean MR1 and later, where it exists.
        if (!isFinishing() && (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            // Adopts the ids from the join result, which replace those taken from the intent or
            // saved state.
            channelId = joinChannelResult.ChannelId;
            subChannelId = joinChannelResult.JoinSubChannelResult.SubChannelId;
            Logger.info("joined " + channelId + " " + subChannelId + " " + joinChannelResult);
            if (streamingBinder != null) {
                streamingBinder.attachRenderer(videoRenderer);
            }

            if (singerId != -1) {
                if (streamingBinder != null) {
                    streamingBinder.setSingerId(singerId);
                }
            }
        }
    }

    public final void onForceLeave(ForceLeaveChannel forceLeaveChannel) {
        // Reacts only when the forced user is the current user; the snackbar's confirm handler
        // decides what happens next.
        if (forceLeaveChannel.UserId == CurrentUser.getUserId()) {
            disconnectService();
            UiHelper.showSnackbar(viewPager, R.string.tt_banned_message, R.string.tt_ok, -2, new ForceLeaveClick(this));
        }
    }

    public final void onUserKicked(KickUserResult kickUserResult) {
        // Both the user and the sub-channel must match, so a kick in another sub-channel leaves
        // this viewer connected.
        if (kickUserResult.UserId == CurrentUser.getUserId() && kickUserResult.SubChannelId == subChannelId) {
            disconnectService();
            UiHelper.showSnackbar(viewPager, R.string.tt_kicked_message, R.string.tt_ok, -2, new KickConfirmClick(this));
        }
    }

    /**
     * Unlike onUserKicked, it checks nothing before disconnecting.
     */
    public final void showKickedDialog() {
        disconnectService();
        UiHelper.showSnackbar(viewPager, R.string.tt_kicked_message, R.string.tt_ok, -2, new KickedDialogClick(this));
    }

    /**
     * Shows the error without disconnecting; the click handler decides what follows.
     */
    public final void showJoinError() {
        UiHelper.showSnackbar(viewPager, R.string.tt_join_channel_error, R.string.tt_ok, -2, new JoinErrorClick(this));
    }


    /**
     * Clearing the field before unbinding makes repeat calls skip leaveChannel and unbindService,
     * while endStream on the chat room runs on every call.
     */
    protected void disconnectService() {
        if (streamingBinder != null) {
            streamingBinder.leaveChannel();
            streamingBinder = null;
            unbindService(this);
        }

        chatRoomManager.endStream();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast straight to StreamingBinder, joins the channel, and is handed to the
        // chat room so both use one connection.
        streamingBinder = (StreamingBinder) service;
        streamingBinder.joinChannel();

        chatRoomManager.setChannelService(streamingBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the field is cleared; the chat room keeps the binder it received in
        // onServiceConnected.
        streamingBinder = null;
    }

}
