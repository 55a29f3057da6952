/*
 * Immutable Wire message built only from a ReportInfo$Builder. Its six fields are tagged 1 to 6,
 * and equals and hashCode both cover all six. The hash is computed lazily and then cached.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 举报信息
 */
public final class ReportInfo extends Message {
    /**
     * The DEFAULT_ constants are not applied by the constructor, so a field left unset on the
     * builder stays null in the message.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    /**
     * Tag numbers and datatypes set the wire encoding; changing one breaks compatibility with data
     * already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long postid;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long commentid;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    /**
     * Copies each builder field as it stands, so later builder changes do not reach this instance.
     */
    ReportInfo(ReportInfo$Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.commentid = builder.commentid;
        this.type = builder.type;
        this.protoinfo = builder.protoinfo;
    }

    /**
     * Returns true for the same instance. Otherwise the other object must be a ReportInfo, and all
     * six fields are compared pairwise with the inherited two-argument equals helper.
     */
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof ReportInfo) ? false : this.equals(this.barid, ((ReportInfo) other).barid) && this.equals(this.threadid, ((ReportInfo) other).threadid) && this.equals(this.postid, ((ReportInfo) other).postid) && this.equals(this.commentid, ((ReportInfo) other).commentid) && this.equals(this.type, ((ReportInfo) other).type) && this.equals(this.protoinfo, ((ReportInfo) other).protoinfo));
    }

    /**
     * Folds the fields in declaration order, multiplying by 37 before adding each next field, with
     * null counting as 0 and int overflow wrapping. Example: barid=1 with all others null gives
     * 1·37^5 = 69343957. Because the cache treats 0 as not computed, a zero hash is recomputed on
     * every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int partial = this.barid != null ? this.barid.hashCode() : 0;
            partial *= 37;
            partial = (this.threadid != null ? this.threadid.hashCode() : 0) + partial;
            partial *= 37;
            partial = (this.postid != null ? this.postid.hashCode() : 0) + partial;
            partial *= 37;
            partial = (this.commentid != null ? this.commentid.hashCode() : 0) + partial;
            partial *= 37;
            int beforeLast = (this.type != null ? this.type.hashCode() : 0) + partial;
            int last = 0;
            if (this.protoinfo != null) {
                last = this.protoinfo.hashCode();
            }

            last += beforeLast * 37;
            this.hashCode = last;
            result = last;
        }

        return result;
    }
}
