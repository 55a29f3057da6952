package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.squareup.wire.Message;

/**
 * Turns bar stats on or off for the user.
 */
public class SetBarStatsRequest extends TCPBarRequest {

    private boolean isDisable = false;

    /**
     * Passing true sends isdisable true, which disables the stats.
     */
    public SetBarStatsRequest(boolean disable) {
        isDisable = disable;
    };

    @Override
    protected Message getMessage() {
      SetBarStats.Builder builder = new SetBarStats.Builder();
      builder.isdisable(isDisable).requestid(getId().toByteString());

        SetBarStats req = builder.build();
        return req;
    }

    @Override
    protected int getRequestCommand() {
        // Request and response share command 101.
        return 101;
    }

    @Override
    protected int getResponseCommand() {
        return 101;
    }

}
