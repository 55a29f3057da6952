/*
 * Handles the end-of-prefetch packet for one message kind and acks the messages collected for that
 * kind. Acks go out either inside an offline-login request or over the live TCP connection,
 * depending on the session state. The chat, group and club kinds each drain their own static
 * pending collection. After any packet, it reschedules a single PrefetchCheckTask on the main
 * thread, so the check runs only once a request timeout passes without another end packet.
 */
package com.zalsabex.session;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.S2C.MessageEnd;

import bee.club.cmd.MessageAckBatch;

import com.zalsabex.club.network.club.ClubMsgAck;
import com.zalsabex.chat.ChatMessageHandler;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.callsignal.NoResponseRequest;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.MainThread;
import com.veltenex.media.SessionState;
import com.veltenex.model.RequestId;
import com.veltenex.model.UserLoginInfo;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.sellevel.discussion.C2S.ChatInfoAck;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the Auth.S2C.MessageEnd packet and acks the prefetched messages
 * of the reported kind.
 */
public final class MsgPrefetchProcessor extends AbstractPacketHandler {

    /* for individual chat messages */
    private final int chatType = 0;

    /* for group chat messages */
    private final int groupType = 1;

    /*for club Messages */
    private final int clubType = 2;

    /**
     * A single task instance is kept so that cancel in handlePacket can remove the previously
     * scheduled run.
     */
    private Runnable pendingPrefetchTask = new PrefetchCheckTask(this);

    @Override
    public final int getId2() {
        return 54;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    protected final void onMessage(final String request_id) {
    }

    @Override
    protected final void handlePacket(byte[] msgEnd, int offset) {
        MessageEnd end = ProtoCodec.CursorCodec
                .parseFrom(msgEnd, 0, offset, MessageEnd.class);

        UserLoginInfo loginInfo = SessionState.createBaseRequest();

        // ServerName is matched against the three constant fields, which can serve as case labels
        // because they are final ints with constant initializers.
        switch (end.ServerName) {
            case chatType:
                if (!ChatMessageHandler.pendingChats.isEmpty()) {
                    ChatAckRemote.Builder builder = new ChatAckRemote.Builder();
                    builder.IsSecondAck(false);
                    List<Chat2AckRemote> msgList = new ArrayList<Chat2AckRemote>();
                    Chat2AckRemote.Builder ackBuilder = new Chat2AckRemote.Builder();
                    // One builder is reused for every message, with UserId always 0, and each
                    // build call yields a separate ack.
                    for (ChatInfo2 msg : ChatMessageHandler.pendingChats) {
                        ackBuilder.MsgId(msg.MsgId);
                        ackBuilder.UserId(0);
                        msgList.add(ackBuilder.build());
                    }
                    // Pending chats are cleared before sending, whichever path the send takes.
                    ChatMessageHandler.pendingChats.clear();
                    msgList.add(ackBuilder.build());
                    builder.MsgPairs(msgList);

                    // Offline, the ack travels in an offline-login request with command 119;
                    // online, it goes over TCP with a NoResponseRequest callback.
                    if (SessionState.getInstance().isOffline()) {
                        AppLog.debug("msg-prefetch ack buddy chat messages");
                        RequestSender.sendOfflineLogin(loginInfo, builder.build().toByteArray(), 119);
                    }else{
                        TcpManager.getInstance().sendCommandWithCallback(119, builder.build(), new NoResponseRequest(), "");
                    }

                }
                // The chat case also acks club messages, so a chat end packet drains both
                // collections.
                ackClubMessages(loginInfo);
                break;
            case groupType:
                if (!DiscussionSender.pendingAckIds.isEmpty()) {

                    // Offline, the ids go in a ChatInfoAck sent with header values 160 and 14;
                    // online, DiscussionSender sends them. In both cases the ids are cleared
                    // afterwards.
                    if(SessionState.getInstance().isOffline()) {
                        ChatInfoAck.Builder builder = new ChatInfoAck.Builder();
                        builder.MsgIds(DiscussionSender.pendingAckIds);
                        AppLog.debug("msg-prefetch ack group chat messages");
                        RequestSender.sendOfflineLoginWithHeader(loginInfo, builder.build().toByteArray(), 160, 14);
                    }else{
                        DiscussionSender.getInstance().sendChatAck(DiscussionSender.pendingAckIds);
                    }

                    DiscussionSender.pendingAckIds.clear();
                }
                break;
            case clubType:
                ackClubMessages(loginInfo);
                break;
            default:
                // Unknown kinds are only logged, but the check task is still rescheduled below.
                AppLog.error("msg-prefetch with unknown code " + end.ServerName);
        }

        //cancel previous pending task and post new one
       MainThread.getInstance().cancel(pendingPrefetchTask);
        MainThread.getInstance().postDelayed(pendingPrefetchTask, TimeUtils.getRequestTimeout(AppInitializer.getApplication()));
    }

    /**
     * Acks club message ids only when some are queued and the session is offline. The ids are
     * copied into a new list with a fresh request id as a decimal string, and the queue is then
     * cleared.
     */
    private static void ackClubMessages(UserLoginInfo loginInfo){

        if (!ClubMsgAck.messageForAck.isEmpty() && SessionState.getInstance().isOffline()) {
            MessageAckBatch.Builder builder = new MessageAckBatch.Builder();
            RequestId r = new RequestId();
            builder.RequestId(r.toDecimalString());
            ArrayList list = new ArrayList();
            list.addAll(ClubMsgAck.messageForAck);
            builder.MsgIds(list);
            if(SessionState.getInstance().isOffline()) {
                AppLog.debug("msg-prefetch ack club messages");
                RequestSender.sendOfflineLoginWithHeader(loginInfo, builder.build().toByteArray(), 162, 49);
            }else {

                FramedPacket request = new FramedPacket(162, 49, builder.build().toByteArray());
                TcpManager.getInstance().sendPacket(request);
            }
            ClubMsgAck.messageForAck.clear();
        }
    }
}
