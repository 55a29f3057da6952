/*
 * Immutable wire message that describes a post through twelve optional fields. Each field is bound
 * by @ProtoField to a protobuf tag and wire type, so the Wire runtime can encode and decode it.
 * Instances come from either the public all-fields constructor or PostInfo$Builder.build(). Both
 * paths end in the package-private constructor that hands a builder to the Message base and
 * assigns every field. equals and hashCode work over exactly these twelve fields, and hashCode
 * stores its result in the cached hashCode field inherited from the base class.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class PostInfo extends Message
{
    /**
     * Fixed at zero rather than left for Java serialization to compute from the class shape.
     */
    private static final long serialVersionUID = 0x00000000L;
    /**
     * DEFAULT_ constants give the proto default for each field. No constructor here applies them,
     * so an unset field stays null.
     */
    public static final Integer DEFAULT_BARID = Integer.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Long DEFAULT_THREADID = Long.valueOf(0);
    public static final Long DEFAULT_POSTID = Long.valueOf(0);
    public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
    /**
     * The type ByteString is used as the default for the bytes field. Callers should compare against this
     * constant, not against null.
     */
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
    public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);

    /**
     * Tag numbers identify each field on the wire. Changing a tag or its INT32/INT64 type breaks
     * decoding of data written with the old values.
     */
    @ProtoField(type=Message.Datatype.INT32, tag=1)
    public final Integer barid;
    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer userid;
    @ProtoField(type=Message.Datatype.INT64, tag=3)
    public final Long threadid;
    @ProtoField(type=Message.Datatype.INT64, tag=4)
    public final Long postid;
    @ProtoField(type=Message.Datatype.INT32, tag=5)
    public final Integer addtime;
    @ProtoField(type=Message.Datatype.INT32, tag=6)
    public final Integer updatetime;
    /**
     * BYTES field held as a ByteString and assigned as given, without being parsed here.
     */
    @ProtoField(type=Message.Datatype.BYTES, tag=7)
    public final ByteString protoinfo;
    @ProtoField(type=Message.Datatype.INT32, tag=8)
    public final Integer index;
    @ProtoField(type=Message.Datatype.INT32, tag=9)
    public final Integer commentcount;
    @ProtoField(type=Message.Datatype.INT32, tag=10)
    public final Integer stattime;
    @ProtoField(type=Message.Datatype.INT32, tag=11)
    public final Integer status;
    @ProtoField(type=Message.Datatype.INT32, tag=12)
    public final Integer likecount;

    public PostInfo(Integer barid, Integer userid, Long threadid, Long postid, Integer addtime, Integer updatetime, ByteString protoinfo, Integer index, Integer commentcount, Integer stattime, Integer status, Integer likecount) {
        // An empty builder is passed, so the base Message receives no state carried over from an
        // earlier message.
        this(new PostInfo$Builder(), barid, userid, threadid, postid, addtime, updatetime, protoinfo, index, commentcount, stattime, status, likecount);
    }

    /**
     * Both creation paths end here. Fields are assigned as given, with no null checks and no
     * defaulting.
     */
    PostInfo(PostInfo$Builder builder, Integer barid, Integer userid, Long threadid, Long postid, Integer addtime, Integer updatetime, ByteString protoinfo, Integer index, Integer commentcount, Integer stattime, Integer status, Integer likecount) {
        super(builder);
        this.barid = barid;
        this.userid = userid;
        this.threadid = threadid;
        this.postid = postid;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.protoinfo = protoinfo;
        this.index = index;
        this.commentcount = commentcount;
        this.stattime = stattime;
        this.status = status;
        this.likecount = likecount;
    }

    /**
     * super(builder) hands the builder to the Message base so that state kept there, such as unknown
     * fields, carries over to the built message.
     */
    PostInfo(PostInfo$Builder builder) {
        this(builder, builder.barid, builder.userid, builder.threadid, builder.postid, builder.addtime, builder.updatetime, builder.protoinfo, builder.index, builder.commentcount, builder.stattime, builder.status, builder.likecount);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        // The identity check comes first. The instanceof test also rejects null, and because the
        // class is final it only matches PostInfo itself.
        if(this == obj){
            result = true;
        } else
        if(!(obj instanceof PostInfo)){
            result = false;
        } else {
            PostInfo other = (PostInfo)obj;
            // The base equals(a, b) helper treats two nulls as equal, and the chain stops at the
            // first field that differs. Only these twelve fields are compared; no base-class state
            // enters the result.
            if(!equals(barid, other.barid) || !equals(userid, other.userid) || !equals(threadid, other.threadid) || !equals(postid, other.postid) || !equals(addtime, other.addtime) || !equals(updatetime, other.updatetime) || !equals(protoinfo, other.protoinfo) || !equals(index, other.index) || !equals(commentcount, other.commentcount) || !equals(stattime, other.stattime) || !equals(status, other.status) || !equals(likecount, other.likecount)){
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
        // Reads the cache kept in the inherited hashCode field. Zero means not yet computed, so a
        // message whose hash really is zero recomputes it on every call.
        result = hashCode;
        if(result != 0){
            return result;
        }
        int useridHash;
        int threadidHash;
        int postidHash;
        int addtimeHash;
        int updatetimeHash;
        int protoinfoHash;
        int indexHash;
        int commentcountHash;
        int stattimeHash;
        int statusHash;
        int likecountHash;
        int baridHash;
        if(barid != null){
            baridHash = barid.hashCode();
        } else {
            baridHash = 0;
        }
        // Each step adds the next field's hash to the running total and multiplies by 37, in
        // declaration order. A null field adds 0, and int overflow simply wraps.
        baridHash *= 37;
        if(userid != null){
            useridHash = userid.hashCode();
        } else {
            useridHash = 0;
        }
        useridHash = (baridHash + useridHash) * 37;
        if(threadid != null){
            threadidHash = threadid.hashCode();
        } else {
            threadidHash = 0;
        }
        threadidHash = (useridHash + threadidHash) * 37;
        if(postid != null){
            postidHash = postid.hashCode();
        } else {
            postidHash = 0;
        }
        postidHash = (threadidHash + postidHash) * 37;
        if(addtime != null){
            addtimeHash = addtime.hashCode();
        } else {
            addtimeHash = 0;
        }
        addtimeHash = (postidHash + addtimeHash) * 37;
        if(updatetime != null){
            updatetimeHash = updatetime.hashCode();
        } else {
            updatetimeHash = 0;
        }
        updatetimeHash = (addtimeHash + updatetimeHash) * 37;
        if(protoinfo != null){
            protoinfoHash = protoinfo.hashCode();
        } else {
            protoinfoHash = 0;
        }
        protoinfoHash = (updatetimeHash + protoinfoHash) * 37;
        if(index != null){
            indexHash = index.hashCode();
        } else {
            indexHash = 0;
        }
        indexHash = (protoinfoHash + indexHash) * 37;
        if(commentcount != null){
            commentcountHash = commentcount.hashCode();
        } else {
            commentcountHash = 0;
        }
        commentcountHash = (indexHash + commentcountHash) * 37;
        if(stattime != null){
            stattimeHash = stattime.hashCode();
        } else {
            stattimeHash = 0;
        }
        stattimeHash = (commentcountHash + stattimeHash) * 37;
        if(status != null){
            statusHash = status.hashCode();
        } else {
            statusHash = 0;
        }
        statusHash = (stattimeHash + statusHash) * 37;
        if(likecount != null){
            likecountHash = likecount.hashCode();
        } else {
            likecountHash = 0;
        }
        // The last field is added without a multiply. Example: with every field null except status
        // 2 and likecount 3, the chain gives (0 + 2) * 37 = 74, then 74 + 3 = 77.
        result = statusHash + likecountHash;
        // Caching holds because every field is final and is set once in the constructor.
        hashCode = result;
        return result;
    }

}
