/*
 * Immutable Wire message carrying content and address strings, an embedded LocationInfo message,
 * and three repeated fields: attachments, mentioned user ids and mention details. Both the public
 * constructor and Builder.build() end in the package-private constructor, which keeps the scalars
 * as given and passes each list through the base class's immutableCopyOf. The nested Builder
 * copies a message's lists into fresh ArrayLists so they can be edited, runs lists given to its
 * setters through checkForNulls, and turns its current state into a new message on build().
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PostExtraInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied here either: an unset content or address stays null on the
     * message.
     */
    public static final String DEFAULT_CONTENT = "";
    public static final List<Attachment> DEFAULT_ATTACHMENTS = Collections.emptyList();
    public static final String DEFAULT_ADDRESS = "";
    public static final List<Integer> DEFAULT_MENTIONEDUSERID = Collections.emptyList();
    public static final List<PostMentionUserInfo> DEFAULT_MENTIONUSERINFOS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String content;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<Attachment> attachments;

    /**
     * With no type given, this field holds an embedded message under tag 3 rather than a scalar.
     */
    @ProtoField(tag = 3)
    public final LocationInfo location;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String address;

    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> mentionedUserId;

    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<PostMentionUserInfo> mentionUserInfos;

    public PostExtraInfo(String content, List<Attachment> attachments, LocationInfo location, String address, List<Integer> mentionedUserId, List<PostMentionUserInfo> mentionUserInfos) {
        this(new Builder(), content, attachments, location, address, mentionedUserId, mentionUserInfos);
    }

    PostExtraInfo(Builder builder, String content, List<Attachment> attachments, LocationInfo location, String address, List<Integer> mentionedUserId, List<PostMentionUserInfo> mentionUserInfos) {
        super(builder);
        this.content = content;
        this.attachments = immutableCopyOf(attachments);
        this.location = location;
        this.address = address;
        this.mentionedUserId = immutableCopyOf(mentionedUserId);
        this.mentionUserInfos = immutableCopyOf(mentionUserInfos);
    }

    PostExtraInfo(Builder builder) {
        this(builder, builder.content, builder.attachments, builder.location, builder.address, builder.mentionedUserId, builder.mentionUserInfos);
    }

    /**
     * Unknown fields are not compared, so only these six fields decide equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PostExtraInfo)) {
            return false;
        }
        PostExtraInfo o = (PostExtraInfo) other;
        return equals(this.content, o.content) && equals(this.attachments, o.attachments) && equals(this.location, o.location) && equals(this.address, o.address) && equals(this.mentionedUserId, o.mentionedUserId) && equals(this.mentionUserInfos, o.mentionUserInfos);
    }

    /**
     * Null scalars and location contribute 0, but null lists contribute 1, the same as an empty
     * list's hash. Each step multiplies by 37. Example: with every field null the steps give 0,
     * (0+1)*37 = 37, 37*37 = 1369, 1369*37 = 50653, (50653+1)*37 = 1874198 and 1874198 + 1 =
     * 1874199, so the all-null message still caches a nonzero hash.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result2;
            if (this.content != null) {
                result2 = this.content.hashCode();
            } else {
                result2 = 0;
            }
            result = result2 * 37;
            if (this.attachments != null) {
                result2 = this.attachments.hashCode();
            } else {
                result2 = 1;
            }
            result = (result + result2) * 37;
            if (this.location != null) {
                result2 = this.location.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.address != null) {
                result2 = this.address.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.mentionedUserId != null) {
                result2 = this.mentionedUserId.hashCode();
            } else {
                result2 = 1;
            }
            result = (result + result2) * 37;
            if (this.mentionUserInfos != null) {
                result2 = this.mentionUserInfos.hashCode();
            } else {
                result2 = 1;
            }
            result += result2;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PostExtraInfo> {
        public String address;
        public List<Attachment> attachments;
        public String content;
        public List<Integer> mentionedUserId;
        public List<PostMentionUserInfo> mentionUserInfos;
        public LocationInfo location;

        public Builder() {
        }

        /**
         * The lists are copied into new ArrayLists so the builder can add to or remove from them
         * without touching the message's lists. These copies are stored directly and do not pass
         * through the checkForNulls step used by the list setters. The scalars and location are
         * shared by reference.
         */
        public Builder(PostExtraInfo message) {
            super(message);
            if (message != null) {
                this.content = message.content;
                this.attachments = (message.attachments == null ? null : new java.util.ArrayList<>(message.attachments));
                this.location = message.location;
                this.address = message.address;
                this.mentionedUserId = (message.mentionedUserId == null ? null : new java.util.ArrayList<>(message.mentionedUserId));
                this.mentionUserInfos = (message.mentionUserInfos == null ? null : new java.util.ArrayList<>(message.mentionUserInfos));
            }
        }

        public final Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * The list is run through checkForNulls from Wire's builder base when it is set, not when
         * build() runs.
         */
        public final Builder attachments(List<Attachment> attachments) {
            this.attachments = checkForNulls(attachments);
            return this;
        }

        public final Builder location(LocationInfo location) {
            this.location = location;
            return this;
        }

        public final Builder address(String address) {
            this.address = address;
            return this;
        }

        public final Builder mentionedUserId(List<Integer> mentionedUserId) {
            this.mentionedUserId = checkForNulls(mentionedUserId);
            return this;
        }

        public final Builder mentionUserInfos(List<PostMentionUserInfo> mentionUserInfos) {
            this.mentionUserInfos = checkForNulls(mentionUserInfos);
            return this;
        }

        /**
         * Setter calls made after this one affect only messages built afterwards, since each call
         * reads all six fields anew.
         */
        @Override
        public final PostExtraInfo build() {
            return new PostExtraInfo(this);
        }
    }
}
