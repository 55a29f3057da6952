package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for FindClub. All fields are optional.
 */
public final class FindClub$Builder extends Message.Builder<FindClub>
{
    public String RequestId;
    public String Name;
    public UserCoordinate Location;

    public FindClub$Builder()
    {
    }

    public FindClub$Builder(FindClub message)
    {
        // Copies the unknown fields. A null message yields an empty builder.
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Name = message.Name;
        // Shares the same UserCoordinate instance as the source message.
        this.Location = message.Location;
    }

    public final FindClub$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final FindClub$Builder Name(String value)
    {
        this.Name = value;
        return this;
    }

    public final FindClub$Builder Location(UserCoordinate value)
    {
        this.Location = value;
        return this;
    }

    @Override
    public final FindClub build()
    {
        return new FindClub(this);
    }
}
