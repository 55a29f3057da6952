/*
 * Parses the recent-summary response for subcommand 9 and only writes it to the debug log. No
 * store update, event or ack follows, unlike the recent-posts processor, which acknowledges its
 * request.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.util.AppLog;
import com.sellevel.dailylife.RecentSummaryResponse;

/**
 * response of request recent summary request
 *
 */
public final class RecentSummaryProcessor extends AbstractResponseProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final RecentSummaryResponse response = ProtoCodec.CursorCodec.parseFrom(data, start, length, RecentSummaryResponse.class);

        AppLog.debug("RecentSummaryResponse:%s", response);
    }

    @Override
    public final int getCommand() {
        return 9;
    }

}
