package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class MoveUser$Builder extends Message.Builder<MoveUser> {
    public List<Integer> UserId;

    public MoveUser$Builder() {
    }

    public MoveUser$Builder(MoveUser message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId == null ? null : new ArrayList<>(message.UserId);
        }
    }

    public final MoveUser$Builder UserId(List<Integer> UserId) {
        this.UserId = checkForNulls(UserId);
        return this;
    }

    @Override
    public final MoveUser build() {
        return new MoveUser(this);
    }
}
