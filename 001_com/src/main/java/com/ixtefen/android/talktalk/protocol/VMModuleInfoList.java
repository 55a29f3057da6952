/*
 * Protobuf message holding a repeated Modules list of VMModuleInfoList$VMModuleInfo entries under
 * tag 1. It is built through VMModuleInfoList$Builder or the public constructor, and equality and
 * hashing look only at that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VMModuleInfoList extends Message
{
    private static final long serialVersionUID = 0L;
    public static final List<VMModuleInfoList$VMModuleInfo> DEFAULT_MODULES = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<VMModuleInfoList$VMModuleInfo> Modules;

    public VMModuleInfoList(List<VMModuleInfoList$VMModuleInfo> Modules) {
        this(new VMModuleInfoList$Builder(), Modules);
    }

    VMModuleInfoList(VMModuleInfoList$Builder builder, List<VMModuleInfoList$VMModuleInfo> Modules) {
        super(builder);
        // The list goes through Message.immutableCopyOf before it is stored, rather than being
        // kept as passed in.
        this.Modules = Message.immutableCopyOf(Modules);
    }

    VMModuleInfoList(VMModuleInfoList$Builder builder) {
        this(builder, builder.Modules);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VMModuleInfoList)) {
            return false;
        }
        return equals(Modules, ((VMModuleInfoList) other).Modules);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, the same value List.hashCode gives an empty list. A result
            // of 0 is recomputed on every call instead of cached.
            hashCode = Modules != null ? Modules.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
