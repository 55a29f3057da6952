package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable, chainable builder. Its fields are public and may also be assigned directly, bypassing
 * the setters.
 */
public final class DiscussionInfo$Builder extends Message.Builder<DiscussionInfo>
{
    public Long DiscussionId;
    public String Title;
    public Integer Kind;
    public Integer Option;
    public Long Icon;
    public Integer Version;
    public Integer MemberVersion;
    public Integer CreateDate;
    public Integer Status;
    public ByteString Topic;
    public Integer Vid;

    /**
     * Each setter stores the value as-is and returns this for chaining. Passing null clears the
     * field.
     */
    public final DiscussionInfo$Builder DiscussionId(Long value)
    {
        DiscussionId = value;
        return this;
    }

    public final DiscussionInfo$Builder Title(String value)
    {
        Title = value;
        return this;
    }

    public final DiscussionInfo$Builder Kind(Integer value)
    {
        Kind = value;
        return this;
    }

    public final DiscussionInfo$Builder Option(Integer value)
    {
        Option = value;
        return this;
    }

    public final DiscussionInfo$Builder Icon(Long value)
    {
        Icon = value;
        return this;
    }

    public final DiscussionInfo$Builder Version(Integer value)
    {
        Version = value;
        return this;
    }

    public final DiscussionInfo$Builder MemberVersion(Integer value)
    {
        MemberVersion = value;
        return this;
    }

    public final DiscussionInfo$Builder CreateDate(Integer value)
    {
        CreateDate = value;
        return this;
    }

    public final DiscussionInfo$Builder Status(Integer value)
    {
        Status = value;
        return this;
    }

    public final DiscussionInfo$Builder Topic(ByteString value)
    {
        Topic = value;
        return this;
    }

    public final DiscussionInfo$Builder Vid(Integer value)
    {
        Vid = value;
        return this;
    }

    @Override
    public final DiscussionInfo build()
    {
        // The required-field check runs before construction, so build fails while DiscussionId,
        // Title or Version is null. Optional fields may stay null.
        checkRequiredFields();
        return new DiscussionInfo(this);
    }

    public DiscussionInfo$Builder()
    {
    }

    /**
     * Seeds the builder from an existing message for modify-and-rebuild. A null argument leaves
     * every field null.
     */
    public DiscussionInfo$Builder(DiscussionInfo discussionInfo)
    {
        super(discussionInfo);
        if(discussionInfo != null)
        {
            DiscussionId = discussionInfo.DiscussionId;
            Title = discussionInfo.Title;
            Kind = discussionInfo.Kind;
            Option = discussionInfo.Option;
            Icon = discussionInfo.Icon;
            Version = discussionInfo.Version;
            MemberVersion = discussionInfo.MemberVersion;
            CreateDate = discussionInfo.CreateDate;
            Status = discussionInfo.Status;
            Topic = discussionInfo.Topic;
            Vid = discussionInfo.Vid;
        }
    }
}
