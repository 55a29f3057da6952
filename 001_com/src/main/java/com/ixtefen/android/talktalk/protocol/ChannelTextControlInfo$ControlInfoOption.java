/*
 * Wire enum of option flags whose values are distinct powers of two, so several can share one int
 * by OR-ing them, e.g. EnabledChatLimit | DisableLink = 1 | 4 = 5. Each flag is then tested with
 * AND.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelTextControlInfo$ControlInfoOption implements ProtoEnum {
    EnabledChatLimit(1),
    DisableVoiceWhenFree(2),
    DisableLink(4),
    DisableJoinMicQueue(8),
    EnableNumberValueLimit(16),
    DisablePrivateChatWithAdmins(32),
    DisableGuestChat(64),
    EnabledChatLimitLength(128),
    EnabledChatFirstWait(256);
    
    private final int value;

    private ChannelTextControlInfo$ControlInfoOption(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
