/*
 * Mutable builder for a request about a user's clubs that holds a request id, a user id and two
 * Boolean flags, IncApply and IncludeInvisiable. Each setter stores its argument and returns this
 * for chaining, and build() passes the builder to the RequestHisClub constructor. Flags that are
 * never set stay null rather than false.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class RequestHisClub$Builder extends Message.Builder<RequestHisClub> {

    public String RequestId;
    public Integer Userid;
    public Boolean IncApply;
    public Boolean IncludeInvisiable;

    public RequestHisClub$Builder() {
    }

    /**
     * Copies all four fields from an existing message; the early return avoids reading from a null
     * one.
     */
    public RequestHisClub$Builder(RequestHisClub message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Userid = message.Userid;
        this.IncApply = message.IncApply;
        this.IncludeInvisiable = message.IncludeInvisiable;
    }

    public RequestHisClub$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public RequestHisClub$Builder Userid(Integer Userid) {
        this.Userid = Userid;
        return this;
    }

    public RequestHisClub$Builder IncApply(Boolean IncApply) {
        this.IncApply = IncApply;
        return this;
    }

    public RequestHisClub$Builder IncludeInvisiable(Boolean IncludeInvisiable) {
        this.IncludeInvisiable = IncludeInvisiable;
        return this;
    }

    @Override
    public RequestHisClub build() {
        return new RequestHisClub(this);
    }
}
