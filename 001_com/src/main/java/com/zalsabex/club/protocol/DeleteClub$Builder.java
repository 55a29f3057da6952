package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for DeleteClub. There is no required-field check, so build() always succeeds.
 */
public final class DeleteClub$Builder extends Message.Builder<DeleteClub>
{
    public String RequestId;
    public Integer ClubId;

    public DeleteClub$Builder()
    {
    }

    public DeleteClub$Builder(DeleteClub message)
    {
        // Takes the unknown fields from the source message. A null source leaves the builder
        // empty.
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
    }

    public final DeleteClub$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final DeleteClub$Builder ClubId(Integer value)
    {
        this.ClubId = value;
        return this;
    }

    @Override
    public final DeleteClub build()
    {
        return new DeleteClub(this);
    }
}
