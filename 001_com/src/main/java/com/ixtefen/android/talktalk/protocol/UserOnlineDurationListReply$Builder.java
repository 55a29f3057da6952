package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class UserOnlineDurationListReply$Builder extends Message.Builder<UserOnlineDurationListReply> {
    public List<UserOnlineDuration> durations;

    public UserOnlineDurationListReply$Builder() {
    }

    public UserOnlineDurationListReply$Builder(UserOnlineDurationListReply message) {
        super(message);
        if (message != null) {
            this.durations = message.durations == null ? null : new ArrayList<>(message.durations);
        }
    }

    public final UserOnlineDurationListReply$Builder durations(List<UserOnlineDuration> durations) {
        this.durations = checkForNulls(durations);
        return this;
    }

    @Override
    public final UserOnlineDurationListReply build() {
        return new UserOnlineDurationListReply(this);
    }
}
