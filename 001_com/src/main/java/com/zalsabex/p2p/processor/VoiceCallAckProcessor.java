/*
 * Handles packet 122, the acknowledgement that a dialled voice call was accepted. Only "vc.accept"
 * is acted on: the decoded parameter and the local user's id go to VoiceCallManager as a local
 * accept. Request failures come through onMessage and are logged.
 */
package com.zalsabex.p2p.processor;

import Auth.Buddy.S2C.RemoteP2PResponseAck;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.call.VoiceMeta;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;

/**
 * 该消息，用来接受拨打电话成功进入通话
 *
 */
public final class VoiceCallAckProcessor extends AbstractPacketHandler {

    @Override
    protected final void handlePacket(byte[] buf, int len) {
        // The packet is always decoded from offset 0 over len bytes of buf.
        RemoteP2PResponseAck ack = ProtoCodec.CursorCodec.parseFrom(buf, 0, len, RemoteP2PResponseAck.class);
        AppLog.d("RemoteP2PResponseAck:%s", ack);
        // Other actions are silently ignored.
        if (ack.Action.equals("vc.accept")) {
            VoiceMeta meta = new VoiceMeta();
            if (ack.Parameter != null) {
                meta.label = StringUtils.decodeByteString(ack.Parameter);
            }

            // count holds the local user's own id here, while the request and response processors
            // store the remote FromId in it.
            meta.count = MyUserInfoManager.getInstance().getUserId();
            VoiceCallManager.getInstance().onLocalAccept(meta);
        }
    }

    @Override
    public final int getId() {
        return 122;
    }

    @Override
    public final int getId2() {
        return 122;
    }

    @Override
    protected final void onMessage(String reqid) {
        // Only logs; no call state is changed when the acknowledgement request fails.
        AppLog.error("p2p response ack failed request_id = %s", reqid);
    }
}
