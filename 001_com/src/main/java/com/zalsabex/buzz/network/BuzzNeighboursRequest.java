/*
 * Builds the TCP request for buzz near a latitude and longitude, starting at cursor_pos and
 * carrying time_interval as the valid time interval. The base class's start() calls
 * getNetworkPacket and sends the encoded packet through TcpManager.
 */
package com.zalsabex.buzz.network;

import com.sellevel.dailylife.RequestBuzzNeighbours$Builder;
import com.zalsabex.buzz.processor.BBBuzzNeighboursProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.network.NetworkPacket;
import com.sellevel.dailylife.RequestBuzzNeighbours;

import com.squareup.wire.ByteString;

public class BuzzNeighboursRequest extends TCPNetworkRequest {
    
    private final float latitude;
    private final float longitude;
    private final int cursor_pos;
    private int time_interval = 3*24*3600;

    public BuzzNeighboursRequest(float latitude, float longitude, int cursor_pos, int time_interval) {
        // The base constructor ignores the tag and creates a fresh RequestId. The constructor
        // below keeps the id the caller passes in.
        super(BBBuzzNeighboursProcessor.CMD_TAG);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }

    public BuzzNeighboursRequest(RequestId id, float latitude, float longitude, int cursor_pos, int time_interval) {
        super(BBBuzzNeighboursProcessor.CMD_TAG, id);
        this.latitude = latitude;
        this.longitude = longitude;
        this.cursor_pos = cursor_pos;
        this.time_interval = time_interval;
    }

    
    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestBuzzNeighbours$Builder builder = new RequestBuzzNeighbours$Builder();
        builder.longitude(longitude);
        builder.latitude(latitude);
        builder.cursor_pos(cursor_pos);
        // Club buzz is requested on every packet, whatever the constructor arguments.
        builder.need_club_buzz(true);
        // The id from the constructor, or the fresh one, is put into the packet as raw bytes.
        builder.request_id(ByteString.of(getId().getBytes()));
        builder.valid_time_interval(time_interval);
        
        return new NetworkPacket(161, 25, builder.build().toByteArray());
    }

}
