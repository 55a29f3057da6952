/*
 * Collects a user id and a MyInfoChanged$MyInfo value for a MyInfoChanged message through chained
 * setters, or starts from an existing message's values. build() checks the required fields and
 * then hands this builder to the message constructor, which reads the fields back.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MyInfoChanged$Builder extends Message.Builder<MyInfoChanged> {

    public Integer UserId;
    public MyInfoChanged$MyInfo Info;

    public MyInfoChanged$Builder() {
    }

    public MyInfoChanged$Builder(MyInfoChanged message) {
        super(message);
        if (message == null) return;
        this.UserId = message.UserId;
        this.Info = message.Info;
    }

    public MyInfoChanged$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public MyInfoChanged$Builder Info(MyInfoChanged$MyInfo Info) {
        this.Info = Info;
        return this;
    }

    @Override
    public MyInfoChanged build() {
        // Both fields are marked required on the message, so a missing UserId or Info stops the
        // build here before any message exists.
        checkRequiredFields();
        return new MyInfoChanged(this);
    }
}
