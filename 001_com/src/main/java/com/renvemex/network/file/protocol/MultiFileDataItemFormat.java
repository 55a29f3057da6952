/*
 * Immutable Wire message for a single file: a required Name under tag 1 and optional raw bytes
 * Content under tag 2. Instances come only from the builder, which enforces Name; equals compares
 * both fields, and hashCode mixes them and caches the result.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MultiFileDataItemFormat extends Message
{
    public static final ByteString DEFAULT_CONTENT;
    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Content;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Name;

    static {
        DEFAULT_CONTENT = ByteString.EMPTY;
    }

    /**
     * Content is stored as given, so a missing payload stays null rather than becoming
     * DEFAULT_CONTENT.
     */
    MultiFileDataItemFormat(final MultiFileDataItemFormat$Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.Content = builder.Content;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean isEqual = true;
        if (other == this) {
            return isEqual;
        }
        if (!(other instanceof MultiFileDataItemFormat)) {
            isEqual = false;
            return isEqual;
        }
        final MultiFileDataItemFormat multiFileDataItemFormat = (MultiFileDataItemFormat)other;
        if (!equals(this.Name, multiFileDataItemFormat.Name) || !equals(this.Content, multiFileDataItemFormat.Content)) {
            isEqual = false;
            return isEqual;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A cached value of zero is treated as unset, so inputs that hash to zero are recomputed
        // each time.
        if (hashCode == 0) {
            final String name = this.Name;
            int nameHash;
            if (name != null) {
                nameHash = name.hashCode();
            }
            else {
                nameHash = 0;
            }
            final ByteString content = this.Content;
            int contentHash = 0;
            if (content != null) {
                contentHash = this.Content.hashCode();
            }
            // Example: a name hash of 2 and a content hash of 5 give 2 * 37 + 5 = 79.
            hashCode = nameHash * 37 + contentHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
