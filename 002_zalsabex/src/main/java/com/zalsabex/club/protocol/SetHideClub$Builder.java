/*
 * Collects the three values of a SetHideClub message in public mutable fields. Callers set them
 * directly or through chained setters that each return this, then call build() to get an immutable
 * SetHideClub.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class SetHideClub$Builder
    extends Message.Builder<SetHideClub> {

    /**
     * request id
     */
    public String RequestId;
    /**
     * user id
     */
    public Integer Userid;
    /**
     * hide club info
     */
    public Boolean HideMyClub;

    public SetHideClub$Builder() {

    }

    /**
     * The base-class constructor runs before the null check. A null message leaves every field
     * null, the same as the no-argument constructor.
     */
    public SetHideClub$Builder(SetHideClub message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.Userid = message.Userid;
        this.HideMyClub = message.HideMyClub;
    }

    /**
     * request id
     */
    public final SetHideClub$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    /**
     * user id
     */
    public final SetHideClub$Builder Userid(Integer Userid) {
        this.Userid = Userid;
        return this;
    }

    /**
     * hide club info
     */
    public final SetHideClub$Builder HideMyClub(Boolean HideMyClub) {
        this.HideMyClub = HideMyClub;
        return this;
    }

    @Override
    public final SetHideClub build() {
        // Nothing is checked here, so any field left unset reaches the message as null.
        return new SetHideClub(this);
    }

}
