/*
 * Wire enum that gives the two named option values, 1 and 2, which getValue() reports for
 * encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelUserInfo$ChannelUserInfoOption implements ProtoEnum {
    DisallowedVoice(1),
    DisallowedText(2);

    private final int value;

    private ChannelUserInfo$ChannelUserInfoOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
