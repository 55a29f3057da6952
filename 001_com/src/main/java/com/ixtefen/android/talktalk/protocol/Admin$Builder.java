/*
 * Mutable builder for Admin. The setters return the builder for chaining, and build() runs the
 * required-field check before constructing the message; that check covers UserId and AdminType but
 * not the optional JoinDate.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class Admin$Builder extends Message.Builder<Admin> {

    public Integer UserId;
    public Integer AdminType;
    public Integer JoinDate;

    public Admin$Builder() {
    }

    public Admin$Builder(Admin message) {
        super(message);
        // Copying from a null message yields an empty builder.
        if (message == null) return;
        this.UserId = message.UserId;
        this.AdminType = message.AdminType;
        this.JoinDate = message.JoinDate;
    }

    public final Admin$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final Admin$Builder AdminType(Integer AdminType) {
        this.AdminType = AdminType;
        return this;
    }

    public final Admin$Builder JoinDate(Integer JoinDate) {
        this.JoinDate = JoinDate;
        return this;
    }

    @Override
    public final Admin build() {
        checkRequiredFields();
        return new Admin(this);
    }
}
