/*
 * Builds a TransferOwnerResponse from four values: request id, error code, club id and user id.
 * Callers set them as public fields or through chained setters returning this. build() hands the
 * builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class TransferOwnerResponse$Builder
    extends Message.Builder<TransferOwnerResponse> {

    /**
     * Request Id
     */
    public String RequestId;
    /**
     * error code
     */
    public Integer ErrorCode;
    /**
     * Like the other three fields, ClubId and UserId are plain Integers and may be left null.
     */
    public Integer ClubId;
    public Integer UserId;

    public TransferOwnerResponse$Builder() {

    }

    /**
     * Copies all four fields from an existing response. A null response leaves every field null.
     */
    public TransferOwnerResponse$Builder(TransferOwnerResponse message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.ClubId = message.ClubId;
        this.UserId = message.UserId;
    }

    /**
     * Request Id
     */
    public final TransferOwnerResponse$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    /**
     * error code
     */
    public final TransferOwnerResponse$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final TransferOwnerResponse$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final TransferOwnerResponse$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final TransferOwnerResponse build() {
        // Builds without checking fields, so unset values arrive as null.
        return new TransferOwnerResponse(this);
    }

}
