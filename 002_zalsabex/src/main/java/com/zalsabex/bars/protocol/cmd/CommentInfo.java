/*
 * Holds eight Wire protobuf fields with tags 1 to 8: barid, userid, threadid, postid, commentid,
 * addtime, protoinfo and status. The nested Builder gathers values through chained setters, and
 * build() passes it to the package-private constructor, which copies every field into a final
 * field. equals requires all eight fields to match. hashCode combines them in declaration order
 * and caches the result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentInfo extends Message {

    /**
     * These constants hold the protobuf default for each field, but the constructor does not
     * substitute them. A reader of an unset field sees null and must apply the default itself.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_ADDTIME = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_STATUS = 0;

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

    /**
     * protoinfo is kept as raw bytes, and this class does not interpret their layout.
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer status;

    CommentInfo(Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.commentid = builder.commentid;
        this.addtime = builder.addtime;
        this.protoinfo = builder.protoinfo;
        this.status = builder.status;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test makes equals return false for null and for any other message type,
        // even one with identical field values.
        if (!(other instanceof CommentInfo)) return false;
        CommentInfo o = (CommentInfo)other;
        return equals(barid, o.barid)
                && equals(userid, o.userid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid)
                && equals(commentid, o.commentid)
                && equals(addtime, o.addtime)
                && equals(protoinfo, o.protoinfo)
                && equals(status, o.status);
    }

    @Override
    public int hashCode() {
        // Each of seven rounds multiplies by 37 and adds the next field. A Long hashes as the XOR
        // of its high and low 32 bits, so a threadid of 5 adds 5. Example: with only status 4 set,
        // the result stays 0 through the first seven fields and ends as 0*37+4 = 4. With more
        // fields set, the int arithmetic wraps on overflow without error.
        int result = hashCode;
        if (result == 0) {
            result = barid != null ? barid.hashCode() : 0;
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            result = result * 37 + (commentid != null ? commentid.hashCode() : 0);
            result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommentInfo> {

        public Integer barid;
        public Integer userid;
        public Long threadid;
        public Long postid;
        public Long commentid;
        public Integer addtime;
        public ByteString protoinfo;
        public Integer status;

        public Builder() {
            super();
        }

        /**
         * Copying lets a caller change one field and rebuild, e.g. new
         * Builder(info).status(1).build(), which leaves info untouched.
         */
        public Builder(CommentInfo message) {
            super(message);
            if (message == null) return;
            this.barid = message.barid;
            this.userid = message.userid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.commentid = message.commentid;
            this.addtime = message.addtime;
            this.protoinfo = message.protoinfo;
            this.status = message.status;
        }

        /**
         * Each setter stores its argument as is, null included, and returns this so calls can
         * chain.
         */
        public Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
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

        public Builder commentid(Long commentid) {
            this.commentid = commentid;
            return this;
        }

        public Builder addtime(Integer addtime) {
            this.addtime = addtime;
            return this;
        }

        public Builder protoinfo(ByteString protoinfo) {
            this.protoinfo = protoinfo;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public CommentInfo build() {
            return new CommentInfo(this);
        }
    }
}
