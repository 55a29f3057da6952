/*
 * Lists the two channel user options with the numbers sent for them on the wire, which getValue
 * returns.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelUserVoiceInfo$ChannelUserInfoOption implements ProtoEnum {
    DisallowedVoice (1),
    DisallowedText (2);

    private final int value;

    ChannelUserVoiceInfo$ChannelUserInfoOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
