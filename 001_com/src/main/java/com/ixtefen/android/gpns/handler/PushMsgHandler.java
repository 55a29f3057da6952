/*
 * Handles packet type 18. It decodes a PushMsg batch and drops messages whose ids were saved from
 * the previous batch. It broadcasts the rest to this app's own package, then passes an
 * acknowledgement packet of type 3 to the bus. The stored ack list is read first and replaced with
 * this batch's ids before any broadcast, so a batch that arrives again right away is not broadcast
 * a second time.
 */
package com.ixtefen.android.gpns.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtefen.android.gpnprotocol.gpush.MsgType;
import com.ixtefen.android.gpnprotocol.gpush.PushMsg;
import com.ixtefen.android.gpnprotocol.gpush.PushMsgAck;
import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.bus.event.Message;
import com.ixtefen.android.gpns.net.socket.Packet;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.ixtefen.android.gpns.prefs.PrefStore;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

public final class PushMsgHandler extends PacketHandler {

    @Override
    public void handle(byte[] buffer, int offset, int length) throws IOException {
        PushMsg msg = new Wire().parseFrom(buffer, 0, length, PushMsg.class);
        List<MsgType> msgList = msg.Msg;

        List<Integer> currentConnectionAckList = new ArrayList<Integer>();
        String preConnectionAckList = PrefStore.getInstance().getString(
                ConnectionInfo.ACK_MSG_LIST, "");
        // The stored list holds ids that each end with ';'. For example "5;7;" splits to "5" and
        // "7", and empty pieces, including the one from an unset value, are skipped.
        String[] split = preConnectionAckList.split(";");
        for (String one : split) {
            if (!TextUtils.isEmpty(one)) {
                int msgId = Integer.parseInt(one);
                currentConnectionAckList.add(msgId);
            }
        }

        List<Integer> ackMsgList = new ArrayList<Integer>();
        List<MsgType> dispatchList = new ArrayList<MsgType>();

        for (MsgType msgType : msgList) {
            // dispatch only messages not already in the stored ack list
            if (!currentConnectionAckList.contains(msgType.Msgid)) {
                dispatchList.add(msgType);
            }
            // Every received id is recorded, duplicates included, so the saved list reflects
            // exactly this batch.
            ackMsgList.add(msgType.Msgid);
        }

        // update list to current connection ack list
        ConnectionInfo.saveAckList(ackMsgList);

        for (MsgType msgType : dispatchList) {
            Context context = GNotificationService.getContext();
            Integer appId = msgType.Appid;
            ByteString data = msgType.Data;
            Intent intent = new Intent();
            intent.setAction("com.ixtefen.android.gpns.NOTIFICATION_RECEIVE");
            intent.setPackage(context.getPackageName());
            String category;
            // Only Appid 1 maps to a category; any other id passes null to addCategory.
            switch (appId) {
                case 1:
                    category = "com.zalsabex";
                    break;
                default:
                    category = null;
                    break;
            }
            intent.addCategory(category);
            Bundle bundle = new Bundle();
            // Payload bytes are decoded with the platform default charset and sent under the extra
            // key DATA.
            bundle.putString("DATA", new String(data.toByteArray()));
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }

        // acknowledge using the id of the first message
        int msgId = msg.Msg.get(0).Msgid;
		PushMsgAck ack = new PushMsgAck.Builder().Msgid(msgId).build();
		// Type 3 is the ack packet; it is not sent here but handed to listeners of ACK_PUSH_MSG
		// wrapped in a Message.
		Packet packet = new Packet(3, ack.toByteArray());

        Message message = new Message(packet);
        GNotificationService.getSettings().dispatch("ACK_PUSH_MSG",
                message);
    }

    @Override
    public int getType() {
        return 18;
    }

}
