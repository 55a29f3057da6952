/*
 * Immutable Wire message carrying a repeated list of file items under tag 1. The constructor takes
 * an immutable copy of the builder's list, so later changes to that list do not show through;
 * equality and the cached hash both defer to the list's own equals and hashCode.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiFileDataFormat extends Message
{
    public static final List<MultiFileDataItemFormat> DEFAULT_FILES;

    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<MultiFileDataItemFormat> Files;

    static {
        DEFAULT_FILES = Collections.emptyList();
    }

    MultiFileDataFormat(final MultiFileDataFormat$Builder builder) {
        super(builder);
        this.Files = immutableCopyOf(builder.Files);
    }

    @Override
    public final boolean equals(final Object other) {
        boolean isEqual = true;
        if (other == this) {
            return isEqual;
        }
        if (!(other instanceof MultiFileDataFormat)) {
            isEqual = false;
            return isEqual;
        }
        return equals(this.Files, ((MultiFileDataFormat)other).Files);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means uncached here. Element order matters, because List.hashCode folds the
        // elements in sequence.
        if (hashCode == 0) {
            final List<MultiFileDataItemFormat> files = this.Files;
            if (files != null) {
                hashCode = files.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
