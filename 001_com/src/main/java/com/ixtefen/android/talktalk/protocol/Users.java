/*
 * Wraps a repeated list of User messages under tag 1 as a Wire protobuf message. Instances come
 * from the public constructor, or from Users$Builder through the package-private constructors.
 * Equality and hashing look only at that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Users extends Message
{
    private static final long serialVersionUID = 0L;
    public static final List<User> DEFAULT_USER = Collections.emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<User> user;

    public Users(List<User> user) {
        this(new Users$Builder(), user);
    }

    Users(Users$Builder builder, List<User> user) {
        super(builder);
        // The list goes through Message.immutableCopyOf before it is stored, rather than being
        // kept as passed in.
        this.user = Message.immutableCopyOf(user);
    }

    Users(Users$Builder builder) {
        this(builder, builder.user);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Users)) {
            return false;
        }
        return equals(user, ((Users) other).user);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value List.hashCode gives an empty list. A result
            // of 0 is never cached, so it is recomputed on every call.
            result = user != null ? user.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
