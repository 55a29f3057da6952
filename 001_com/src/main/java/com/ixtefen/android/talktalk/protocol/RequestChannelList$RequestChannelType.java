/*
 * Lists the channel-list request types, each bound to the fixed integer that getValue returns on
 * the wire; the values are not consecutive, so code must use getValue rather than ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum RequestChannelList$RequestChannelType implements ProtoEnum {

    DefaultRequest(0),

    HotChannel(1),

    GarenaGame(2),

    MyChannel(4),

    MyClans(8),

    EntChannel(16),

    MyGroups(32),

    AllChannel(47),

    MyFavorChannel(48),

    MobileChannel(64),

    LiveShow(512);

    private final int value;

    private RequestChannelList$RequestChannelType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
