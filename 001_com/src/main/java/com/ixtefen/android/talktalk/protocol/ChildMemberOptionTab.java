/*
 * Immutable wire message with three required int32 settings and a required FromDb boolean. Its
 * fields are a subset of ChildGuestOptionTab's, without wait time or voice option. It is built
 * either through the builder, which checks the required fields, or through the public constructor,
 * which stores values as passed. equals and hashCode cover the four fields, and the hash is cached
 * lazily.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildMemberOptionTab extends Message {

    public static final Integer DEFAULT_CHATLENGTH = Integer.valueOf(0);
    public static final Integer DEFAULT_CHATINTERVAL = Integer.valueOf(0);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    public static final Boolean DEFAULT_FROMDB = Boolean.valueOf(false);
    private static final long serialVersionUID = 0l;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 1,
        type = Message.Datatype.INT32
    )
    public final Integer ChatLength;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 2,
        type = Message.Datatype.INT32
    )
    public final Integer ChatInterval;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 3,
        type = Message.Datatype.INT32
    )
    public final Integer Option;
    
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 4,
        type = Message.Datatype.BOOL
    )
    public final Boolean FromDb;

 
    /**
     * Runs no required-field check, so nulls are stored as given. The empty builder means the
     * message carries no unknown fields.
     */
    public ChildMemberOptionTab(Integer chatLength, Integer chatInterval, Integer option, Boolean fromDb) {
        this(new ChildMemberOptionTab$Builder(), chatLength, chatInterval, option, fromDb);
    }

    ChildMemberOptionTab(ChildMemberOptionTab$Builder builder, Integer chatLength, Integer chatInterval, Integer option, Boolean fromDb) {
        super(builder);
        this.ChatLength = chatLength;
        this.ChatInterval = chatInterval;
        this.Option = option;
        this.FromDb = fromDb;
    }


    ChildMemberOptionTab(ChildMemberOptionTab$Builder builder) {
        this(builder, builder.ChatLength, builder.ChatInterval, builder.Option, builder.FromDb);
    }


    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ChildMemberOptionTab)) {
                result = false;
            } else {
            	ChildMemberOptionTab tab = (ChildMemberOptionTab) o;
                // Compares field by field with the inherited null-tolerant helper, stopping at the
                // first difference. Unknown fields are ignored.
                if (!equals(ChatLength, tab.ChatLength) || !equals(ChatInterval, tab.ChatInterval) || !equals(Option, tab.Option) || !equals(FromDb, tab.FromDb)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if (cached == 0) {
            int  h1 = this.ChatLength != null ? this.ChatLength.hashCode() : 0;
            // Example: ChatLength 10, ChatInterval 2 and Option 1 give h2 = (370+2)*37+1 = 13765.
            // FromDb true then adds Boolean's 1231 to 13765*37, for 510536.
            int  h2 = (37 * h1 + (this.ChatInterval != null ? this.ChatInterval.hashCode() : 0)) * 37+ (this.Option != null ? this.Option.hashCode() : 0);
            h2 = h2 * 37+ (this.FromDb != null ? this.FromDb.hashCode() : 0);
            this.hashCode = h2;
            cached = h2;
        }

        return cached;
    }
}
