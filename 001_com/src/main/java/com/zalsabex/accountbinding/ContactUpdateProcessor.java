/*
 * Handles a contact update response. It decodes the response, compares its version with the one
 * stored under tag 3, saves the new version and acknowledges the request id in
 * ContactSendingQueue. If the stored version is newer than the response, it only posts
 * StaleContactUpdateNotifier to MainThread. Otherwise it posts ContactUpdateApplier to WorkerTasks
 * to apply the changes. getId and getId2 both return 65.
 */
package com.zalsabex.accountbinding;

import AccountBinding.ContactUpdateResponse;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.zalsabex.contact.ContactSendingQueue;

public final class ContactUpdateProcessor extends AbstractPacketHandler {
    @Override
    public final int getId2() {
        return 65;
    }

    @Override
    public final int getId() {
        return 65;
    }

    @Override
    protected final void handlePacket(byte[] buffer, int offset) {
        AppLog.info("receive contact update response");
        ContactUpdateResponse result = ProtoCodec.CursorCodec.parseFrom(
                buffer,
                0,
                offset,
                ContactUpdateResponse.class);
        // A missing version falls back to ContactUpdateResponse.DEFAULT_VERSION.
        int version = result.version != null ? result.version : ContactUpdateResponse.DEFAULT_VERSION;

        AppLog.info("receive contact version %d", version);

        AppLog.info("ContactUpdateResult:%s", result);
        int oldVersion = UserDatabase.getInstance().getVersionByTag(3);
        AppLog.info("ContactUpdateResult: old version %d new version %d", oldVersion, version);
        AppLog.info("showing msg id:" + new RequestId(result.request_id.toByteArray()).getValue());

        // The response's version is saved before the comparison, so a stale response still
        // overwrites the stored one; for example, stored 7 and received 5 stores 5 and skips
        // applying.
        UserDatabase.getInstance().saveVersion(3, version);

        RequestId requestId = new RequestId(result.request_id.toByteArray());
        // The request is acknowledged on both paths, including a stale response.
        ContactSendingQueue.getInstance().ackRequest(requestId.getValue());
        // Only a strictly older response is skipped; equal versions, such as stored 5 and received
        // 5, are applied.
        if (oldVersion > version) {
            MainThread.getInstance().post(new StaleContactUpdateNotifier(this));
        } else {
            WorkerTasks.getInstance().post(new ContactUpdateApplier(this, result, version));
        }
    }

    @Override
    protected final void onMessage(String requestId) {
        AppLog.error("contact update failed request_id = %s", requestId);
    }
}
