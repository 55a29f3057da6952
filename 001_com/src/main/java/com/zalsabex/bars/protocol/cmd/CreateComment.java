/*
 * Immutable Wire protobuf message with six fields: requestid and protoinfo as bytes, threadid,
 * postid and replycommentid as int64, and replyuserid as int32. Values reach the fields through
 * the public all-arguments constructor, which supplies a fresh empty builder. They can also come
 * through the nested Builder, whose build() calls the builder constructor to read the builder's
 * current values. Both paths end in one constructor that passes the builder to Message first and
 * then assigns the fields. equals and the cached hashCode use only these six fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CreateComment extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These are the per-field protobuf defaults; the builder path passes its values through
     * unchanged, so unset fields stay null rather than taking these values.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Integer DEFAULT_REPLYUSERID = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Long DEFAULT_REPLYCOMMENTID = 0L;
    /**
     * The wire identifies each field by its tag alone, so each tag and Datatype must stay
     * unchanged or previously encoded data decodes wrongly.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long postid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer replyuserid;
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long replycommentid;

    public CreateComment(ByteString requestid, Long threadid, Long postid,
                         Integer replyuserid, ByteString protoinfo,
                         Long replycommentid) {
        this(new Builder(), requestid, threadid, postid, replyuserid, protoinfo, replycommentid);
    }

    CreateComment(Builder builder, ByteString requestid, Long threadid, Long postid,
                         Integer replyuserid, ByteString protoinfo,
                         Long replycommentid) {
        // Java requires super(builder) to come first. The builder's values were already read into
        // the arguments, so the assignments below use those arguments and not the builder.
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
        this.postid = postid;
        this.replyuserid = replyuserid;
        this.protoinfo = protoinfo;
        this.replycommentid = replycommentid;
    }

    CreateComment(Builder builder) {
        this(builder, builder.requestid, builder.threadid, builder.postid,
                builder.replyuserid, builder.protoinfo, builder.replycommentid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateComment)) {
            return false;
        }
        CreateComment other = (CreateComment) obj;
        // Each field is compared with the two-argument equals inherited from Message, in
        // declaration order, and the check stops at the first field that differs.
        return equals(this.requestid, other.requestid)
                && equals(this.threadid, other.threadid)
                && equals(this.postid, other.postid)
                && equals(this.replyuserid, other.replyuserid)
                && equals(this.protoinfo, other.protoinfo)
                && equals(this.replycommentid, other.replycommentid);
    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // Worked hash with threadid 1L and postid 2L and the rest null: 0, 1, 39, 1443, 53391,
            // then 1975467. The result is cached in the inherited field, and a result of zero
            // would be recomputed on each call.
            code = (requestid != null ? requestid.hashCode() : 0);
            code = code * 37 + (threadid != null ? threadid.hashCode() : 0);
            code = code * 37 + (postid != null ? postid.hashCode() : 0);
            code = code * 37 + (replyuserid != null ? replyuserid.hashCode() : 0);
            code = code * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            code = code * 37 + (replycommentid != null ? replycommentid.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

    public static final class Builder extends Message.Builder<CreateComment> {

        public ByteString requestid;
        public Long threadid;
        public Long postid;
        public Integer replyuserid;
        public ByteString protoinfo;
        public Long replycommentid;

        public Builder() {
        }

        public Builder(CreateComment message) {
            super(message);
            // A null message gives an empty builder, because the return skips all six copies after
            // super(message).
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.replyuserid = message.replyuserid;
            this.protoinfo = message.protoinfo;
            this.replycommentid = message.replycommentid;
        }

        public final Builder requestid(ByteString value) {
            this.requestid = value;
            return this;
        }

        public final Builder threadid(Long value) {
            this.threadid = value;
            return this;
        }

        public final Builder postid(Long value) {
            this.postid = value;
            return this;
        }

        public final Builder replyuserid(Integer value) {
            this.replyuserid = value;
            return this;
        }

        public final Builder protoinfo(ByteString value) {
            this.protoinfo = value;
            return this;
        }

        /**
         * Each setter also accepts null, which clears that field so the built message holds null
         * there.
         */
        public final Builder replycommentid(Long value) {
            this.replycommentid = value;
            return this;
        }

        @Override
        public final CreateComment build() {
            return new CreateComment(this);
        }

    }
}
