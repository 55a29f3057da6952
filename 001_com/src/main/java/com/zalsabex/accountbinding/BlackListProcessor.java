/*
 * Handles a blacklist response. handlePacket decodes a BlackListResponse, cancels the pending
 * request it answers in PacketDispatcher, and stores the returned user ids in BuddyCache. It then
 * posts a ResultEvent with code 0 as "account_bind_blacklist_arrival". On failure, onMessage posts
 * the same event name with code 101, so listeners on that name hear both outcomes. getId and
 * getId2 both return 70.
 */
package com.zalsabex.accountbinding;

import Auth.Buddy.S2C.BlackListResponse;

import com.renvemex.network.dispatch.PacketDispatcher;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class BlackListProcessor extends AbstractPacketHandler {
    @Override
    public final int getId() {
        return 70;
    }

    @Override
    public final int getId2() {
        return 70;
    }

    @Override
    protected final void handlePacket(byte[] buffer, int offset) {
        BlackListResponse result = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, BlackListResponse.class);
        if (result.UserId != null) {
            AppLog.debug("BlackList Result: %s", result.UserId);
        }

        RequestId requestId;
        // A response without a request id gets an empty RequestId for the event, and no pending
        // request is cancelled.
        if (result.RequestId != null) {
            requestId = new RequestId(result.RequestId.toByteArray());
        } else {
            requestId = new RequestId();
        }

        if (result.RequestId != null) {
            // cancelRequest takes the id as a decimal string, so the id bytes are converted first.
            String decimalRequestId = requestId.toDecimalString();
            PacketDispatcher.getInstance().cancelRequest(decimalRequestId);
        }

        // The user id list is saved whether or not it was logged above.
        BuddyCache.getInstance().saveBlacklist(result.UserId);
        ResultEvent ev = new ResultEvent(requestId, 0);
        EventBus2.getInstance().post("account_bind_blacklist_arrival", ev);
    }

    @Override
    protected final void onMessage(String requestId) {
        AppLog.error("BlackList Result get failed request_id = %s", requestId);
        ResultEvent ev = new ResultEvent(requestId, 101);
        EventBus2.getInstance().post("account_bind_blacklist_arrival", ev);
    }
}
