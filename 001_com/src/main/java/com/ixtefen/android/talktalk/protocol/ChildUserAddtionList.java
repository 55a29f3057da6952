/*
 * Immutable wire message holding a repeated list of ChildUserAddtionList$ChildUserAddtionTab
 * entries under tag 1. Both constructors route through the two-argument one, which stores the list
 * via immutableCopyOf. Equality and hashing delegate to that stored list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChildUserAddtionList extends Message {

    public static final List<ChildUserAddtionList$ChildUserAddtionTab> DEFAULT_ADDITIONINFO = Collections.emptyList();
    private static final long serialVersionUID = 0l;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 1
        )
    public final List<ChildUserAddtionList$ChildUserAddtionTab> AdditionInfo;

  

    /**
     * Uses a fresh builder, so the message has no unknown fields, and only the list argument
     * determines its content.
     */
    public ChildUserAddtionList(List<ChildUserAddtionList$ChildUserAddtionTab> list) {
        this(new ChildUserAddtionList$Builder(), list);
    }

    ChildUserAddtionList(ChildUserAddtionList$Builder builder, List<ChildUserAddtionList$ChildUserAddtionTab> list) {
        super(builder);
        this.AdditionInfo = immutableCopyOf(list);
    }


    ChildUserAddtionList(ChildUserAddtionList$Builder builder) {
        this(builder, builder.AdditionInfo);
    }


    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof ChildUserAddtionList)) {
            result = false;
        } else {
        	ChildUserAddtionList list = (ChildUserAddtionList)other;
            result = equals(this.AdditionInfo, list.AdditionInfo);
        }

        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if(cached == 0) {
            // A null list hashes to 1, matching an empty list's List.hashCode, so null and empty
            // collide. Otherwise the list hash combines each tab's own cached hash.
            int computed = this.AdditionInfo != null?this.AdditionInfo.hashCode():1;
            this.hashCode = computed;
            cached = computed;
        }

        return cached;
    }

}
