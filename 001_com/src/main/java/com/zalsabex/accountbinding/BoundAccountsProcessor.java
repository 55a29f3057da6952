/*
 * Receives the list of accounts bound to the user. It decodes a BoundedAccountsResponse from the
 * first offset bytes and logs it only when BuildSwitches.debug is set. It then hands the response
 * to BoundAccountsSyncTask on BackgroundTasks, so reconciling runs as a queued job rather than
 * inside handlePacket. getId returns 0 and getId2 returns 66, and onMessage does nothing on
 * failure.
 */
package com.zalsabex.accountbinding;

import AccountBinding.BoundedAccountsResponse;

import com.veltenex.app.BuildSwitches;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class BoundAccountsProcessor extends AbstractPacketHandler {
    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final int getId2() {
        return 66;
    }

    @Override
    protected final void handlePacket(byte[] buffer, int offset) {
        BoundedAccountsResponse result = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, BoundedAccountsResponse.class);
        if (BuildSwitches.debug) {
            AppLog.info("BBRequestBindAccountListProcessor:%s", result);
        }
        BackgroundTasks.getInstance().post(new BoundAccountsSyncTask(this, result));
    }

    @Override
    protected final void onMessage(String request_id) {
    }
}
