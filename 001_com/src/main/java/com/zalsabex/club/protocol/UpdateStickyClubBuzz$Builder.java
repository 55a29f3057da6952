/*
 * Mutable holder for the four UpdateStickyClubBuzz values, filled through chaining setters or
 * seeded from an existing message, and turned into a message by build.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UpdateStickyClubBuzz$Builder extends Message.Builder<UpdateStickyClubBuzz> {
    public String RequestId;
    public Integer Clubid;
    public Integer OpType;
    public Long Buzzid;

    public UpdateStickyClubBuzz$Builder() {
    }

    /**
     * With a null message every field stays null.
     */
    public UpdateStickyClubBuzz$Builder(UpdateStickyClubBuzz buzz) {
        super(buzz);
        if(buzz != null) {
            this.RequestId = buzz.RequestId;
            this.Clubid = buzz.Clubid;
            this.OpType = buzz.OpType;
            this.Buzzid = buzz.Buzzid;
        }
    }

    public final UpdateStickyClubBuzz$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder Clubid(Integer clubId) {
        this.Clubid = clubId;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder OpType(Integer opType) {
        this.OpType = opType;
        return this;
    }

    public final UpdateStickyClubBuzz$Builder Buzzid(Long buzzId) {
        this.Buzzid = buzzId;
        return this;
    }

    @Override
    public final UpdateStickyClubBuzz build() {
        // No required-field check runs here, since every field of the message is optional, and
        // unset fields reach the message as null.
        return new UpdateStickyClubBuzz(this);
    }
}
