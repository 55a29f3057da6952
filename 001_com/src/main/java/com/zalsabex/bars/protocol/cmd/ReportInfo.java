/*
 * Immutable wire message describing a report through six optional fields under tags 1 to 6: a bar
 * id, thread, post and comment ids, an integer type and opaque bytes. Its nested Builder collects
 * the fields through chained setters, and build() hands the builder to the package-private
 * constructor. The public all-fields constructor reaches that same constructor with an empty
 * builder. equals compares all six fields, and hashCode folds them into a cached multiply-by-37
 * chain.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class ReportInfo extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    /**
     * These defaults are constants only; neither the constructors nor the builder substitute them
     * for null fields.
     */
    public static final Integer DEFAULT_BARID = Integer.valueOf(0);
    public static final Long DEFAULT_THREADID = Long.valueOf(0);
    public static final Long DEFAULT_POSTID = Long.valueOf(0);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0);
    /**
     * type is an unrestricted Integer, and no range of values is enforced here.
     */
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

    @ProtoField(type=Message.Datatype.INT32, tag=1)
    public final Integer barid;
    @ProtoField(type=Message.Datatype.INT64, tag=2)
    public final Long threadid;
    @ProtoField(type=Message.Datatype.INT64, tag=3)
    public final Long postid;
    @ProtoField(type=Message.Datatype.INT64, tag=4)
    public final Long commentid;
    @ProtoField(type=Message.Datatype.INT32, tag=5)
    public final Integer type;
    /**
     * Opaque bytes with the same ByteString type as the other protoinfo fields, passed along without
     * inspection.
     */
    @ProtoField(type=Message.Datatype.BYTES, tag=6)
    public final ByteString protoinfo;

    public ReportInfo(Integer barid, Long threadid, Long postid, Long commentid, Integer type, ByteString protoinfo) {
        // An empty builder means no base-class state is carried into the new message.
        this(new Builder(), barid, threadid, postid, commentid, type, protoinfo);
    }

    ReportInfo(Builder builder, Integer barid, Long threadid, Long postid, Long commentid, Integer type, ByteString protoinfo) {
        super(builder);
        this.barid = barid;
        this.threadid = threadid;
        this.postid = postid;
        this.commentid = commentid;
        this.type = type;
        this.protoinfo = protoinfo;
    }

    ReportInfo(Builder info) {
        this(info, info.barid, info.threadid, info.postid, info.commentid, info.type, info.protoinfo);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(this == obj){
            result = true;
        } else
        if(!(obj instanceof ReportInfo)){
            result = false;
        } else {
            ReportInfo other = (ReportInfo)obj;
            // Any field that differs makes the result false, including protoinfo, whose bytes are
            // compared by content through ByteString equals. Two nulls match.
            if(!equals(barid, other.barid) || !equals(threadid, other.threadid) || !equals(postid, other.postid) || !equals(commentid, other.commentid) || !equals(type, other.type) || !equals(protoinfo, other.protoinfo)){
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        result = hashCode;
        if(result != 0){
            return result;
        }
        // fieldHash is used twice, first for postid and then for protoinfo. Each of the other
        // locals carries one step of the running total.
        int fieldHash;
        int typeHash;
        int baridHash;
        int commentidHash;
        int threadidHash;
        if(barid != null){
            baridHash = barid.hashCode();
        } else {
            baridHash = 0;
        }
        baridHash *= 37;
        if(threadid != null){
            threadidHash = threadid.hashCode();
        } else {
            threadidHash = 0;
        }
        threadidHash = (baridHash + threadidHash) * 37;
        if(postid != null){
            fieldHash = postid.hashCode();
        } else {
            fieldHash = 0;
        }
        fieldHash = (threadidHash + fieldHash) * 37;
        if(commentid != null){
            commentidHash = commentid.hashCode();
        } else {
            commentidHash = 0;
        }
        commentidHash = (fieldHash + commentidHash) * 37;
        if(type != null){
            typeHash = type.hashCode();
        } else {
            typeHash = 0;
        }
        typeHash = (commentidHash + typeHash) * 37;
        if(protoinfo != null){
            fieldHash = protoinfo.hashCode();
        } else {
            fieldHash = 0;
        }
        // Example: threadid 2 and postid 3 with the rest null give 0, then 2 * 37 = 74, then (74 +
        // 3) * 37 = 2849. Two more multiplies by 37 give 3900281, and protoinfo adds 0.
        result = typeHash + fieldHash;
        // Stored so later calls return at once. A result of 0 is never served from the cache.
        hashCode = result;
        return result;
    }

    /**
     * Mutable companion builder. Its fields are public, so callers may also set them directly
     * instead of using the setters.
     */
    public static final class Builder extends Message.Builder<ReportInfo>
    {
        public Integer barid;
        public Long threadid;
        public Long postid;
        public Long commentid;
        public Integer type;
        public ByteString protoinfo;

        public Builder(){
        }

        /**
         * Copies all six fields by reference from a message, after passing the message to the base
         * builder. A null message leaves the builder empty.
         */
        public Builder(ReportInfo info){
            super(info);
            if(info != null){
                barid = info.barid;
                threadid = info.threadid;
                postid = info.postid;
                commentid = info.commentid;
                type = info.type;
                protoinfo = info.protoinfo;
            }
        }

        @Override
        public final ReportInfo build(){
            // Builds a new message from the current field values; the builder can be changed and
            // reused afterwards.
            return new ReportInfo(this);
        }

        public final Builder barid(Integer bid){
            barid = bid;
            return this;
        }

        public final Builder threadid(Long tid){
            threadid = tid;
            return this;
        }

        public final Builder postid(Long pid){
            postid = pid;
            return this;
        }

        public final Builder commentid(Long cid){
            commentid = cid;
            return this;
        }

        public final Builder type(Integer t){
            type = t;
            return this;
        }

        public final Builder protoinfo(ByteString pinfo){
            protoinfo = pinfo;
            return this;
        }
    }
}
