/*
 * Immutable Wire message pairing a reason string with a recovery time, built through
 * UpdateMemberExtraInfo$Builder. equals compares both fields and hashCode caches a combined value.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateMemberExtraInfo extends Message
{

    /**
     * The constructor does not apply these defaults, so unset fields remain null.
     */
    public static final String DEFAULT_REASON = "";

    public static final Integer DEFAULT_RECOVERYTIME = Integer.valueOf(0);
    @ProtoField(type=Message.Datatype.STRING,tag=1)
    public final String reason;
    @ProtoField(type=Message.Datatype.INT32,tag=2)
    public final Integer recoverytime;

    UpdateMemberExtraInfo(UpdateMemberExtraInfo$Builder builder)
    {
        super(builder);
        this.reason = builder.reason;
        this.recoverytime = builder.recoverytime;
    }

    public boolean equals(Object object)
    {
        boolean result = false;
        if (object == this)
            result = true;
        else if (!(object instanceof UpdateMemberExtraInfo))
            return result;
        else {
            UpdateMemberExtraInfo updateMemberExtraInfo = (UpdateMemberExtraInfo) object;
            if ((equals(this.reason, updateMemberExtraInfo.reason)) && (equals(this.recoverytime, updateMemberExtraInfo.recoverytime)))
                result = true;
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // Example: reason null and recoverytime 5 gives 37*0 + 5 = 5, which is cached. Both fields
        // null gives 0, which is recomputed on every call.
        if (i == 0) {
            int j = 37 * (reason != null ? this.reason.hashCode() : 0);
            i = j + (recoverytime != null ? this.recoverytime.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
