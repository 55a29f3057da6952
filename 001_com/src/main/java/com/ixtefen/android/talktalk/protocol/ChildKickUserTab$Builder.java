/*
 * Mutable builder for ChildKickUserTab. Chaining setters fill UserId, Expired, AdminId and Reason,
 * and the copy constructor seeds them from an existing tab, or leaves them null for a null tab.
 * build() passes the builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChildKickUserTab$Builder extends Message.Builder<ChildKickUserTab> {

    public Integer UserId;
    public Integer Expired;
    public Integer AdminId;
    public String Reason;

    public ChildKickUserTab$Builder() {
    }

    public ChildKickUserTab$Builder(ChildKickUserTab Tab) {
        super(Tab);
        if (Tab != null) {
        	UserId = Tab.UserId;
            Expired = Tab.Expired;
            AdminId = Tab.AdminId;
            Reason = Tab.Reason;
        }
    }

    public final ChildKickUserTab$Builder UserId(Integer UserId) {
    	this.UserId = UserId;
        return this;
    }

    public final ChildKickUserTab$Builder Expired(Integer Expired) {
    	this.Expired = Expired;
        return this;
    }

    public final ChildKickUserTab$Builder AdminId(Integer AdminId) {
    	this.AdminId = AdminId;
        return this;
    }

    public final ChildKickUserTab$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final ChildKickUserTab build() {
        // All four fields are REQUIRED, Reason included, so an unset Reason makes this throw.
        checkRequiredFields();
        return new ChildKickUserTab(this);
    }
}
