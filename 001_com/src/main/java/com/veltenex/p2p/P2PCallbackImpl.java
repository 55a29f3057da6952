/*
 * Receives callbacks from the native peer-to-peer manager set up by P2PVoiceClient. Auth,
 * server-info, reachability and server-error callbacks are only logged, with an errorcode of zero
 * treated as success. Received packets are decoded as voice frames and passed to
 * VoiceCallController.
 */
package com.veltenex.p2p;

import com.veltenex.call.VoiceCallController;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.util.AppLog;
import com.sellevel.jni.p2pmanager.BBP2PCallback;
import com.sellevel.phone.RecvVoiceData;

import java.io.IOException;

final class P2PCallbackImpl implements BBP2PCallback {
    private final P2PVoiceClient outer;

    P2PCallbackImpl(P2PVoiceClient outer) {
        this.outer = outer;
    }

    @Override
    public final void onAuth(long core, int errorcode) {

        // A nonzero code is logged as an error, and no other action is taken.
        if (errorcode != 0) {

            AppLog.error("onAuth error:%d ", errorcode);

        } else {
            AppLog.debug("P2P server auth ok.");
        }

    }

    @Override
    public final void onRequestInfoFromServer(long core, int errorcode) {

        if (errorcode != 0) {

            AppLog.error("onRequestInfoFromServer error:%d ", errorcode);

        } else {
            AppLog.debug("onRequestInfoFromServer ok");

        }
    }

    @Override
    public final void onCanP2P(long taskid) {
        AppLog.debug("onCanP2P ok:" + taskid);

    }

    @Override
    public final void onCanServerRelay(long taskid) {
        AppLog.debug("onCanServerRelay:" + taskid);

    }

    @Override
    public final void onServerError(long taskid, int errorcode) {
        AppLog.error("onServerError:%d", errorcode);

    }

    @Override
    public final void onDataReceived(int length, byte[] data) {
        AppLog.debug("onDataReceived %d", length);
            RecvVoiceData share;
            try {
                // Only the first length bytes of the buffer are decoded; the frame position and
                // audio content then go to the call controller.
                share = ProtoCodec.CursorCodec.parseFrom(data, 0, length, RecvVoiceData.class);
                byte[] voiceData = share.Content.toByteArray();
                VoiceCallController.getInstance().onAudioData(share.FramePos, voiceData, voiceData.length);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logException(e);
            }
            return;
    }

}
