/*
 * Builds the request for buzzes near a position. The constructors store the coordinates, cursor
 * and validity interval, optionally with a caller's request id. getNetworkPacket encodes these
 * into a message that also always asks for club buzzes, and wraps its bytes in a packet. The base
 * class's start method sends that packet.
 */
package com.zalsabex.buzz.network;

import com.zalsabex.buzz.processor.BBBuzzNeighboursProcessor;
import com.veltenex.e.RequestId;
import com.veltenex.p.NetworkPacket;
import com.squareup.wire.ByteString;
import com.sellevel.dailylife.RequestBuzzNeighbours;

public class BuzzNeighboursRequest extends TCPNetworkRequest{
	private final float latitude;
    private final float longitude;
    private final int cursor_pos;
    private int time_interval = 259200;

    /**
     * Without a request id, the base class creates a new one.
     */
    public BuzzNeighboursRequest(float latitude, float longitude, int cursor_pos, int time_interval) {
        super(BBBuzzNeighboursProcessor.CMD_TAG);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }

    public BuzzNeighboursRequest(RequestId requestId, float latitude, float longitude, int cursor_pos, int time_interval) {
        super(BBBuzzNeighboursProcessor.CMD_TAG, requestId);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        final RequestBuzzNeighbours.Builder builder = new RequestBuzzNeighbours.Builder();
        builder.longitude(this.longitude);
        builder.latitude(this.latitude);
        builder.cursor_pos(this.cursor_pos);
        builder.need_club_buzz(true);
        // Embeds the same id that getId returns, as raw bytes, so the message carries this
        // request's identity.
        builder.request_id(ByteString.of(getId().toBytes()));
        builder.valid_time_interval(time_interval);
        return new NetworkPacket(
        		161,
                25,
                builder.build().toByteArray()
        );
    }
}
