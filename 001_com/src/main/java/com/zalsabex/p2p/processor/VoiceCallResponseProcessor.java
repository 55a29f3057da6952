/*
 * Handles packet 121, the other side's reply to a call: accept, reject, hang-up or busy for voice
 * calls, or an accept or reject carried inside a "videocall" action. A VoiceMeta holding the
 * decoded parameter and the sender's FromId is built first and passed to the matching
 * VoiceCallManager callback. Any other action falls through to the video path, where the decoded
 * parameter's prefix picks VideoCallManager's accept or reject.
 */
package com.zalsabex.p2p.processor;

import Auth.Buddy.S2C.RemoteP2PResponse;

import android.text.TextUtils;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.call.VoiceMeta;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.p2p.P2PVoiceClient;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.veltenex.video.VideoCallManager;
import com.veltenex.video.VideoCallMessage;

/**
 * Response可能是另外一边的拒绝，接受消息或者取消消息。
 * 也有可能来自视频消息。
 *
 */
public final class VoiceCallResponseProcessor extends AbstractPacketHandler {

    @Override
    protected final void handlePacket(byte[] buf, int len) {
        RemoteP2PResponse resp = ProtoCodec.CursorCodec.parseFrom(buf, 0, len, RemoteP2PResponse.class);
        AppLog.d("RemoteP2PResponse:%s", resp);

        String action = resp.Action;
        AppLog.d("ActionCode %s", action);

        // The meta is built before dispatch, so it is ready for all four voice actions; the video
        // path builds its own message from the same fields.
        VoiceMeta meta = new VoiceMeta();
        if (resp.Parameter != null) {
            meta.label = StringUtils.decodeByteString(resp.Parameter);
        }
        meta.count = resp.FromId;

        if (action.equals("vc.accept")) {
            // Unlike VoiceCallRequestProcessor, any non-empty address is stored here without a
            // comparison, before onRemoteAccept, so the voice client has the address by the time
            // the accept is handled.
            if (!TextUtils.isEmpty(resp.Address)) {
                P2PVoiceClient.getInstance().setServerAddress(resp.Address);
            }
            VoiceCallManager.getInstance().onRemoteAccept(meta);
        } else if (action.equals("vc.reject")) {
            VoiceCallManager.getInstance().onRemoteReject(meta);
        } else if (action.equals("vc.hang")) {
            VoiceCallManager.getInstance().onRemoteHangup(meta);
        } else if (action.equals("vc.busy")) {
            VoiceCallManager.getInstance().onRemoteBusy(meta);
        } else {
            // Reached for every action that is not one of the four voice actions; only "videocall"
            // is then dispatched.
            VideoCallMessage videocallMsg = new VideoCallMessage();
            if (resp.Parameter != null) {
                videocallMsg.action = StringUtils.decodeByteString(resp.Parameter);
            }
            videocallMsg.fromId = resp.FromId;

            if (action.equals("videocall")) {
                String s_action = videocallMsg.action;
                AppLog.d("video call action %s", s_action);
                // The prefix of the decoded parameter decides: one starting with "a." calls
                // onRemoteAccept, one starting with "r." calls onRemoteReject, and any other
                // prefix is dropped without logging.
                if (s_action.startsWith("a.")) {
                    VideoCallManager.getInstance().onRemoteAccept(videocallMsg);
                } else if (s_action.startsWith("r.")) {
                    VideoCallManager.getInstance().onRemoteReject(videocallMsg);
                }
            } else {
                // Logs the whole response, not just the action, so the full packet can be
                // inspected.
                AppLog.error("Invalid action BB P2P response %s", resp);
            }
        }
    }

    @Override
    public final int getId() {
        return 121;
    }

    @Override
    public final int getId2() {
        return 121;
    }

    @Override
    protected final void onMessage(String reqid) {
        // Only logs the failed request id; no voice or video state is changed.
        AppLog.error("p2p response failed request_id = %s", reqid);
    }
}
