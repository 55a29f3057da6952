/*
 * Handles command 9 replies by parsing a RecentSummaryResponse and writing it to the debug log.
 * Nothing is stored, posted or acknowledged.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.util.Logger;
import com.sellevel.dailylife.RecentSummaryResponse;

import java.io.IOException;

public class BBBuzzRecentSummaryProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 9;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        RecentSummaryResponse resp = ProtoCodec.CursorCodec.parseFrom(data, offset, length, RecentSummaryResponse.class);
        // %s prints the parsed response through its toString.
        Logger.d("RecentSummaryResponse:%s", resp);
    }
}
