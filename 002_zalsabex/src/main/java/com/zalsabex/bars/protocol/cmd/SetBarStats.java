/*
 * Immutable Wire message pairing a request id with an isdisable flag, built only through
 * SetBarStats$Builder. equals and a cached hashCode both cover the two fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetBarStats extends Message
{

    /**
     * The constructor never substitutes these defaults, so unset fields stay null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    public static final Boolean DEFAULT_ISDISABLE = Boolean.valueOf(false);
    @ProtoField(type=Message.Datatype.BYTES,tag=1)
    public final ByteString requestid;
    @ProtoField(type=Message.Datatype.BOOL,tag=2)
    public final Boolean isdisable;

    SetBarStats(SetBarStats$Builder builder)
    {
        super(builder);
        this.requestid = builder.requestid;
        this.isdisable = builder.isdisable;
    }

    public boolean equals(Object object)
    {
        boolean result = false;
        if (object == this)
            result = true;
        else if (!(object instanceof SetBarStats))
            return result;
        else {
            SetBarStats setBarStats = (SetBarStats) object;
            if (equals(this.requestid, setBarStats.requestid))
                result = equals(this.isdisable, setBarStats.isdisable);
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // Example: requestid null and isdisable true gives 0 + 1231 = 1231, which is cached for
        // later calls. Both fields null gives 0, which is never cached and so is recomputed each
        // time.
        if (i == 0) {
            int j = 37 * (requestid != null ? this.requestid.hashCode() : 0);
            i = j + (isdisable != null ? this.isdisable.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
