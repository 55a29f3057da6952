/*
 * Voice call screen that drives its layout, tones and animations from an integer call status. Bus
 * subscribers and ChatEvents listeners are attached in onInstallBBNotification and detached in
 * onFreeBBNotification, and each of them acts by calling setCallStatus or finishCall.
 * setCallStatus first tears down any running ringing animation, then handles the new status.
 * Outgoing and incoming statuses start animations and ring tones, status 4 starts a
 * once-per-second duration ticker, and the ending statuses stop tones and close the screen.
 * finishCall cancels the ticker, stops tones, ends the call only in status 4 and finishes the
 * activity.
 */
package com.zalsabex.ui.view.calling.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.call.CallStateMonitor;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.Router;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.sound.SoundManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

public class BTCallingVoiceView extends BBBaseActivityView {
    /**
     * Peer user id. The handlers compare the id carried by incoming events against it so that
     * events for other users are ignored.
     */
    int userId;

    public int getUserId() {
        return userId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    /** listener */
    private Listener endCallListener = new EndCallListener(this);
    /** speaker on or not */
    boolean speakerOn = false;;
    /** muted or not */
    boolean muted = false;
    /** call status */
    int callStatus;
    /** animation for left&bottom */
    AnimationDrawable leftAnimation;
    /** animation for right&top */
    AnimationDrawable rightAnimation;
    /**
     * Linear, endlessly repeating 300 ms rotations between 10 and 50 degrees about the view
     * centre, built in initAnimations.
     */
    RotateAnimation leftRotation;
    RotateAnimation rightRotation;

    /**
     * Reacts to buddy_online_list events by hanging up when the peer goes offline during a
     * connected call.
     */
    private Subscriber buddyOnlineListener = new BuddyOfflineHandler(this);

    /**
     * Each listener is created once per view, so onFreeBBNotification can remove the very instance
     * that was added.
     */
    private Listener videoNavEventListener = new VideoNavHandler(this);
    private Subscriber acceptCallListener = new ConnectedStatusHandler(this);
    private Subscriber remoteHangupListener = new CallEndedHandler(this);
    private Subscriber remoteRejectListener = new CallRejectedHandler(this);
    private Subscriber remoteAcceptListener = new CallAcceptedHandler(this);
    private Listener videoNavListener = new VideoNavListener(this);
    private Subscriber remoteBusyListener = new CallBusyHandler(this);
    private Listener connectionStateListener = new HangupOrAcceptListener(this);
    /**
     * Seconds elapsed in a connected call. It is seeded from the manager's start time when status
     * 4 is entered and incremented by durationTicker each second.
     */
    int durationSeconds = 0;
    /**
     * A single shared instance, so the first post, each repost and every cancel all refer to the
     * same Runnable.
     */
    Runnable durationTicker = new DurationTicker(this);

    /**
     * True only between startAnimations and the teardown at the top of setCallStatus. It guards
     * the stop calls, which would fail on the nulled drawables.
     */
    private boolean animating = false;

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_voice_call;
    }

    public BTCallingVoiceView(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * Starts CallStateMonitor and registers the bus subscribers by event name along with the
     * ChatEvents listeners. Every registration here has a matching removal in
     * onFreeBBNotification, so adding one means adding its counterpart there.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        CallStateMonitor.getInstance().startListening(getContext());
        register("on_me_accept_voice_call", acceptCallListener);
        register("on_remote_hang_voice_call", remoteHangupListener);
        register("on_remote_reject_voice_call", remoteRejectListener);
        register("buddy_online_list", buddyOnlineListener);
        register("on_remote_accept_voice_call", remoteAcceptListener);
        register("on_remote_buzy_voice_call", remoteBusyListener);
        ChatEvents.getInstance().phoneCallEvents.getLocalTimeout().addListener(connectionStateListener);
        ChatEvents.getInstance().phoneCallEvents.getPhoneCallRecd().addListener(endCallListener);
        ChatEvents.getInstance().videoCallEvents.getRemoteAccept().addListener(videoNavListener);
        ChatEvents.getInstance().videoCallEvents.getMeAcceptVideoCall().addListener(videoNavEventListener);
    }

    /**
     * Fills in the name and both avatars from the cached user info and wires up the six buttons
     * before the base init runs.
     */
    @Override
    public void onViewInit() {

        // set user info
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
        String displayName = TextUtil.truncate(userInfo.getDisplayName());
        ViewHelper.setText2(m_contentView, R.id.labname, displayName);
        // Caps the name label at 80% of the screen width. For example, a 1080 px wide screen gives
        // 864.
        int labMaxWidth = Double.valueOf(ResourceHelper.getScreenWidth() * 0.8).intValue();
        View labName = m_contentView.findViewById(R.id.labname);
        if(labName != null && labName instanceof TextView){
            ((TextView)labName).setMaxWidth(labMaxWidth);
        }
        ViewHelper.setAvatar(m_contentView, R.id.avatarui, userInfo.getAvatar());
        ViewHelper.setAvatar(m_contentView, R.id.avatarui_talking, userInfo.getAvatar());
        ViewHelper.setOnClick(m_contentView, R.id.btn_accept, new AcceptClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.btn_reject, new RejectClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.btn_hangup, new HangupClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.btn_video, new VideoClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.btn_call_mute, new MuteClickListener(this));
        ViewHelper.setOnClick(m_contentView, R.id.btn_call_speaker, new SpeakerClickListener(this));
        super.onViewInit();
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        CallStateMonitor.getInstance().stopListening();
        unregister("on_remote_accept_voice_call", remoteAcceptListener);
        unregister("buddy_online_list", buddyOnlineListener);
        unregister("on_remote_hang_voice_call", remoteHangupListener);
        unregister("on_remote_reject_voice_call", remoteRejectListener);
        unregister("on_me_accept_voice_call", acceptCallListener);
        unregister("on_remote_buzy_voice_call", remoteBusyListener);
        ChatEvents.getInstance().phoneCallEvents.getLocalTimeout().removeListener(connectionStateListener);
        ChatEvents.getInstance().phoneCallEvents.getPhoneCallRecd().removeListener(endCallListener);
        ChatEvents.getInstance().videoCallEvents.getRemoteAccept().removeListener(videoNavListener);
        ChatEvents.getInstance().videoCallEvents.getMeAcceptVideoCall().removeListener(videoNavEventListener);
    }

    /**
     * Ends the call through the manager, then moves to status 5, which stops tones and calls
     * finishCall. Because callStatus is already 5 at that point, finishCall does not call endCall
     * a second time.
     */
    final void rejectCall() {
        VoiceCallManager.getInstance().endCall();
        setCallStatus(5);
    }

    /**
     * Builds two looping three-frame drawables at 200 ms per frame (600 ms per cycle) plus the two
     * rotations. It must run again for each ringing status because the teardown in setCallStatus
     * nulls the drawables.
     */
    private void initAnimations() {
        leftAnimation = new AnimationDrawable();
        leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_1), 200);
        leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_2), 200);
        leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_3), 200);
        leftAnimation.setOneShot(false);

        rightAnimation = new AnimationDrawable();
        rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_1), 200);
        rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_2), 200);
        rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_3), 200);
        rightAnimation.setOneShot(false);

        leftRotation = new RotateAnimation(10, 50, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        leftRotation.setInterpolator(new LinearInterpolator());
        leftRotation.setRepeatCount(Animation.INFINITE);
        leftRotation.setDuration(300);

        rightRotation = new RotateAnimation(50, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rightRotation.setInterpolator(new LinearInterpolator());
        rightRotation.setDuration(300);
        rightRotation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Attaches the frame animations as backgrounds, starts them and shakes the avatar.
     * initAnimations has to run first, since the drawables are otherwise null.
     */
    private void startAnimations() {
        ImageView leftImageView = (ImageView) findViewById(R.id.anim_left_img);
        leftImageView.setBackgroundDrawable(leftAnimation);

        ImageView rightImageView = (ImageView) findViewById(R.id.anim_right_img);
        rightImageView.setBackgroundDrawable(rightAnimation);

        ImageView avatar = (ImageView) findViewById(R.id.avatarui);
        leftAnimation.start();
        rightAnimation.start();
        avatar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.call_avatar_shake));
        animating = true;
    }

    /**
     * Any running animation is stopped and released first, so a new status never leaves an old
     * ringing animation behind. The previous status is kept so that a remote hang-up can tell a
     * connected call from one still ringing. Statuses 5, 6, 7 and 8 return early after closing, so
     * the visibility block below runs only for the other statuses.
     */
    public final void setCallStatus(int status) {
        if (animating) {
            // kill animation anyway
            animating = false;
            leftAnimation.stop();
            rightAnimation.stop();
            ((ImageView) findViewById(R.id.avatarui)).clearAnimation();

            leftAnimation = null;
            rightAnimation = null;
            ((ImageView) findViewById(R.id.anim_left_img)).setBackgroundDrawable(null);
            ((ImageView) findViewById(R.id.anim_right_img)).setBackgroundDrawable(null);
            animating = false;
        }
        int previousStatus = callStatus;
        callStatus = status;
        switch (status) {
        // calling out
        case 1:
            // show calling tips
            initAnimations();
            startAnimations();
            SoundManager.getInstance().callTones.playOutgoingRing();
            ViewHelper.setText2(m_contentView, R.id.labmessage, ResourceHelper.getString(R.string.label_calling));
            break;
        // for call in
        case 2:
            // show accept&reject
            SoundManager.getInstance().callTones.playIncomingRing();
            initAnimations();
            startAnimations();
            break;
        // accepted
        case 4: {
            // show hangup
            int startTime = VoiceCallManager.getInstance().getCallStartTime();
            // The duration is computed from the manager's start time, so a view created during a
            // connected call shows the full elapsed time. For example, a start 95 s ago gives 95,
            // and the immediate first tick displays 96.
            durationSeconds = TimeUtils.getCurrentSeconds() - startTime;
            // Posted without delay. The ticker then reposts itself every second for as long as the
            // status stays 4.
            MainThread.getInstance().post(durationTicker);
            SoundManager.getInstance().callTones.stopRinging();
            SoundManager.getInstance().callTones.stopAllTones();
            break;
        }
        // hung up here, rejected here, rejected by the remote side
        case 5:
        case 6:
        case 8:
            SoundManager.getInstance().callTones.stopRinging();
            SoundManager.getInstance().callTones.stopAllTones();
            callStatus = status;
            finishCall();
            return;
        // hung up by the remote side
        case 7:
            SoundManager.getInstance().callTones.stopRinging();
            SoundManager.getInstance().callTones.stopAllTones();
            // already accepted: play the end tone and close after a delay
            if (previousStatus == 4) {
                // Cancelling here freezes the displayed duration while the hang-up tone plays.
                MainThread.getInstance().cancel(durationTicker);
                SoundManager.getInstance().callTones.playHangupTone();
                callStatus = status;
                // The status is already 7, so the delayed finishCall skips endCall. The 5 s delay
                // gives the hang-up tone time to play before DelayedHangup stops it.
                MainThread.getInstance().postDelayed(new DelayedHangup(this), 5000);
                return;
            }
            callStatus = status;
            finishCall();
            return;
        // remote side is busy
        case 9: {
            SoundManager.getInstance().callTones.stopAllTones();
            SoundManager.getInstance().callTones.playBusyTone();
            // update hint text
            BBUserInfo buddy = UserInfoManager.getInstance().getUserInfo(userId);
            String step = ResourceHelper.getString(R.string.s_remote_side_is_busy);
            // The busy message resource is filled in with the peer's display name through
            // String.format.
            String message = String.format(step, buddy.getDisplayName());
            ViewHelper.setText2(m_contentView, R.id.labmessage, message);
            break;
        }
        default:
            break;
        }

        callStatus = status;
        // Statuses 1 and 9 show the talking panel just as a connected call does, status 2 shows
        // the request panel, and only status 4 shows the call buttons and duration. For example,
        // status 9 hides the ringing panel, shows the talking avatar and message, hides the
        // request panel and leaves the buttons invisible.
        boolean accepted = (status == 4);
        boolean show_talking = accepted;
        if (!accepted) {
            if ((1 == status) || (9 == status)) {
                show_talking = true;
            }
        }

        ViewHelper.setVisibility(m_contentView, R.id.ringing_panel, (status == 1 || status == 2) ? View.VISIBLE
                : View.GONE);
        ViewHelper.setVisibility(m_contentView, R.id.avatarui_talking, (status == 1 || status == 2) ? View.GONE
                : View.VISIBLE);
        ViewHelper.setVisibility(m_contentView, R.id.labmessage, (status == 4) ? View.INVISIBLE
                : View.VISIBLE);

        // update request panel(only show if request mode)
        ViewHelper.setVisibility(m_contentView, R.id.panel_request, show_talking ? View.GONE : View.VISIBLE);
        ViewHelper.setVisibility(m_contentView, R.id.panel_talking, show_talking ? View.VISIBLE : View.GONE);

        // show call buttons
        ViewHelper.setVisibility(m_contentView, R.id.panel_call_buttons, accepted ? View.VISIBLE : View.INVISIBLE);

        // only an accepted call shows duration
        ViewHelper.setVisibility(m_contentView, R.id.lb_duration, accepted ? View.VISIBLE : View.GONE);
    }

    /**
     * Only when hidden during a connected call does this post a notification whose intent reopens
     * this activity, with the class resolved by name through Router. Nothing is posted for any
     * other status.
     */
    @Override
    public void onHideView() {
        if (callStatus == 4) {
            // show notification pointing back to this activity..
            NotificationHelper notificationHelper = NotificationHelper.getInstance();
            String message = ResourceHelper.getString(StringResources.label_voice_call_notification);
            Class clazz = Router.getInstance().getActivityClass("BTCallingVoiceActivity");
            Intent callIntent = new Intent(AppInitializer.getApplication(), clazz);
            notificationHelper.setListener(NotificationDataBuilder.create().setId(8).setType(9).setMessage(message)
                    .setIntent(callIntent).setStacked(false).build());
        }
    }

    /**
     * Ends the call through the manager only in status 4. Callers that have already ended it, such
     * as rejectCall, move to another status first so that endCall is not repeated.
     */
    final void finishCall() {
        MainThread.getInstance().cancel(durationTicker);
        SoundManager.getInstance().callTones.stopAllTones();
        if (callStatus == 4) {
            VoiceCallManager.getInstance().endCall();
        }
        getActivity().finish();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // show over the lock screen
        Window wind = getActivity().getWindow();
        // These flags let the call screen appear above the lock screen and dismiss a non-secure
        // keyguard.
        wind.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Entry point used by the activity's second back press. It behaves exactly like rejectCall.
     */
    public final void hangUp() {
        rejectCall();
    }

}
