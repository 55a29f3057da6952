/*
 * Holds one vote as an immutable Wire protobuf message with twelve tagged fields: title,
 * description, icon, duration, flag, status, creator, discussion id, options, vote id, version and
 * start time. The nested Builder collects values in public mutable fields, and the package-private
 * constructor reads them once. Builder(VoteInfo) does the reverse, seeding a builder from an
 * existing message so that a changed copy can be built. Equality compares all twelve fields, and
 * the hash is computed lazily and cached in the inherited hashCode field.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 投票类
 */
public final class VoteInfo extends Message {

    /**
     * Default values for each field, in tag order. The tag numbers in the annotations below
     * identify fields on the wire, so renumbering a tag breaks the reading of data that is already
     * encoded.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_DURATION = 0;
    public static final Integer DEFAULT_FLAG = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_CREATOR = 0;
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final List<VoteOption> DEFAULT_OPTIONS = Collections.emptyList();
    public static final Integer DEFAULT_VOTEID = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_STARTTIME = 0;
    /**
     * 标题
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Title;/**
     * 描述
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Description;/**
     * 图标
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long Icon;/**
     * 投票时长
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Duration;/**
     * 标志
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Flag;/**
     * 投票状态
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Status;/**
     * 创建者
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Creator;/**
     * 话题id
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long DiscussionId;/**
     * 投票选项
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public final List<VoteOption> Options;/**
     * 投票id
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer VoteId;/**
     * 数据版本号
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer Version;/**
     * 开始时间
     */
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer StartTime;

    /**
     * Each builder field is taken as it stands, so an unset field stays null rather than taking
     * its DEFAULT_ value. Callers must null-check before unboxing.
     */
    VoteInfo(Builder voteInfoBuilder) {
        super(voteInfoBuilder);
        Title = voteInfoBuilder.Title;
        Description = voteInfoBuilder.Description;
        Icon = voteInfoBuilder.Icon;
        Duration = voteInfoBuilder.Duration;
        Flag = voteInfoBuilder.Flag;
        Status = voteInfoBuilder.Status;
        Creator = voteInfoBuilder.Creator;
        DiscussionId = voteInfoBuilder.DiscussionId;
        // Options alone is passed through immutableCopyOf rather than being assigned straight from
        // the builder like the scalar fields.
        Options = immutableCopyOf(voteInfoBuilder.Options);
        VoteId = voteInfoBuilder.VoteId;
        Version = voteInfoBuilder.Version;
        StartTime = voteInfoBuilder.StartTime;
    }

    /**
     * The result is true only when all twelve fields match through Message's two-argument equals
     * helper. Any object that is not a VoteInfo, including null, fails the instanceof check and
     * returns false.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoteInfo)) {
            return false;
        }
        VoteInfo voteInfo = (VoteInfo) obj;
        if (!(equals(Title, voteInfo.Title) && equals(Description, voteInfo.Description) && equals(Icon, voteInfo.Icon) && equals(Duration, voteInfo.Duration) && equals(Flag, voteInfo.Flag) && equals(Status, voteInfo.Status) && equals(Creator, voteInfo.Creator) && equals(DiscussionId, voteInfo.DiscussionId) && equals(Options, voteInfo.Options) && equals(VoteId, voteInfo.VoteId) && equals(Version, voteInfo.Version) && equals(StartTime, voteInfo.StartTime))) {
            z = false;
        }
        return z;
    }

    /**
     * A non-zero value in the inherited cache is returned at once. Otherwise the fields are folded
     * in declaration order as h = h * 37 + fieldHash, with a null field counting as 0, and the
     * result is stored. A result of exactly 0 is never distinguishable from "not computed", so it
     * is recomputed on every call.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        // Worked example: with Flag = 1 and every other field null, the 1 is multiplied by 37 once
        // for each of the seven later fields. That gives 37^7 = 94931877133, which wraps in int
        // arithmetic to 442596621; overflow here is silent and expected.
        int i3;
        if (this.Title != null) {
            i2 = this.Title.hashCode();
        } else {
            i2 = 0;
        }
        // i2 briefly holds the Title term; from here on i3 carries the running total and i2 is
        // reused for each next field's hash.
        i2 *= 37;
        if (this.Description != null) {
            i3 = this.Description.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 + i3) * 37;
        if (this.Icon != null) {
            i2 = this.Icon.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.Duration != null) {
            i2 = this.Duration.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.Flag != null) {
            i2 = this.Flag.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.Status != null) {
            i2 = this.Status.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.Creator != null) {
            i2 = this.Creator.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.DiscussionId != null) {
            i2 = this.DiscussionId.hashCode();
        } else {
            i2 = 0;
        }
        i3 = (i3 + i2) * 37;
        // A non-null list contributes List.hashCode, which for an empty list is 1, not 0, so an
        // empty Options and a null Options hash differently.
        if (this.Options != null) {
            i2 = this.Options.hashCode();
        } else {
            i2 = 0;
        }
        // VoteId, Version and StartTime use inline conditionals but apply the same step: multiply
        // the running total by 37, then add the field hash or 0.
        i2 = ((i3 + i2) * 37) + (this.VoteId != null ? this.VoteId.hashCode() : 0);
        i3 = (i2 * 37) + (this.Version != null ? this.Version.hashCode() : 0);
        if (this.StartTime != null) {
            i = this.StartTime.hashCode();
        }
        i2 = (i3 * 37) + i;
        // Caching is sound because every field is final and cannot be reassigned after
        // construction.
        this.hashCode = i2;
        return i2;
    }

    /**
     * Mutable collector for a VoteInfo. Fields can be set directly or through the chaining
     * setters, each of which stores its argument unchanged (null included) and returns this
     * builder. build() may be called repeatedly, and each call makes a new VoteInfo from the
     * current values.
     */
    public static final class Builder extends Message.Builder<VoteInfo> {

        public List<VoteOption> Options;
        public String Title;
        public String Description;
        public Long Icon;
        public Integer Duration;
        public Integer Flag;
        public Integer Status;
        public Integer Creator;
        public Long DiscussionId;
        public Integer VoteId;
        public Integer Version;
        public Integer StartTime;

        public Builder() {
        }

        /**
         * Seeds every field from an existing message so that selected fields can be changed and a
         * new message built. A null argument skips the copy and leaves every field null.
         */
        public Builder(VoteInfo voteInfo) {
            super(voteInfo);
            if (voteInfo != null) {
                this.Title = voteInfo.Title;
                this.Description = voteInfo.Description;
                this.Icon = voteInfo.Icon;
                this.Duration = voteInfo.Duration;
                this.Flag = voteInfo.Flag;
                this.Status = voteInfo.Status;
                this.Creator = voteInfo.Creator;
                this.DiscussionId = voteInfo.DiscussionId;
                // Options is copied into a fresh ArrayList, so adding to or removing from the
                // builder's list leaves the source message's list alone. A null list stays null.
                this.Options = (voteInfo.Options == null ? null : new java.util.ArrayList<>(voteInfo.Options));
                this.VoteId = voteInfo.VoteId;
                this.Version = voteInfo.Version;
                this.StartTime = voteInfo.StartTime;
            }
        }

        public final Builder Title(String title) {
            this.Title = title;
            return this;
        }

        public final Builder Description(String description) {
            this.Description = description;
            return this;
        }

        public final Builder Icon(Long icon) {
            this.Icon = icon;
            return this;
        }

        public final Builder Duration(Integer duration) {
            this.Duration = duration;
            return this;
        }

        public final Builder Flag(Integer flag) {
            this.Flag = flag;
            return this;
        }

        public final Builder Status(Integer status) {
            this.Status = status;
            return this;
        }

        public final Builder Creator(Integer creator) {
            this.Creator = creator;
            return this;
        }

        public final Builder DiscussionId(Long discussionId) {
            this.DiscussionId = discussionId;
            return this;
        }

        /**
         * Stores the caller's list object itself, so changes made to that list before build() are
         * seen by the message that build() creates.
         */
        public final Builder Options(List<VoteOption> list) {
            this.Options = list;
            return this;
        }

        public final Builder VoteId(Integer voteId) {
            this.VoteId = voteId;
            return this;
        }

        public final Builder Version(Integer version) {
            this.Version = version;
            return this;
        }

        public final Builder StartTime(Integer StartTime) {
            this.StartTime = StartTime;
            return this;
        }

        /**
         * Hands this builder to the package-private constructor, which reads the fields at this
         * moment; later builder changes do not reach the returned message's scalar fields.
         */
        public final VoteInfo build() {
            return new VoteInfo(this);
        }
    }
}
