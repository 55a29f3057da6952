package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for FindClubPartition. No fields are required and no ranges are checked here, so
 * negative paging values pass through unchanged.
 */
public final class FindClubPartition$Builder extends Message.Builder<FindClubPartition>
{
    public String RequestId;
    public String Name;
    public UserCoordinate Location;
    public Integer BeginNum;
    public Integer RequestNum;
    public Boolean OnlyGetRecruitingClubs;

    public FindClubPartition$Builder()
    {
    }

    public FindClubPartition$Builder(FindClubPartition message)
    {
        // Copies the unknown fields. A null message leaves every field unset.
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Name = message.Name;
        // Location is shared with the source message, not copied.
        this.Location = message.Location;
        this.BeginNum = message.BeginNum;
        this.RequestNum = message.RequestNum;
        this.OnlyGetRecruitingClubs = message.OnlyGetRecruitingClubs;
    }

    public final FindClubPartition$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final FindClubPartition$Builder Name(String value)
    {
        this.Name = value;
        return this;
    }

    public final FindClubPartition$Builder Location(UserCoordinate value)
    {
        this.Location = value;
        return this;
    }

    public final FindClubPartition$Builder BeginNum(Integer value)
    {
        this.BeginNum = value;
        return this;
    }

    public final FindClubPartition$Builder RequestNum(Integer value)
    {
        this.RequestNum = value;
        return this;
    }

    public final FindClubPartition$Builder OnlyGetRecruitingClubs(Boolean value)
    {
        this.OnlyGetRecruitingClubs = value;
        return this;
    }

    @Override
    public final FindClubPartition build()
    {
        return new FindClubPartition(this);
    }
}
