/*
 * Handles packet 9, the delete-account acknowledgement. It posts on_account_delete and, when the
 * ack carries a non-empty vcode, schedules a DeleteAccountTask on the main thread to log in with
 * that vcode.
 */
package com.zalsabex.user.service;

import Auth.S2C.DeleteAccountAck;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.TextUtil;

public final class DeleteAccountProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 9;
    }

    @Override
    public final int getId()
    {
        return 9;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        DeleteAccountAck message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, DeleteAccountAck.class);

        EventBus2.getInstance().post("on_account_delete", new BusEvent());

        if (!TextUtil.isEmpty2(message.vcode))
        {
            String vcode = message.vcode;
            // The task is delayed by 3 * 500 = 1500 in postDelayed's units, after
            // on_account_delete has already been posted.
            MainThread.getInstance().postDelayed(new DeleteAccountTask(this, vcode), 3 * 500);
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("delete account failed request_id = %s",
                     requestId);
    }
}
