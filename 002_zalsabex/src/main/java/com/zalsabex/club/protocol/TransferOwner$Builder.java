/*
 * Accumulates the request id, club id and user id for a TransferOwner message. build() passes them
 * to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class TransferOwner$Builder
    extends Message.Builder<TransferOwner> {

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;

    public TransferOwner$Builder() {

    }

    /**
     * Seeds the builder from an existing message. A null message leaves all three fields null.
     */
    public TransferOwner$Builder(TransferOwner message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.UserId = message.UserId;
    }

    public final TransferOwner$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final TransferOwner$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final TransferOwner$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final TransferOwner build() {
        // No check runs here, so any missing value stays null.
        return new TransferOwner(this);
    }

}
