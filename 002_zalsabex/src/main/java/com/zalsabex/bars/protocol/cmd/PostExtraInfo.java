/*
 * Describes the extra content of a post as a protobuf message: text content, a repeated list of
 * Attachment messages, an embedded LocationInfo, an address string and a repeated list of int32
 * mentioned user ids. Values are gathered on the nested Builder. build() hands the Builder to the
 * private constructor, which assigns the single-valued fields directly and passes both lists
 * through immutableCopyOf. equals and hashCode cover all five fields and reach into Attachment and
 * LocationInfo through their own equals and hashCode.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PostExtraInfo extends Message {

    public static final String DEFAULT_CONTENT = "";
    public static final List<Attachment> DEFAULT_ATTACHMENTS = Collections.emptyList();
    public static final String DEFAULT_ADDRESS = "";
    public static final List<Integer> DEFAULT_MENTIONEDUSERID = Collections.emptyList();

    @ProtoField(tag = 1, type = STRING)
    public final String content;

    @ProtoField(tag = 2, label = REPEATED)
    public final List<Attachment> attachments;

    /**
     * Unlike attachments and mentionedUserId, location and the two strings are single-valued, so
     * an unset one stays null after build().
     */
    @ProtoField(tag = 3)
    public final LocationInfo location;

    @ProtoField(tag = 4, type = STRING)
    public final String address;

    @ProtoField(tag = 5, type = INT32, label = REPEATED)
    public final List<Integer> mentionedUserId;

    private PostExtraInfo(Builder builder) {
        super(builder);
        this.content = builder.content;
        this.attachments = immutableCopyOf(builder.attachments);
        this.location = builder.location;
        this.address = builder.address;
        this.mentionedUserId = immutableCopyOf(builder.mentionedUserId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PostExtraInfo)) return false;
        PostExtraInfo o = (PostExtraInfo) other;
        // Attachments and mentionedUserId compare as ordered lists, so the same users mentioned in
        // another order make two posts unequal.
        return equals(content, o.content)
                && equals(attachments, o.attachments)
                && equals(location, o.location)
                && equals(address, o.address)
                && equals(mentionedUserId, o.mentionedUserId);
    }

    @Override
    public int hashCode() {
        // Cached like the other messages: the hash is computed once from all five fields with
        // multiplier 37, stored in the inherited hashCode field, and recomputed only while that
        // field is still 0.
        int result = hashCode;
        if (result == 0) {
            result = content != null ? content.hashCode() : 0;
            result = result * 37 + (attachments != null ? attachments.hashCode() : 0);
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (mentionedUserId != null ? mentionedUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PostExtraInfo> {

        public String content;
        public List<Attachment> attachments;
        public LocationInfo location;
        public String address;
        public List<Integer> mentionedUserId;

        public Builder() {
        }

        public Builder(PostExtraInfo message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
            // The lists go through copyOf, while content, location and address are taken as the
            // same references.
            this.attachments = copyOf(message.attachments);
            this.location = message.location;
            this.address = message.address;
            this.mentionedUserId = copyOf(message.mentionedUserId);
        }

        public final Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * The list reference is kept as given, and build() is where it passes through
         * immutableCopyOf.
         */
        public final Builder attachments(List<Attachment> attachments) {
            this.attachments = attachments;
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
            this.mentionedUserId = mentionedUserId;
            return this;
        }

        @Override
        public final PostExtraInfo build() {
            return new PostExtraInfo(this);
        }
    }
}
