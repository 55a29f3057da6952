/*
 * Mutable builder for SetBarStats. Set requestid and isdisable by chained setters or directly,
 * then build() passes the builder itself to the package-private SetBarStats constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class SetBarStats$Builder extends Message.Builder<SetBarStats>
{
    public ByteString requestid;
    public Boolean isdisable;

    public SetBarStats$Builder()
    {
    }

    /**
     * Copying from null returns right after super, leaving both fields null.
     */
    public SetBarStats$Builder(SetBarStats setBarStats)
    {
        super(setBarStats);
        if (setBarStats == null)
            return;
        this.requestid = setBarStats.requestid;
        this.isdisable = setBarStats.isdisable;
    }

    public final SetBarStats$Builder requestid(ByteString requestid)
    {
        this.requestid = requestid;
        return this;
    }

    public final SetBarStats$Builder isdisable(Boolean isdisable)
    {
        this.isdisable = isdisable;
        return this;
    }

    public final SetBarStats build()
    {
        return new SetBarStats(this);
    }
}
