/*
 * Immutable Wire message with six fields tagged 1 to 6: request id, bar id, user id, status,
 * recovery time and a protoinfo byte payload. Instances come only from UpdateBarMember$Builder.
 * equals compares all six fields in tag order, and hashCode folds them in the same order with a
 * multiplier of 37, caching the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateBarMember extends Message
{

    /**
     * None of these defaults is applied by the constructor, so a field never set on the builder is
     * null on the message.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    public static final Integer DEFAULT_BARID = Integer.valueOf(0);

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

    public static final Integer DEFAULT_RECOVERYTIME = Integer.valueOf(0);

    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    @ProtoField(type=Message.Datatype.BYTES,tag=1)
    public final ByteString requestid;
    @ProtoField(type=Message.Datatype.INT32,tag=2)
    public final Integer barid;
    @ProtoField(type=Message.Datatype.INT32,tag=3)
    public final Integer userid;
    @ProtoField(type=Message.Datatype.INT32,tag=4)
    public final Integer status;
    @ProtoField(type=Message.Datatype.INT32,tag=5)
    public final Integer recoverytime;
    @ProtoField(type=Message.Datatype.BYTES,tag=6)
    public final ByteString protoinfo;

    /**
     * The fields are final and hold immutable Integer and ByteString values. Changing the builder
     * after build() therefore does not affect this message.
     */
    UpdateBarMember(UpdateBarMember$Builder builder)
    {
        super(builder);
        this.requestid = builder.requestid;
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.status = builder.status;
        this.recoverytime = builder.recoverytime;
        this.protoinfo = builder.protoinfo;
    }

    public boolean equals(Object object)
    {
        boolean result = false;
        if (object == this)
            result = true;
        else if (!(object instanceof UpdateBarMember))
            return result;
        else {
            UpdateBarMember updateBarMember = (UpdateBarMember) object;
            if ((equals(this.requestid, updateBarMember.requestid)) && (equals(this.barid, updateBarMember.barid)) && (equals(this.userid, updateBarMember.userid)) && (equals(this.status, updateBarMember.status)) && (equals(this.recoverytime, updateBarMember.recoverytime)))
                result = equals(this.protoinfo, updateBarMember.protoinfo);
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // Example: with only barid 1 set, the value 1 is multiplied by 37 four times, giving 37^4
        // = 1874161. Larger values wrap around silently in int arithmetic, and a zero result is
        // recomputed on each call.
        if (i == 0) {
            int j = 37 * (requestid != null ? this.requestid.hashCode() : 0);
            int k = 37 * (j + (barid != null ? this.barid.hashCode() : 0));
            int l = 37 * (k + (userid != null ? this.userid.hashCode() : 0));
            int i1 = 37 * (l + (status != null ? this.status.hashCode() : 0));
            int i2 = 37 * (i1 + (recoverytime != null ? this.recoverytime.hashCode() : 0));
            i = i2 + (protoinfo != null ? this.protoinfo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
