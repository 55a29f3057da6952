/*
 * Holds six Wire protobuf fields: requestid, threadid, postid, replyuserid, protoinfo and
 * replycommentid. The nested Builder collects values through chained setters, and build() passes
 * it to the package-private constructor, which copies each value into a final field. equals
 * compares all six fields, and hashCode combines them with a factor of 37, caching a nonzero
 * result in the inherited hashCode field. Unset fields remain null, because the DEFAULT_ constants
 * are not applied here.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateComment extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Integer DEFAULT_REPLYUSERID = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Long DEFAULT_REPLYCOMMENTID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    /**
     * Java field names never reach the encoded form, since a peer matches fields by tag and
     * datatype. Renaming a field here is harmless, but renumbering a tag or changing a datatype is
     * not.
     */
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

    /**
     * The constructor copies the Builder references once. Setting fields on the same Builder
     * afterwards and building again therefore yields a separate message and leaves this one
     * unchanged.
     */
    CreateComment(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.replyuserid = builder.replyuserid;
        this.protoinfo = builder.protoinfo;
        this.replycommentid = builder.replycommentid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateComment)) return false;
        CreateComment o = (CreateComment)other;
        return equals(requestid, o.requestid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid)
                && equals(replyuserid, o.replyuserid)
                && equals(protoinfo, o.protoinfo)
                && equals(replycommentid, o.replycommentid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A Long hashes as the XOR of its upper and lower 32 bits. Example: threadid 10,
            // postid 20 and the rest null give 0, then 10, then 10*37+20 = 390. Three more
            // multiplications by 37 for the three null fields then give 14430, 533910 and
            // 19754670.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            result = result * 37 + (replyuserid != null ? replyuserid.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            result = result * 37 + (replycommentid != null ? replycommentid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CreateComment> {

        public ByteString requestid;
        public Long threadid;
        public Long postid;
        public Integer replyuserid;
        public ByteString protoinfo;
        public Long replycommentid;

        public Builder() {
            super();
        }

        /**
         * A null message returns early and leaves every field null.
         */
        public Builder(CreateComment message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.replyuserid = message.replyuserid;
            this.protoinfo = message.protoinfo;
            this.replycommentid = message.replycommentid;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder threadid(Long threadid) {
            this.threadid = threadid;
            return this;
        }

        public Builder postid(Long postid) {
            this.postid = postid;
            return this;
        }

        /**
         * Each setter stores its argument as is, null included, and returns this so calls can
         * chain.
         */
        public Builder replyuserid(Integer replyuserid) {
            this.replyuserid = replyuserid;
            return this;
        }

        public Builder protoinfo(ByteString protoinfo) {
            this.protoinfo = protoinfo;
            return this;
        }

        public Builder replycommentid(Long replycommentid) {
            this.replycommentid = replycommentid;
            return this;
        }

        @Override
        public CreateComment build() {
            return new CreateComment(this);
        }
    }
}
