/*
 * Immutable Wire protobuf message holding a required Name under tag 1 and an optional RequestId
 * under tag 2, and it is built only through its builder in this package. Equality compares both
 * fields, and the hash combines them and is cached after its first use.
 */
package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ImageUploadResult extends Message
{
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Copies the builder's fields as they are, so an unset RequestId stays null rather than taking
     * the default constant.
     */
    ImageUploadResult(final ImageUploadResult$Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean isEqual = true;
        if (other == this) {
            return isEqual;
        }
        if (!(other instanceof ImageUploadResult)) {
            isEqual = false;
            return isEqual;
        }
        final ImageUploadResult imageUploadResult = (ImageUploadResult)other;
        // Uses the base class's null-safe comparison, so two messages whose RequestId is null in
        // both count as equal.
        if (!equals(this.Name, imageUploadResult.Name) || !equals(this.RequestId, imageUploadResult.RequestId)) {
            isEqual = false;
            return isEqual;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks "not yet computed" in the inherited cache, so a result that is itself zero,
        // such as both fields null, is recomputed on every call.
        if (hashCode == 0) {
            final String name = this.Name;
            int nameHash;
            if (name != null) {
                nameHash = name.hashCode();
            }
            else {
                nameHash = 0;
            }
            final String requestId = this.RequestId;
            int requestIdHash = 0;
            if (requestId != null) {
                requestIdHash = this.RequestId.hashCode();
            }
            // Example: a Name hash of 10 and a null RequestId give 10 * 37 + 0 = 370.
            hashCode = nameHash * 37 + requestIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
