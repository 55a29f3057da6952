/*
 * Wire enum of per-user restrictions with values 1 and 2. These are distinct bits that can be
 * combined, e.g. 1 | 2 = 3 for both.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelUserExtInfo$UserPriorityOption implements ProtoEnum {
    DisallowedVoice(1),
    DisallowedText(2);
    
    private final int value;

    private ChannelUserExtInfo$UserPriorityOption(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
