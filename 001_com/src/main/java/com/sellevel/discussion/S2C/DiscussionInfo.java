/*
 * Holds one discussion record as an immutable wire message. Callers fill the nested Builder
 * through chained setters. build() checks the required fields and then hands the builder to the
 * package-private constructor, which copies each field once. Builder(DiscussionInfo) runs the
 * other way, so an existing message can be edited into a new one. equals and hashCode cover the
 * eleven declared fields in tag order, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Protobuf message built through Builder. DiscussionId, Title and Version are
 * REQUIRED. The other eight fields are optional and stay null when unset.
 */
public final class DiscussionInfo extends Message
{

    /**
     * Neither the constructor nor the Builder applies any of the DEFAULT_ constants, so an unset
     * optional field reads as null and callers must substitute the default themselves.
     */
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_KIND = 0;
    public static final Integer DEFAULT_OPTION = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    public static final Integer DEFAULT_CREATEDATE = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final ByteString DEFAULT_TOPIC = ByteString.EMPTY;
    public static final Integer DEFAULT_VID = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long DiscussionId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.STRING,
        label = Message.Label.REQUIRED
    )
    public final String Title;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.INT32
    )
    public final Integer Kind;
    @ProtoField(
        tag = 4,
        type = Message.Datatype.INT32
    )
    public final Integer Option;
    @ProtoField(
        tag = 5,
        type = Message.Datatype.INT64
    )
    public final Long Icon;
    @ProtoField(
        tag = 6,
        type = Message.Datatype.INT32,
        label = Message.Label.REQUIRED
    )
    public final Integer Version;
    @ProtoField(
        tag = 7,
        type = Message.Datatype.INT32
    )
    public final Integer MemberVersion;
    @ProtoField(
        tag = 8,
        type = Message.Datatype.INT32
    )
    public final Integer CreateDate;
    @ProtoField(
        tag = 9,
        type = Message.Datatype.INT32
    )
    public final Integer Status;
    @ProtoField(
        tag = 10,
        type = Message.Datatype.BYTES
    )
    public final ByteString Topic;
    @ProtoField(
        tag = 11,
        type = Message.Datatype.INT32
    )
    public final Integer Vid;

    /**
     * Package-private, so code outside this package reaches it only through Builder.build;
     * super(builder) runs before any field is copied.
     */
    DiscussionInfo(Builder builder)
    {
        super(builder);
        DiscussionId = builder.DiscussionId;
        Title = builder.Title;
        Kind = builder.Kind;
        Option = builder.Option;
        Icon = builder.Icon;
        Version = builder.Version;
        MemberVersion = builder.MemberVersion;
        CreateDate = builder.CreateDate;
        Status = builder.Status;
        Topic = builder.Topic;
        Vid = builder.Vid;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Identity returns true at once. Otherwise the instanceof test rejects null and other
        // types, and the fields are compared in tag order through the base class's two-argument
        // equals, returning false at the first mismatch.
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof DiscussionInfo))
                return false;
            DiscussionInfo discussionInfo = (DiscussionInfo)obj;
            if(!equals(DiscussionId, discussionInfo.DiscussionId) || !equals(Title, discussionInfo.Title) || !equals(Kind, discussionInfo.Kind) || !equals(Option, discussionInfo.Option) || !equals(Icon, discussionInfo.Icon) || !equals(Version, discussionInfo.Version) || !equals(MemberVersion, discussionInfo.MemberVersion) || !equals(CreateDate, discussionInfo.CreateDate) || !equals(Status, discussionInfo.Status) || !equals(Topic, discussionInfo.Topic) || !equals(Vid, discussionInfo.Vid))
                return false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int hash = hashCode;
        // A stored 0 means "not yet computed", so a message whose fields happen to fold to 0
        // recomputes on every call.
        if(hash == 0)
        {
            // Folds the fields in tag order as h = 37*h + fieldHash, with 0 for a null field. With
            // only Status 1 and Vid 4 set, the running value becomes 1 at Status, then 37 after
            // Topic, and finally 37*37 + 4 = 1373.
            hash = 37 * (37 * (37 * (37 * (37 * (37 * (37 * (37 * (37 * (37 * (DiscussionId != null ? DiscussionId.hashCode() : 0) + (Title != null ? Title.hashCode() : 0)) + (Kind != null ? Kind.hashCode() : 0)) + (Option != null ? Option.hashCode() : 0)) + (Icon != null ? Icon.hashCode() : 0)) + (Version != null ? Version.hashCode() : 0)) + (MemberVersion != null ? MemberVersion.hashCode() : 0)) + (CreateDate != null ? CreateDate.hashCode() : 0)) + (Status != null ? Status.hashCode() : 0)) + (Topic != null ? Topic.hashCode() : 0)) + (Vid != null ? Vid.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    /**
     * Setters store the value as given, without checks, and return this for chaining; passing null
     * clears a field back to unset.
     */
    public static final class Builder extends Message.Builder<DiscussionInfo>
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

        public final Builder DiscussionId(Long value)
        {
            DiscussionId = value;
            return this;
        }

        public final Builder Title(String value)
        {
            Title = value;
            return this;
        }

        public final Builder Kind(Integer value)
        {
            Kind = value;
            return this;
        }

        public final Builder Option(Integer value)
        {
            Option = value;
            return this;
        }

        public final Builder Icon(Long value)
        {
            Icon = value;
            return this;
        }

        public final Builder Version(Integer value)
        {
            Version = value;
            return this;
        }

        public final Builder MemberVersion(Integer value)
        {
            MemberVersion = value;
            return this;
        }

        public final Builder CreateDate(Integer value)
        {
            CreateDate = value;
            return this;
        }

        public final Builder Status(Integer value)
        {
            Status = value;
            return this;
        }

        public final Builder Topic(ByteString value)
        {
            Topic = value;
            return this;
        }

        public final Builder Vid(Integer value)
        {
            Vid = value;
            return this;
        }

        @Override
        public final DiscussionInfo build()
        {
            // Required fields are checked before the constructor runs, so a Builder that lacks
            // DiscussionId, Title or Version produces no instance.
            checkRequiredFields();
            return new DiscussionInfo(this);
        }

        public Builder()
        {
        }

        public Builder(DiscussionInfo discussionInfo)
        {
            super(discussionInfo);
            // A null source leaves every field null, as the no-argument constructor does. Fields
            // are copied by reference, but setters replace references rather than change the
            // copied objects, so editing this builder leaves the source message as it was.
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
}
