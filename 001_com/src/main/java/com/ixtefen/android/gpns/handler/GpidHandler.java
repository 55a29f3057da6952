/*
 * Handles packet type 17. It decodes a GetGPidResponse and stores a nonzero GPid with its server
 * address in PrefStore. It then dispatches CONNECT_NOTIFICATION_SERVER with no message on the bus
 * returned by GNotificationService.getSettings().
 */
package com.ixtefen.android.gpns.handler;

import com.ixtefen.android.gpnprotocol.gpush.GetGPidResponse;
import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.ixtefen.android.gpns.prefs.PrefStore;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class GpidHandler extends PacketHandler {

    @Override
    public void handle(byte[] buffer, int offset, int length) throws IOException {
        GetGPidResponse resp = new Wire().parseFrom(buffer, 0, length,
                GetGPidResponse.class);

        long gPid = resp.GPid;
        new StringBuilder("GPID : ").append(gPid);
        // A zero GPid leaves the previously stored id and address in place, but the dispatch below
        // still happens.
        if (gPid != 0) {
            PrefStore.getInstance().putLong(ConnectionInfo.CONNECTION_ID, gPid);
            String address = resp.ConnServerAddr;
            PrefStore.getInstance().putString(ConnectionInfo.CONNECTION_ADDRESS, address);
        }

        GNotificationService.getSettings().dispatch("CONNECT_NOTIFICATION_SERVER",
                null);
    }

    @Override
    public int getType() {
        return 17;
    }

}
