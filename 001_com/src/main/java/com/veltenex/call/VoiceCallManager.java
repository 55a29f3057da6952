/*
 * Singleton that runs one voice call at a time between the local user and one remote user. The
 * incoming and outgoing start methods set inCall, build local and remote VoiceMeta sessions, open
 * the calling screen and post one shared timeout task. The accept paths record the start time,
 * start the P2P voice task and cancel the timeout. Cancel, decline, end, and the reject, hangup
 * and busy notices from a matching sender each record a chat message of a type code, send or skip
 * a signal, and finish in resetCallState. Methods after setup read localSession and remoteSession,
 * so one of the two start methods must run first.
 */
package com.veltenex.call;

import android.content.Intent;

import com.zalsabex.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.MainThreadQueue;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.Router;
import com.veltenex.p2p.P2PVoiceClient;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public final class VoiceCallManager
{
    private static VoiceCallManager instance = null;

    public static VoiceCallManager getInstance()
    {
        if (instance == null) {
            instance = new VoiceCallManager();
        }
        return instance;
    }

    private VoiceCallManager()
    {
    }

    /**
     * Set by both start methods and cleared by resetCallState; onIncomingCall checks it under the
     * instance lock to answer a second caller as busy.
     */
    boolean  inCall = false;
    /**
     * One Runnable is reused for every call, so cancel removes whichever timeout is pending.
     */
    private Runnable timeoutTask = new CallTimeoutTask(this);
    VoiceMeta remoteSession;
    boolean  remoteBusy = false;
    /**
     * Seconds at which the call was answered; zero means not yet answered, and both
     * CallTimeoutTask and the duration logic rely on that.
     */
    int      callStartTime;

    public final synchronized boolean isInCall()
    {
        return inCall;
    }


    private VoiceMeta localSession;

    public final void onIncomingCall(VoiceMeta meta)
    {
        synchronized (this) {
            // A second incoming call while busy gets a busy reply with this user's .vc.d label and
            // a message of type 16, and the current sessions are left untouched.
            if (inCall) {
                Integer myUserId = MyUserInfoManager.getInstance().getUserId();
                RequestSender reqSender = RequestSender.getInstance();
                boolean sendFlag = reqSender.sendVideoCallBusy(meta.count,
                                                               myUserId.toString() + ".vc.d");
                if (!sendFlag) {
                    AppLog.error("cannot reject call as busy");
                }
                ChatMessageManager.getInstance().receiveMessageOfType(meta.count, 16, true);
                return;
            }
            // Set inside the lock, so two concurrent incoming calls cannot both pass the busy
            // check.
            inCall = true;
        }


        // The local label ends in .vc.d on the answering side and in .vc.s on the calling side.
        localSession = new VoiceMeta();

        Integer localUserId = MyUserInfoManager.getInstance().getUserId();
        localSession.count = localUserId;
        localSession.label = (localUserId.toString() + ".vc.d");

        remoteSession = meta;
        // In the foreground the calling screen opens directly with status 2; otherwise an intent
        // carrying userid and status 2 goes through the router to the calling activity.
        if (AppStateManager.getInstance().isForeground()) {
            LogoutManager.getInstance()
                    .openCallingVoice(remoteSession.count, 2);

        }
        else {
            Intent callIntent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.putExtra("userid", remoteSession.count);
            callIntent.putExtra("status", 2);
            Router.getInstance().dispatchIntent("BTCallingVoiceActivity",
                                                callIntent, AppInitializer.getApplication().getApplicationContext());
        }

        // Incoming calls get 120 seconds before the timeout check runs; outgoing calls get 60.
        MainThread.getInstance().postDelayed(timeoutTask, 120000);
    }

    public final void onLocalAccept(VoiceMeta meta)
    {
        // A non-zero start time also makes CallTimeoutTask do nothing if it runs.
        callStartTime = TimeUtils.getCurrentSeconds();

        P2PVoiceClient.getInstance().startTask(localSession.label,
                                                 remoteSession.label);


        VoiceCallController.getInstance().scheduleVoiceSetup();
        MainThread.getInstance().cancel(timeoutTask);

        BusEvent ev1 = new BusEvent(meta);
        EventBus2.getInstance().post("on_me_accept_voice_call", ev1);
    }

    public final void cancelCall()
    {
        boolean outgoing = isOutgoingCall();
        ChatMessageManager.getInstance().receiveMessageOfType(remoteSession.count,
                                                              6, outgoing);

        RequestSender reqSender = RequestSender.getInstance();
        // Differs from declineCall only in the recorded message type, which is 6 here against 16
        // there.
        reqSender.sendVideoCallReject(remoteSession.count, localSession.label);
        resetCallState();
    }

    public final int getCallStartTime()
    {
        return callStartTime;
    }

    public final void startOutgoingCall(int userId)
    {
        localSession = new VoiceMeta();

        Integer localUserId = MyUserInfoManager.getInstance().getUserId();
        localSession.count = localUserId;
        localSession.label = (localUserId.toString() + ".vc.s");

        Integer remoteUserId = userId;
        remoteSession = new VoiceMeta();
        remoteSession.count = userId;
        remoteSession.label = (remoteUserId.toString() + ".vc.d");
        // The screen opens with status 1, and the request carries the .vc.s label; inCall is set
        // under the lock that onIncomingCall also uses.
        synchronized (this) {
            LogoutManager.getInstance()
                    .openCallingVoice(userId, 1);
            RequestSender reqSender = RequestSender.getInstance();
            reqSender.sendVideoCallRequest(userId, localSession.label);
            inCall = true;
        }

        MainThread.getInstance().postDelayed(timeoutTask, 60000);
    }

    public final void notifyRinging()
    {
        RequestSender reqSender = RequestSender.getInstance();
        // Sends the accept signal to the remote user with the local label.
        reqSender.sendVideoCallAccept(remoteSession.count, localSession.label);
    }

    public final void onRemoteAccept(VoiceMeta meta)
    {
        // A label mismatch only logs and changes no state.
        if (!meta.label.equals(remoteSession.label)) {
            AppLog.error("not same call");
        }
        else {
            P2PVoiceClient.getInstance().startTask(localSession.label,
                                                     remoteSession.label);

            VoiceCallController.getInstance().scheduleVoiceSetup();
            callStartTime = TimeUtils.getCurrentSeconds();

            MainThread.getInstance().cancel(timeoutTask);
            BusEvent ev1 = new BusEvent(meta);
            EventBus2.getInstance().post("on_remote_accept_voice_call", ev1);
        }
    }

    public final void onRemoteReject(VoiceMeta meta)
    {
        // Reject and hangup match on the remote user id instead of the label, and a mismatch only
        // logs.
        if (meta.count != remoteSession.count) {
            AppLog.error("fake  call");
        }
        else {
            boolean isOutgoing = isOutgoingCall();

            BusEvent ev1 = new BusEvent(meta);
            EventBus2.getInstance().post("on_remote_reject_voice_call", ev1);

            long callDuration = 0L;

            if (callStartTime != 0) {
                // Example: a start of 1000 with now at 1075 gives a duration of 75 seconds, while
                // an unanswered call records 0.
                callDuration = TimeUtils.getCurrentSeconds() - callStartTime;
            }
            callStartTime = 0;

            ChatMessageManager.getInstance().receiveMessageByType(meta.count,
                                                                  callDuration, 8, isOutgoing);
            resetCallState();
        }
    }

    public final void onRemoteHangup(VoiceMeta meta)
    {
        if (meta.count != remoteSession.count) {
            AppLog.error("fake  call:from:%d remoteid:%d",
                         new Object[] {Integer.valueOf(meta.count),
                                       Integer.valueOf(remoteSession.count)});
        }
        else {
            boolean isOutgoing = isOutgoingCall();

            long callDuration = 0L;

            if (callStartTime != 0) {
                callDuration = TimeUtils.getCurrentSeconds() - callStartTime;
            }
            callStartTime = 0;
            BusEvent ev1 = new BusEvent(meta);
            EventBus2.getInstance().post("on_remote_hang_voice_call", ev1);

            ChatMessageManager.getInstance().receiveMessageByType(meta.count,
                                                                  callDuration, 7, isOutgoing);
            resetCallState();
        }
    }

    public final boolean isOutgoingCall()
    {
        // Decided only from the suffix of the remote label.
        return remoteSession.label.endsWith("vc.s");
    }

    public final void onRemoteBusy(VoiceMeta meta)
    {
        // Set before the id check, so it stays true after a mismatched notice; the matching path
        // clears it again through resetCallState.
        remoteBusy = true;
        if (meta.count != remoteSession.count) {
            AppLog.info("remote busy:from:%d remote id:%d",
                        new Object[] {Integer.valueOf(meta.count),
                                      Integer.valueOf(remoteSession.count)});
        }
        else {
            boolean isOutgoing = isOutgoingCall();
            BusEvent ev = new BusEvent(meta);
            EventBus2.getInstance().post("on_remote_buzy_voice_call", ev);
            ChatMessageManager.getInstance().receiveMessageOfType(meta.count, 9, isOutgoing);

            resetCallState();
        }
    }

    private void resetCallState()
    {
        // Does not clear callStartTime or the sessions, which stay until something else overwrites
        // them.
        inCall = false;
        remoteBusy = false;
        VoiceCallController controller = VoiceCallController.getInstance();
        StopVoiceTask stopVoiceTask = new StopVoiceTask(controller);
        // Stopping the voice controller is queued rather than run here, while the P2P task and the
        // timeout are stopped at once.
        MainThreadQueue.getInstance().enqueue(stopVoiceTask);

        P2PVoiceClient.getInstance().stopTask();
        MainThread.getInstance().cancel(timeoutTask);
    }

    public final void declineCall()
    {
        boolean isOutgoing = isOutgoingCall();
        ChatMessageManager.getInstance().receiveMessageOfType(remoteSession.count,
                                                              16, isOutgoing);

        RequestSender reqSender = RequestSender.getInstance();
        reqSender.sendVideoCallReject(remoteSession.count, localSession.label);
        resetCallState();
    }

    public final void endCall()
    {
        boolean isOutgoing = isOutgoingCall();

        long callDuration = 0L;
        // An answered call records type 5 with its duration; an unanswered one records type 5
        // without it.
        if (callStartTime != 0) {
            callDuration = TimeUtils.getCurrentSeconds() - callStartTime;
            callStartTime = 0;
            ChatMessageManager.getInstance().receiveMessageByType(remoteSession.count,
                                                                  callDuration, 5, isOutgoing);
        }
        else {
            ChatMessageManager.getInstance().receiveMessageOfType(remoteSession.count,
                                                                  5, isOutgoing);
        }
        // The hangup signal is skipped when a busy notice left remoteBusy set, and the flag is
        // cleared instead.
        if (!remoteBusy) {
            RequestSender reqSender = RequestSender.getInstance();
            reqSender.sendVideoCallHangup(remoteSession.count, localSession.label);
        }
        else {
            remoteBusy = false;
        }
        resetCallState();
    }

    /**
     * Sends a localized invitation chat message to the user and posts it as a chat_arrived event.
     */
    public static void sendCallInvitation(int userId)
    {
        Long messageId = MessageIdGenerator.getInstance().nextId();

        AppLog.info("send message:%s", new Object[] {messageId.toString()});

        String text = ResourceHelper.getString(StringResources.text_voice_call_invitation);
        BBChatMsgInfo chatMsg = MessageCodec.createVoiceInviteMsg(messageId, text);
        ChatMessageDispatcher.getInstance().dispatchMessage(userId, chatMsg);

        BusEvent ev = new BusEvent(chatMsg);
        EventBus2.getInstance().post("chat_arrived", ev);

        // Stamping the last time makes isLastTimeExpired false for this user for the next 60
        // seconds.
        ExpiringTimestamps ets = ExpiringTimestamps.getInstance();
        int currTime = TimeUtils.getCurrentSeconds();
        ets.putLastTime(userId, currTime);
    }
}
