package com.veltenex.video;

import Auth.Buddy.C2S.P2PRequest;

import com.squareup.wire.ByteString;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.VideoCallEvents;
import com.veltenex.util.AppLog;

/**
 * Turns a voice call into a video call. The asking side sends a "videocall" request; the peer
 * accepts while it is in a voice call ("a.") and rejects otherwise ("r."). Accepting fires
 * videoCallEvents.localEvent, the peer's answer remoteEvent (or the reject center), and either
 * side's start callStateEvent. Only the signalling is here: no camera or video stream is driven.
 */
public final class VideoCallManager {
    /** Command of a P2P request, as the voice call invitation uses it. */
    private static final int P2P_REQUEST = 114;

    private static final VideoCallManager instance = new VideoCallManager();

    private int requestedUserId;
    private int activeUserId;
    private boolean paused;

    private VideoCallManager() {
    }

    public static VideoCallManager getInstance() {
        return instance;
    }

    /** Asks the peer of the voice call to go on with video. */
    public synchronized void requestVideoCall(int userId) {
        requestedUserId = userId;
        P2PRequest.Builder builder = new P2PRequest.Builder();
        builder.Action("videocall");
        builder.UserId(userId);
        builder.Token("1");
        builder.Parameter(ByteString.of("c.".getBytes()));
        TcpManager.getInstance().sendCommand(P2P_REQUEST, builder.build());
        events().placeholderEvent().fire(new VideoCallInfo(userId));
    }

    /** A peer asks for video: accepted while a voice call runs, else rejected. */
    public void onIncomingCall(VideoCallMessage msg) {
        if (!VoiceCallManager.getInstance().isInCall()) {
            AppLog.d("video call from %d rejected: no voice call", msg.fromId);
            RequestSender.sendVideoCallStart(msg.fromId, "r.");
            return;
        }
        RequestSender.sendVideoCallStart(msg.fromId, "a.");
        start(msg.fromId);
        events().localEvent().fire(new VideoCallInfo(msg.fromId));
    }

    /** The peer took the video call this side asked for. */
    public void onRemoteAccept(VideoCallMessage msg) {
        synchronized (this) {
            if (msg.fromId != requestedUserId) {
                return;
            }
            requestedUserId = 0;
        }
        start(msg.fromId);
        events().remoteEvent().fire(new VideoCallInfo(msg.fromId));
    }

    public void onRemoteReject(VideoCallMessage msg) {
        synchronized (this) {
            if (msg.fromId != requestedUserId) {
                return;
            }
            requestedUserId = 0;
        }
        events().getRemoteReject().fire(new VideoCallInfo(msg.fromId));
    }

    /** The video screen went to the background: the call idles until it is back. */
    public void pause() {
        int userId;
        synchronized (this) {
            paused = true;
            userId = activeUserId;
        }
        events().idleEvent().fire(new VideoCallInfo(userId));
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    private void start(int userId) {
        synchronized (this) {
            activeUserId = userId;
            paused = false;
        }
        events().callStateEvent().fire(new VideoCallInfo(userId));
    }

    private static VideoCallEvents events() {
        return ChatEvents.getInstance().videoCallEvents;
    }
}
