/*
 * Gathers the eight values of a GroupMember in mutable public fields, set through chained setters
 * or copied from an existing GroupMember, and build produces the immutable message. The setters
 * accept null without complaint. Only build checks that the six required fields are present;
 * nickname and description may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class GroupMember$Builder extends Message.Builder<GroupMember> {

    public Integer uid;
    public Integer groupid;
    public ByteString nickname;
    public ByteString description;
    public Integer joindate;
    public Integer icon;
    public Integer position;
    public Integer updatetime;

    public GroupMember$Builder() {
    }

    /**
     * With a null member every field stays null, as with the empty constructor. Otherwise all
     * eight values are copied by reference.
     */
    public GroupMember$Builder(GroupMember groupMember) {
        super(groupMember);
        if (groupMember != null) {
            this.uid = groupMember.uid;
            this.groupid = groupMember.groupid;
            this.nickname = groupMember.nickname;
            this.description = groupMember.description;
            this.joindate = groupMember.joindate;
            this.icon = groupMember.icon;
            this.position = groupMember.position;
            this.updatetime = groupMember.updatetime;
        }
    }

    public final GroupMember$Builder uid(Integer uid) {
        this.uid = uid;
        return this;
    }

    public final GroupMember$Builder groupid(Integer groupid) {
        this.groupid = groupid;
        return this;
    }

    public final GroupMember$Builder nickname(ByteString nickname) {
        this.nickname = nickname;
        return this;
    }

    public final GroupMember$Builder description(ByteString description) {
        this.description = description;
        return this;
    }

    public final GroupMember$Builder joindate(Integer joindate) {
        this.joindate = joindate;
        return this;
    }

    public final GroupMember$Builder icon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public final GroupMember$Builder position(Integer position) {
        this.position = position;
        return this;
    }

    public final GroupMember$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    @Override
    public final GroupMember build() {
        // The check runs before GroupMember reads the builder. A missing uid, groupid, joindate,
        // icon, position or updatetime makes build fail instead of returning a message.
        checkRequiredFields();
        return new GroupMember(this);
    }
}
