/*
 * Receives a contact list for a provider. It decodes a ContactListResponse from the first offset
 * bytes and takes its version, which is 0 when absent. When the list is non-empty, it posts
 * ContactListApplier to WorkerTasks to apply it. getId returns 0 and getId2 returns 68, and
 * failures reported to onMessage are ignored.
 */
package com.zalsabex.accountbinding;

import AccountBinding.ContactListResponse;

import com.veltenex.app.BuildSwitches;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;

public final class ContactListProcessor extends AbstractPacketHandler {
    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final int getId2() {
        return 68;
    }

    @Override
    protected final void handlePacket(byte[] buffer, int offset) {
        ContactListResponse result = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, ContactListResponse.class);
        int version = result.version != null ? result.version : 0;

        if (BuildSwitches.debug) {
            AppLog.info("ContactListResult:%s %d %s", result, version, result.provider);
        }

        // A null or empty contact list is dropped before any work is queued, so no pending
        // buddies, contacts or version are stored for it.
        if (result.contacts == null || result.contacts.isEmpty()) {
            return;
        }
        WorkerTasks.getInstance().post(new ContactListApplier(this, result, version));
    }

    @Override
    protected final void onMessage(String request_id) {
    }
}
