/*
 * Immutable protobuf reply to a silver purchase, holding a required error category plus an
 * optional uint32 error code and optional uint64 silver added and gold deducted amounts.
 * PurchaseSilverReply$Builder.build() enforces the category, while the public constructor does
 * not. Both paths end in the constructor that calls super(builder) for unknown fields and then
 * stores the four values. equals compares all four fields, and hashCode combines them in
 * declaration order and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PurchaseSilverReply extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ values are not filled in by these constructors, so an unset optional field
     * stays null rather than 0.
     */
    public static final PurchaseSilverReply$ErrorCategoryType DEFAULT_ERRORCATEGORY =
            PurchaseSilverReply$ErrorCategoryType.SUCCESS_CATEGORY;
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Long DEFAULT_SILVERADDED = 0L;
    public static final Long DEFAULT_GOLDDEDUCTED = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final PurchaseSilverReply$ErrorCategoryType ErrorCategory;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ErrorCode;
    /**
     * UINT64 is held in a signed Long, so amounts at or above 2^63 read back as negative values.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long SilverAdded;
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long GoldDeducted;

    public PurchaseSilverReply(PurchaseSilverReply$ErrorCategoryType ErrorCategory,
            Integer ErrorCode,
            Long SilverAdded,
            Long GoldDeducted) {
        this(new PurchaseSilverReply$Builder(), ErrorCategory, ErrorCode, SilverAdded, GoldDeducted);
    }

    PurchaseSilverReply(PurchaseSilverReply$Builder builder, PurchaseSilverReply$ErrorCategoryType ErrorCategory,
            Integer ErrorCode,
            Long SilverAdded,
            Long GoldDeducted) {
        super(builder);
        this.ErrorCategory = ErrorCategory;
        this.ErrorCode = ErrorCode;
        this.SilverAdded = SilverAdded;
        this.GoldDeducted = GoldDeducted;
    }

    PurchaseSilverReply(PurchaseSilverReply$Builder builder) {
        this(builder, builder.ErrorCategory, builder.ErrorCode, builder.SilverAdded, builder.GoldDeducted);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof PurchaseSilverReply))
            return false;
        PurchaseSilverReply o = (PurchaseSilverReply) other;
        return equals(ErrorCategory, o.ErrorCategory)
                && equals(ErrorCode, o.ErrorCode)
                && equals(SilverAdded, o.SilverAdded)
                && equals(GoldDeducted, o.GoldDeducted);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An enum's hashCode is identity-based and can differ between runs, so this cached
            // value is not stable across processes.
            result = ErrorCategory != null ? ErrorCategory.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            result = result * 37 + (SilverAdded != null ? SilverAdded.hashCode() : 0);
            result = result * 37 + (GoldDeducted != null ? GoldDeducted.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
