package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class GroupMembers$Builder extends Message.Builder<GroupMembers> {
    public List<GroupMember> members;

    public GroupMembers$Builder() {
    }

    public GroupMembers$Builder(GroupMembers message) {
        super(message);
        if (message != null) {
            this.members = message.members == null ? null : new ArrayList<>(message.members);
        }
    }

    public final GroupMembers$Builder members(List<GroupMember> members) {
        this.members = checkForNulls(members);
        return this;
    }

    @Override
    public final GroupMembers build() {
        return new GroupMembers(this);
    }
}
