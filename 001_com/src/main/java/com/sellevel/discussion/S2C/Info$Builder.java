/*
 * Mutable builder for Info. Each chained setter stores its value as given and returns this.
 * build() checks the required DiscussionId, FromId and Type before the package-private constructor
 * copies the fields. The copy constructor seeds every field from an existing Info.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class Info$Builder extends Message.Builder<Info>
{
    public Long DiscussionId;
    public Integer FromId;
    public List<Integer> Ids;
    public MemberChangeType Type;
    public ByteString Content;
    public Integer TimeStamp;
    public Long MsgId;
    public Integer NewType;

    public final Info$Builder DiscussionId(Long value)
    {
        DiscussionId = value;
        return this;
    }

    public final Info$Builder FromId(Integer value)
    {
        FromId = value;
        return this;
    }

    public final Info$Builder Ids(List<Integer> list)
    {
        // The Ids list is kept by reference, so edits the caller makes to it before build are seen
        // here.
        Ids = list;
        return this;
    }

    public final Info$Builder Type(MemberChangeType value)
    {
        Type = value;
        return this;
    }

    public final Info$Builder Content(ByteString value)
    {
        Content = value;
        return this;
    }

    public final Info$Builder TimeStamp(Integer value)
    {
        TimeStamp = value;
        return this;
    }

    public final Info$Builder MsgId(Long value)
    {
        MsgId = value;
        return this;
    }

    public final Info$Builder NewType(Integer value)
    {
        NewType = value;
        return this;
    }

    @Override
    public final Info build()
    {
        checkRequiredFields();
        return new Info(this);
    }

    public Info$Builder()
    {
    }

    public Info$Builder(Info info)
    {
        super(info);
        if(info != null)
        {
            DiscussionId = info.DiscussionId;
            FromId = info.FromId;
            // A fresh ArrayList means adding to or removing from the builder's Ids leaves the
            // source Info's list unchanged; a null list stays null. The other fields are shared
            // references that setters replace rather than change.
            Ids = (info.Ids == null ? null : new java.util.ArrayList<>(info.Ids));
            Type = info.Type;
            Content = info.Content;
            TimeStamp = info.TimeStamp;
            MsgId = info.MsgId;
            NewType = info.NewType;
        }
    }
}
