/*
 * Holds one forum share as a Wire protobuf message with final fields: a bar id, thread and post
 * ids, title and content text, a list of attachments, a country code, a cover image id and a share
 * type. The package-private constructor takes a RawForumShareInfo$Builder and copies its fields.
 * equals and hashCode cover all nine fields, and the hash is cached after its first computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RawForumShareInfo extends Message {

    /**
     * The constructor does not apply these defaults, so a field left unset on the builder stays
     * null in the message.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final List<ForumShareAttachment> DEFAULT_ATTACHMENT = Collections.emptyList();
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_BARCOVERIMGID = "";
    public static final Integer DEFAULT_SHARETYPE = 0;

    /**
     * Tags identify fields in the encoded bytes, so renumbering one stops data written with the
     * old number from decoding into this field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer barid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long postid;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String content;

    /**
     * Repeated field: it can hold any number of attachments, kept in order.
     */
    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<ForumShareAttachment> attachment;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String countryCode;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String barCoverImgID;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer shareType;

    RawForumShareInfo(RawForumShareInfo$Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.title = builder.title;
        this.content = builder.content;
        // The list is the one field passed through immutableCopyOf; every other field is an
        // Integer, Long or String and is assigned as it is.
        this.attachment = immutableCopyOf(builder.attachment);
        this.countryCode = builder.countryCode;
        this.barCoverImgID = builder.barCoverImgID;
        this.shareType = builder.shareType;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof RawForumShareInfo)) {
            return false;
        } else {
            RawForumShareInfo o = (RawForumShareInfo)other;
            // Fields are compared in declaration order and the chain stops at the first mismatch;
            // the instanceof check rejects null and, as the class is final, any other type.
            return this.equals(this.barid, o.barid) && this.equals(this.threadid, o.threadid) && this.equals(this.postid, o.postid) && this.equals(this.title, o.title) && this.equals(this.content, o.content) && this.equals(this.attachment, o.attachment) && this.equals(this.countryCode, o.countryCode) && this.equals(this.barCoverImgID, o.barCoverImgID) && this.equals(this.shareType, o.shareType);
        }
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose combined hash is 0 recomputes it on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.barid != null?this.barid.hashCode():0;
            // Each step multiplies by 37 and adds the next field's hash, null counting as 0, and
            // int overflow wraps. Example: barid 2 and threadid 3 give 2 * 37 + 3 = 77 after two
            // steps.
            result = result * 37 + (this.threadid != null?this.threadid.hashCode():0);
            result = result * 37 + (this.postid != null?this.postid.hashCode():0);
            result = result * 37 + (this.title != null?this.title.hashCode():0);
            result = result * 37 + (this.content != null?this.content.hashCode():0);
            result = result * 37 + (this.attachment != null?this.attachment.hashCode():0);
            result = result * 37 + (this.countryCode != null?this.countryCode.hashCode():0);
            result = result * 37 + (this.barCoverImgID != null?this.barCoverImgID.hashCode():0);
            result = result * 37 + (this.shareType != null?this.shareType.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
