/*
 * Immutable wire message pairing a required int32 UserId with an optional int32 Option. It is the
 * element type of ChildUserAddtionList's repeated field. It is built either from its builder,
 * which checks UserId, or from the public constructor, which does not. equals and hashCode cover
 * both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildUserAddtionList$ChildUserAddtionTab extends Message {

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    private static final long serialVersionUID = 0l;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
        )
    public final Integer UserId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
        )
    public final Integer Option;

 
    /**
     * Takes values as given with an empty builder, so a null UserId is accepted here even though
     * that field is required.
     */
    public ChildUserAddtionList$ChildUserAddtionTab(Integer userId, Integer option) {
        this(new ChildUserAddtionList$ChildUserAddtionTab$Builder(), userId, option);
    }

    ChildUserAddtionList$ChildUserAddtionTab(ChildUserAddtionList$ChildUserAddtionTab$Builder builder, Integer userId, Integer option) {
        super(builder);
        this.UserId = userId;
        this.Option = option;
    }


    ChildUserAddtionList$ChildUserAddtionTab(ChildUserAddtionList$ChildUserAddtionTab$Builder builder) {
        this(builder, builder.UserId, builder.Option);
    }


    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ChildUserAddtionList$ChildUserAddtionTab)) {
                result = false;
            } else {
            	ChildUserAddtionList$ChildUserAddtionTab tab = (ChildUserAddtionList$ChildUserAddtionTab) o;
                if (!equals(UserId, tab.UserId) || !equals(Option, tab.Option)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if (cached == 0) {
            int  h1 = this.UserId != null ? this.UserId.hashCode() : 0;
            // Example: UserId 5 and Option 3 give 5*37+3 = 188, and with Option null the result is
            // 185. UserId 0 with Option null hashes to 0, which is recomputed each call because 0
            // means "not cached".
            h1 = h1 * 37+ (this.Option != null ? this.Option.hashCode() : 0);
            this.hashCode = h1;
            cached = h1;
        }

        return cached;
    }

   
}
