/*
 * Wraps a repeated list of INT32 user ids in an immutable Wire message. The list is stored as an
 * unmodifiable copy and is the only field that equals compares and hashCode hashes.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DeleteBuddy extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 1)
    public final List<Integer> UserId;

    public DeleteBuddy(List<Integer> list) {
        this(new DeleteBuddy$Builder(), list);
    }

    private DeleteBuddy(DeleteBuddy$Builder builder, List<Integer> list) {
        super(builder);
        this.UserId = immutableCopyOf(list);
    }

    DeleteBuddy(DeleteBuddy$Builder deleteBuddy$Builder) {
        this( deleteBuddy$Builder, deleteBuddy$Builder.UserId);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof DeleteBuddy) && equals(this.UserId, ((DeleteBuddy) obj).UserId));
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null list hashes to 1, the same value java.util.List gives an empty list, so a null
        // list and an empty list hash alike.
        int hashCode = this.UserId != null ? this.UserId.hashCode() : 1;
        this.hashCode = hashCode;
        return hashCode;
    }
}
