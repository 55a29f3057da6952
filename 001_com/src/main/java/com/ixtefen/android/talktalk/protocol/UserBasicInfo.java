/*
 * Immutable protobuf message holding one required user name string at tag 2. Equality and hashing
 * depend on the name alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserBasicInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERNAME = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String UserName;

    public UserBasicInfo(String UserName) {
        this(new UserBasicInfo$Builder(), UserName);
    }

    UserBasicInfo(UserBasicInfo$Builder builder, String UserName) {
        super(builder);
        this.UserName = UserName;
    }

    UserBasicInfo(UserBasicInfo$Builder builder) {
        this(builder, builder.UserName);
    }

    @Override
    public final boolean equals(Object other) {
        // Two messages are equal when both names are null or the strings are equal; any object
        // that is not a UserBasicInfo is unequal.
        return other == this ? true : other instanceof UserBasicInfo && this.equals(this.UserName, ((UserBasicInfo)other).UserName);
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // Uses the name's string hash directly, so a null name gives 0 and is recomputed on each
        // call.
        int hash = this.hashCode;
        if(hash == 0) {
            hash = this.UserName == null ? 0 : this.UserName.hashCode();
            this.hashCode = hash;
        }
        return hash;
    }
}
