/*
 * Accumulates the user info, status info and signature bytes for a MyInfoChanged$MyInfo, either
 * from scratch or copied from an existing message, and returns itself from each setter so calls
 * chain.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class MyInfoChanged$MyInfo$Builder extends Message.Builder<MyInfoChanged$MyInfo> {

    public BuddyUserInfo UserInfo;
    public UserStatusInfo StatusInfo;
    public ByteString Signature;

    public MyInfoChanged$MyInfo$Builder() {
    }

    public MyInfoChanged$MyInfo$Builder(MyInfoChanged$MyInfo message) {
        super(message);
        // A null message leaves every field null, so the builder then behaves like the no-argument
        // one; super(message) runs first either way.
        if (message == null) return;
        this.UserInfo = message.UserInfo;
        this.StatusInfo = message.StatusInfo;
        this.Signature = message.Signature;
    }

    public MyInfoChanged$MyInfo$Builder UserInfo(BuddyUserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
    }

    public MyInfoChanged$MyInfo$Builder StatusInfo(UserStatusInfo StatusInfo) {
        this.StatusInfo = StatusInfo;
        return this;
    }

    public MyInfoChanged$MyInfo$Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
    }

    @Override
    public MyInfoChanged$MyInfo build() {
        // None of the three fields is required on the message, so build() skips
        // checkRequiredFields and any of them may stay null.
        return new MyInfoChanged$MyInfo(this);
    }
}
