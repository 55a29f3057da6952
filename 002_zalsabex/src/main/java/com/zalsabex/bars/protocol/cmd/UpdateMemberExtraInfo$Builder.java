/*
 * Mutable builder for UpdateMemberExtraInfo holding a reason text and a recovery time. Chained
 * setters fill the fields and build() hands the builder to the message constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class UpdateMemberExtraInfo$Builder extends Message.Builder<UpdateMemberExtraInfo>
{
    public String reason;
    public Integer recoverytime;

    public UpdateMemberExtraInfo$Builder()
    {
    }

    /**
     * Copies both fields from an existing message. With null it returns after super and both
     * fields stay null.
     */
    public UpdateMemberExtraInfo$Builder(UpdateMemberExtraInfo updateMemberExtraInfo)
    {
        super(updateMemberExtraInfo);
        if (updateMemberExtraInfo == null)
            return;
        this.reason = updateMemberExtraInfo.reason;
        this.recoverytime = updateMemberExtraInfo.recoverytime;
    }

    public final UpdateMemberExtraInfo$Builder reason(String reason)
    {
        this.reason = reason;
        return this;
    }

    public final UpdateMemberExtraInfo$Builder recoverytime(Integer recoverytime)
    {
        this.recoverytime = recoverytime;
        return this;
    }

    public final UpdateMemberExtraInfo build()
    {
        return new UpdateMemberExtraInfo(this);
    }
}
