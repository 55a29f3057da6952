/*
 * Gathers RequestId, ClubId and Opt for a SetMemberOpt message through public fields or chained
 * setters that return this. build() freezes them into an immutable message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class SetMemberOpt$Builder
    extends Message.Builder<SetMemberOpt> {

    /**
     * request id for this request
     */
    public String RequestId;
    /**
     * club id
     */
    public Integer ClubId;
    /**
     * member operation
     */
    public Integer Opt;

    public SetMemberOpt$Builder() {

    }

    /**
     * Copies all three fields so an existing message can be altered and rebuilt. A null message
     * leaves them null.
     */
    public SetMemberOpt$Builder(SetMemberOpt message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.Opt = message.Opt;
    }

    /**
     * request id for this request
     */
    public final SetMemberOpt$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    /**
     * club id
     */
    public final SetMemberOpt$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * member operation
     */
    public final SetMemberOpt$Builder Opt(Integer Opt) {
        this.Opt = Opt;
        return this;
    }

    @Override
    public final SetMemberOpt build() {
        // No required-field check runs, so unset fields become null in the message.
        return new SetMemberOpt(this);
    }

}
