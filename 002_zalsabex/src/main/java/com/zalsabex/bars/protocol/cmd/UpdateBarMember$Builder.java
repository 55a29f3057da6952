/*
 * Mutable builder for UpdateBarMember, holding six fields: request id, bar id, user id, status,
 * recovery time and a raw protoinfo byte payload. Each setter stores its argument and returns the
 * builder for chaining. build() passes the builder to the package-private UpdateBarMember
 * constructor, which takes the fields as they stand when build() is called.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UpdateBarMember$Builder extends Message.Builder<UpdateBarMember>
{
    public ByteString requestid;
    public Integer barid;
    public Integer userid;
    public Integer status;
    public Integer recoverytime;
    public ByteString protoinfo;

    public UpdateBarMember$Builder()
    {
    }

    /**
     * Seeds the six fields from an existing message so a changed copy can be rebuilt. A null
     * argument leaves every field null.
     */
    public UpdateBarMember$Builder(UpdateBarMember updateBarMember)
    {
        super(updateBarMember);
        if (updateBarMember == null)
            return;
        this.requestid = updateBarMember.requestid;
        this.barid = updateBarMember.barid;
        this.userid = updateBarMember.userid;
        this.status = updateBarMember.status;
        this.recoverytime = updateBarMember.recoverytime;
        this.protoinfo = updateBarMember.protoinfo;
    }

    public final UpdateBarMember$Builder requestid(ByteString requestid)
    {
        this.requestid = requestid;
        return this;
    }

    public final UpdateBarMember$Builder barid(Integer barid)
    {
        this.barid = barid;
        return this;
    }

    public final UpdateBarMember$Builder userid(Integer userid)
    {
        this.userid = userid;
        return this;
    }

    public final UpdateBarMember$Builder status(Integer status)
    {
        this.status = status;
        return this;
    }

    public final UpdateBarMember$Builder recoverytime(Integer recoverytime)
    {
        this.recoverytime = recoverytime;
        return this;
    }

    public final UpdateBarMember$Builder protoinfo(ByteString protoinfo)
    {
        this.protoinfo = protoinfo;
        return this;
    }

    public final UpdateBarMember build()
    {
        return new UpdateBarMember(this);
    }
}
