/*
 * Handles the response to an account-unbind request through the asynchronous handler path. It
 * decodes an UnBindResponse from the first length bytes and builds a RequestEvent with code 0, the
 * UNBIND action and an empty provider. It posts that event as "account_bind_result". For one
 * request id value, it first clears the stored "facebook" binding and logs out through
 * FacebookManager. getId2 returns 67.
 */
package com.zalsabex.accountbinding;

import AccountBinding.UnBindResponse;

import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.AsyncPacketHandler;
import com.veltenex.util.AppLog;

public final class AccountUnbindProcessor extends AsyncPacketHandler {
    @Override
    public final void processPacket(byte[] buffer, int offset, int length) {
        AppLog.info("receive account unbind response");

        UnBindResponse result = ProtoCodec.CursorCodec.parseFrom(
                buffer,
                0,
                length,
                UnBindResponse.class);

        RequestId requestId = new RequestId(result.request_id.toByteArray());
        RequestEvent event = new RequestEvent(requestId, 0, BindAction.UNBIND, "");
        AccountBindingManager manager = AccountBindingManager.getInstance();
        // Only a request id whose value equals 65538 triggers the local facebook cleanup; any
        // other id only produces the event.
        if (requestId.getValue() == 65538L) {
            manager._unset("facebook");
            FacebookManager.getInstance().logout();
        }

        EventBus2.getInstance().post("account_bind_result", event);
    }

    @Override
    public final int getId2() {
        return 67;
    }
}
