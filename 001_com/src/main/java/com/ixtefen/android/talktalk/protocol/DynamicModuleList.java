/*
 * Wraps a repeated list of dynamic modules (tag 1) as one Wire message. Both constructors store
 * the list through immutableCopyOf, and equals and hashCode work on that stored list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DynamicModuleList extends Message {

    /**
     * Shared empty default for the repeated Module field.
     */
    public static final List<DynamicModuleList$DynamicModule> DEFAULT_MODULE = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<DynamicModuleList$DynamicModule> Module;

    public DynamicModuleList(List<DynamicModuleList$DynamicModule> list) {
        this(new DynamicModuleList$Builder(), list);
    }

    DynamicModuleList(DynamicModuleList$Builder builder, List<DynamicModuleList$DynamicModule> list) {
        super(builder);
        this.Module = immutableCopyOf(list);
    }

    DynamicModuleList(DynamicModuleList$Builder builder) {
        this(builder, builder.Module);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            return !(o instanceof DynamicModuleList) ? false : this.equals(this.Module, ((DynamicModuleList) o).Module);
        }
    }

    /**
     * A null list hashes to 1, the same value java.util.List gives an empty list, so the two cases
     * cannot be told apart by hash. The result is cached in the inherited hashCode field, with 0
     * meaning not yet computed.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.Module != null) {
                hashCode = this.Module.hashCode();
            } else {
                hashCode = 1;
            }

            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
