package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.Subscriber;

/**
 * Turns bar stats on or off for the user.
 */
public class SetBarStatsRequest extends TCPBarNetworkRequest {

    private boolean isDisable = false;

    /**
     * Passing true sends isdisable true, which disables the stats.
     */
    public SetBarStatsRequest(boolean disable) {
        isDisable = disable;
    };

    /**
     * The callback gets the "set_bar_stats" event of the reply, or null when none comes in time
     * (a failed ack fires no event).
     */
    public SetBarStatsRequest(boolean disable, Subscriber callback) {
        super(callback);
        isDisable = disable;
    }

    @Override
    protected String getResponseEvent() {
        return "set_bar_stats";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
      SetBarStats.Builder builder = new SetBarStats.Builder();
      builder.isdisable(isDisable).requestid(getId().toByteString());

        SetBarStats req = builder.build();
        // Request and response share command 101.
        return new FramedPacket(163, 101, req.toByteArray());
    }

}
