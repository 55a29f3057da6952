/*
 * Immutable wire message wrapping a repeated list of ChildKickUserTab entries under tag 1. Both
 * construction paths pass the list through immutableCopyOf before storing it. Equality and hashing
 * delegate to the stored list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChildKickUserList extends Message {

    public static final List<ChildKickUserTab> DEFAULT_USER = Collections.emptyList();
    private static final long serialVersionUID = 0l;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 1
        )
    public final List<ChildKickUserTab> User;

  

    public ChildKickUserList(List<ChildKickUserTab> list) {
        this(new ChildKickUserList$Builder(), list);
    }

    ChildKickUserList(ChildKickUserList$Builder builder, List<ChildKickUserTab> list) {
        super(builder);
        this.User = immutableCopyOf(list);
    }


    ChildKickUserList(ChildKickUserList$Builder builder) {
        this(builder, builder.User);
    }


    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof ChildKickUserList)) {
            result = false;
        } else {
        	ChildKickUserList list = (ChildKickUserList)other;
            result = equals(this.User, list.User);
        }

        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if(cached == 0) {
            // A null list hashes to 1, the same value List.hashCode gives an empty list, so null
            // and empty share a hash. Otherwise the list's hash folds in each tab's hashCode.
            int computed = this.User != null?this.User.hashCode():1;
            this.hashCode = computed;
            cached = computed;
        }

        return cached;
    }
}
