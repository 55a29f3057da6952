/*
 * Collects RequestId, ClubId and a list of UserIds for an AddMember message, through chained
 * setters or from an existing message. build() hands the builder to the AddMember constructor,
 * which reads these fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class AddMember$Builder extends Message.Builder<com.zalsabex.club.protocol.AddMember> {

    public String RequestId;
    public Integer ClubId;
    public List<Integer> UserIds;

    public AddMember$Builder() {
    }

    public AddMember$Builder(com.zalsabex.club.protocol.AddMember member) {
        super(member);
        if (member != null) {
            this.RequestId = member.RequestId;
            this.ClubId = member.ClubId;
            // Unlike the two scalar fields, the list is passed through copyOf from the Message
            // base instead of being assigned directly.
            this.UserIds = com.zalsabex.club.protocol.AddMember.copyOf(member.UserIds);
        }
    }

    public final com.zalsabex.club.protocol.AddMember$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final com.zalsabex.club.protocol.AddMember$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    public final com.zalsabex.club.protocol.AddMember$Builder UserIds(List<Integer> userIds) {
        // The list is stored as given here; the constructor's immutableCopyOf is applied to it
        // only at build time.
        this.UserIds = userIds;
        return this;
    }

    public final com.zalsabex.club.protocol.AddMember build() {
        return new com.zalsabex.club.protocol.AddMember(this);
    }
}
