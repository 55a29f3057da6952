/*
 * Immutable Wire message holding two required int32 fields, UserId (tag 1) and Action (tag 2).
 * Instances come from the builder's build() or from the public constructor, and both paths end in
 * the three-argument constructor. equals compares both fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddBuddyResult extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors don't apply these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_ACTION = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Action;

    public AddBuddyResult(Integer UserId, Integer Action) {
        this(new AddBuddyResult$Builder(), UserId, Action);
    }

    AddBuddyResult(AddBuddyResult$Builder builder, Integer UserId, Integer Action) {
        super(builder);
        this.UserId = UserId;
        this.Action = Action;
    }

    AddBuddyResult(AddBuddyResult$Builder builder) {
        this(builder, builder.UserId, builder.Action);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddBuddyResult)) return false;
        AddBuddyResult o2 = (AddBuddyResult)o;
        return equals(UserId, o2.UserId) && equals(Action, o2.Action);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            // Example: UserId 5 and Action 2 give 5*37+2 = 187. A computed 0 looks like "not
            // cached", so it is recomputed on each call.
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
