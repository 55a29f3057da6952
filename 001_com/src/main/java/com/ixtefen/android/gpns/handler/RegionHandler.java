/*
 * Handles packet type 20. It decodes a GetRegionResponse and, when the region is non-empty, stores
 * it as the regional server address together with the current time in milliseconds. It then
 * dispatches CONNECT_AUTHENTICATION_SERVER on the bus.
 */
package com.ixtefen.android.gpns.handler;

import android.text.TextUtils;

import com.ixtefen.android.gpnprotocol.gpush.GetRegionResponse;
import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.ixtefen.android.gpns.prefs.PrefStore;
import com.squareup.wire.Wire;

import java.io.IOException;

public final class RegionHandler extends PacketHandler {

    @Override
    public void handle(byte[] buffer, int offset, int length) throws IOException {
        GetRegionResponse resp = new Wire().parseFrom(buffer, 0, length,
                GetRegionResponse.class);

        String region = resp.Region;
        // An empty or null region leaves the previous address and refresh time untouched, but the
        // dispatch below still runs.
        if (!TextUtils.isEmpty(region)) {
          long time = System.currentTimeMillis();
          PrefStore.getInstance().putLong(
          ConnectionInfo.LAST_REGION_REFRESH_TIME, time);

          PrefStore.getInstance().putString(
          ConnectionInfo.REGIONAL_SERVER_ADDRESS, region);
        }

        GNotificationService.getSettings().dispatch(
                "CONNECT_AUTHENTICATION_SERVER", null);
    }

    @Override
    public int getType() {
        return 20;
    }

}
