/*
 * Handles the response to an account-bind request. handlePacket decodes a BindResponse and, if
 * binding info is already stored for the returned provider, sets its bind status to 1 and saves
 * it. It then posts an "account_bind_result" RequestEvent on the network bus. onMessage, the
 * failure path, only logs the request id. getId and getId2 both return 64.
 */
package com.zalsabex.accountbinding;

import AccountBinding.BindResponse;
import AccountBinding.BoundAccount;

import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class AccountBindProcessor extends AbstractPacketHandler {
    @Override
    public final int getId() {
        return 64;
    }

    @Override
    public final int getId2() {
        return 64;
    }

    @Override
    protected final void handlePacket(byte[] buffer, int offset) {

        AppLog.info("receive account bind response");

        // Decodes the bytes of buffer from index 0, with offset passed as the length argument.
        BindResponse response = ProtoCodec.CursorCodec.parseFrom(
                buffer,
                0,
                offset,
                BindResponse.class);

        BoundAccount accountResult = response.account;
        String provider = accountResult.provider;

        BBMyAccountBindingInfo bindInfo = AccountBindingManager.getInstance().loadInfo(provider);
        // Only a provider that already has stored info is updated here; this path creates no new
        // info for an unknown provider, unlike BoundAccountsSyncTask.
        if (bindInfo != null) {
            bindInfo.setBindStatus(1);
            AccountBindingManager.getInstance().saveInfo(bindInfo);
        }

        AppLog.error("account bind success %s %s", accountResult.account, accountResult.provider);

        // A response without request_id gives the event a null RequestId. The event carries code
        // 0, the BIND action and the provider string.
        RequestId requestId = response.request_id != null ? new RequestId(response.request_id.toByteArray()) : null;
        EventBus2.post("account_bind_result", new RequestEvent(requestId, 0, BindAction.BIND, provider), BusType.NETWORK_BUS);
    }

    @Override
    protected final void onMessage(String request_id) {
        AppLog.error("account bind failed request_id = %s", request_id);
    }
}
