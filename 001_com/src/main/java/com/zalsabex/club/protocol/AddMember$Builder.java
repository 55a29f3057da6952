package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for AddMember. UserIds may be left null.
 */
public final class AddMember$Builder extends Message.Builder<AddMember> {
    public String RequestId;
    public Integer ClubId;
    public List<Integer> UserIds;

    public AddMember$Builder() {
    }

    public AddMember$Builder(AddMember message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            // Copies the list so edits on the builder cannot change the immutable message.
            this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
        }

    }

    public final AddMember$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final AddMember$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    /**
     * The checkForNulls result is stored, so null entries in the list are checked before build.
     */
    public final AddMember$Builder UserIds(List<Integer> userIds) {
        this.UserIds = checkForNulls(userIds);
        return this;
    }

    @Override
    public final AddMember build() {
        return new AddMember(this);
    }
}
