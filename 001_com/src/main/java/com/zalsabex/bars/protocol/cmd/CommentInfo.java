/*
 * Immutable Wire protobuf message with eight fields: barid, userid, threadid, postid, commentid,
 * addtime and status as integers, and protoinfo as raw bytes. It is built either through the
 * public all-fields constructor or through CommentInfo$Builder, whose build() calls the
 * builder-taking constructor. Both routes end in the same constructor, which hands a builder to
 * Message and then assigns the fields. equals compares the eight fields in order, and hashCode
 * combines them with multiplier 37 and caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CommentInfo extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These are the protobuf defaults per field, all zero except protoinfo; unset builder fields
     * still arrive in the message as null, not as these values.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_ADDTIME = 0;
    /**
     * ByteString.EMPTY is used as the empty-bytes default for protoinfo.
     */
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_STATUS = 0;
    /**
     * Tags 1 to 8 are the wire field numbers, with threadid, postid and commentid encoded as
     * INT64, protoinfo as BYTES and the rest as INT32; changing a tag or Datatype breaks decoding
     * of earlier data.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long postid;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long commentid;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer addtime;
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer status;

    public CommentInfo(Integer barid, Integer userid, Long threadid,
                       Long postid, Long commentid, Integer addtime,
                       ByteString protoinfo, Integer status) {
        // The new empty builder gives Message nothing extra to keep, so the message holds only the
        // eight values passed.
        this(new CommentInfo$Builder(), barid, userid, threadid, postid, commentid, addtime, protoinfo, status);
    }

    CommentInfo(CommentInfo$Builder builder, Integer barid, Integer userid, Long threadid,
                       Long postid, Long commentid, Integer addtime,
                       ByteString protoinfo, Integer status) {
        super(builder);
        this.barid = barid;
        this.userid = userid;
        this.threadid = threadid;
        this.postid = postid;
        this.commentid = commentid;
        this.addtime = addtime;
        this.protoinfo = protoinfo;
        this.status = status;
    }

    /**
     * The field values are copied before super(builder), so the message holds whatever the builder had
     * at build time. Later builder changes do not affect it.
     */
    CommentInfo(CommentInfo$Builder builder) {
        this(builder, builder.barid, builder.userid, builder.threadid, builder.postid,
                builder.commentid, builder.addtime, builder.protoinfo,
                builder.status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Because the class is final, this instanceof test admits only CommentInfo itself and
        // never a subclass with extra state.
        if (!(obj instanceof CommentInfo)) {
            return false;
        }
        CommentInfo other = (CommentInfo) obj;
        // Fields are compared one by one with the two-argument equals inherited from Message, so
        // the first mismatch ends the check; base state outside the eight fields plays no part.
        return equals(this.barid, other.barid)
                && equals(this.userid, other.userid)
                && equals(this.threadid, other.threadid)
                && equals(this.postid, other.postid)
                && equals(this.commentid, other.commentid)
                && equals(this.addtime, other.addtime)
                && equals(this.protoinfo, other.protoinfo)
                && equals(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        // Zero doubles as the not-yet-computed marker for the cached hash, so a message whose
        // combined hash is zero, such as one with all fields null, recomputes it on every call.
        if (code == 0) {
            code = (barid != null ? barid.hashCode() : 0);
            code = code * 37 + (userid != null ? userid.hashCode() : 0);
            code = code * 37 + (threadid != null ? threadid.hashCode() : 0);
            code = code * 37 + (postid != null ? postid.hashCode() : 0);
            code = code * 37 + (commentid != null ? commentid.hashCode() : 0);
            code = code * 37 + (addtime != null ? addtime.hashCode() : 0);
            code = code * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            code = code * 37 + (status != null ? status.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

}
