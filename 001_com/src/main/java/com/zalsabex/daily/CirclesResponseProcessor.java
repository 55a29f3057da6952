/*
 * Decodes a circles response. When its version differs from the stored circle version, it replaces
 * the cached circles with the received ones, or clears the cache if none came. It then posts a
 * circles-response event that carries no data.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import com.sellevel.dailylife.Circle;
import com.sellevel.dailylife.CirclesResponse;

import java.util.List;

public final class CirclesResponseProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 10;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        CirclesResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CirclesResponse.class);

        int version = response.version;
        int currentVersion = UserDatabase.getInstance().circleDao().getCircleVersion();
        // The stored circle version is compared with the response version. When they are equal,
        // nothing is stored and no event is posted.
        if (version == currentVersion) {
            return;
        }

        List<Circle> circles = response.circles;
        // A null or empty list clears every cached circle instead of updating, so on this path the
        // new version is never passed to the cache.
        if (circles == null || circles.isEmpty()) {
            CircleCache.getInstance().clearAll();
        } else {
            CircleCache.getInstance().updateCircles(version, circles);
        }

        BusEvent busEvent = new BusEvent();
        EventBus2.getInstance().post("on_circles_response", busEvent);
    }
}
