/*
 * Handles packet 120, an incoming remote P2P request, and routes it by action: "v.call" becomes a
 * VoiceMeta for VoiceCallManager, and "videocall" becomes a VideoCallMessage for VideoCallManager.
 * A null action is ignored and any other action is logged as unhandled. In both call types the
 * Parameter bytes, if present, are decoded to a string and FromId names the caller.
 */
package com.zalsabex.p2p.processor;

import Auth.Buddy.S2C.RemoteP2PRequest;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.call.VoiceMeta;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.p2p.P2PVoiceClient;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.veltenex.video.VideoCallManager;
import com.veltenex.video.VideoCallMessage;

/**
 * Handles incoming remote P2P requests (voice and video calls).
 */
public final class VoiceCallRequestProcessor extends AbstractPacketHandler {
    @Override
    public final int getId() {
        return 120;
    }

    @Override
    public final int getId2() {
        return 120;
    }

    @Override
    protected final void handlePacket(byte[] buf, int len) {
        RemoteP2PRequest gReq = ProtoCodec.CursorCodec.parseFrom(buf, 0, len, RemoteP2PRequest.class);
        AppLog.d("RemoteP2PRequest:%s", gReq);
        String action = gReq.Action;
        // A missing action skips all handling without logging.
        if (action != null) {
            if (action.equals("v.call")) {
                VoiceMeta voiceMeta = new VoiceMeta();
                if (gReq.Parameter != null) {
                    voiceMeta.label = StringUtils.decodeByteString(gReq.Parameter);
                }

                if (!TextUtils.isEmpty(gReq.Address)) {
                    long ip = ServerInfoManager.ipToLong(gReq.Address.split(":")[0]);
                    // The address is passed to P2PVoiceClient only when AppConfig.serverTimeOffset
                    // is greater than the converted host value; otherwise it is dropped and the
                    // call still goes ahead.
                    if (AppConfig.serverTimeOffset > ip ) {
                        P2PVoiceClient.getInstance().setServerAddress(gReq.Address);
                    }
                }

                // count carries the caller's id, which VoiceCallManager receives as part of the
                // incoming call.
                voiceMeta.count = gReq.FromId;
                AppLog.d("receive voice call.from:%d", voiceMeta.count);
                VoiceCallManager.getInstance().onIncomingCall(voiceMeta);
            } else if(action.equals("videocall")) {
                // Video calls carry the decoded parameter in action; no server address is taken
                // from the packet for them.
                VideoCallMessage msg = new VideoCallMessage();
                if (gReq.Parameter != null) {
                    msg.action = StringUtils.decodeByteString(gReq.Parameter);
                }
                msg.fromId = gReq.FromId;
                AppLog.d("You recv video call.from:%d", msg.fromId);
                VideoCallManager.getInstance().onIncomingCall(msg);
            } else {
                // Unknown but non-null actions are only logged; no call is started.
                AppLog.error("can not handle action:%s", action);
            }
        }
    }

    @Override
    protected final void onMessage(String reqid) {
        // Only logs the failed request id; no call state is changed.
        AppLog.error("p2p request failed request_id = %s", reqid);
    }
}
