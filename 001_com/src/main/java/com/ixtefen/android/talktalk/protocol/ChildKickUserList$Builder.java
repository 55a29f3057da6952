package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChildKickUserList$Builder extends Message.Builder<ChildKickUserList> {
    public List<ChildKickUserTab> User;

    public ChildKickUserList$Builder() {
    }

    public ChildKickUserList$Builder(ChildKickUserList message) {
        super(message);
        if (message != null) {
            this.User = message.User == null ? null : new ArrayList<>(message.User);
        }
    }

    public final ChildKickUserList$Builder User(List<ChildKickUserTab> User) {
        this.User = checkForNulls(User);
        return this;
    }

    @Override
    public final ChildKickUserList build() {
        return new ChildKickUserList(this);
    }
}
