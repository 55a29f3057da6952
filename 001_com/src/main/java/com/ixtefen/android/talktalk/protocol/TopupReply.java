/*
 * Immutable Wire message made of a required error category, a required transaction id, an optional
 * unsigned error code and two unsigned 64-bit amounts, Silver and Gold. TopupReply$Builder.build()
 * checks the two required fields before calling the six-argument constructor, while the public
 * five-argument constructor reaches it directly and stores whatever it is given. equals compares
 * all five fields in order and stops at the first mismatch. hashCode caches a 37-based fold of the
 * same fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupReply extends Message {

    public static final String DEFAULT_TRANSACTIONID = "";
    private static final long serialVersionUID = 0L;
    public static final TopupReply$ErrorCategoryType DEFAULT_ERRORCATEGORY = TopupReply$ErrorCategoryType.SUCCESS_CATEGORY;
    public static final Integer DEFAULT_ERRORCODE = 0;
    /**
     * None of these defaults are applied by the constructors, so an unset optional field stays
     * null.
     */
    public static final Long DEFAULT_SILVER = 0L;
    public static final Long DEFAULT_GOLD = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final TopupReply$ErrorCategoryType ErrorCategory;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String TransactionId;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ErrorCode;
    /**
     * UINT64 is held in a Java Long, so a value above Long.MAX_VALUE reads back negative.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long Silver;
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long Gold;

    public TopupReply(TopupReply$ErrorCategoryType errorCategory, String transactionId, Integer errorCode, Long silver, Long gold) {
        this(new TopupReply$Builder(), errorCategory, transactionId, errorCode, silver, gold);
    }

    TopupReply(TopupReply$Builder builder, TopupReply$ErrorCategoryType errorCategory, String transactionId, Integer errorCode, Long silver, Long gold) {
        super(builder);
        this.ErrorCategory = errorCategory;
        this.TransactionId = transactionId;
        this.ErrorCode = errorCode;
        this.Silver = silver;
        this.Gold = gold;
    }

    TopupReply(TopupReply$Builder builder) {
        this(builder, builder.ErrorCategory, builder.TransactionId, builder.ErrorCode, builder.Silver, builder.Gold);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TopupReply)) {
            result = false;
        } else {
            TopupReply other = (TopupReply) obj;
            result = this.equals(this.ErrorCategory, other.ErrorCategory) && this.equals(this.TransactionId, other.TransactionId) && this.equals(this.ErrorCode, other.ErrorCode) && this.equals(this.Silver, other.Silver) && this.equals(this.Gold, other.Gold);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // With only ErrorCode set to 1, the fold runs 0, 0, (1+0)*37 = 37, (0+37)*37 = 1369,
            // and adding a null Gold leaves 1369. A non-null Long adds (int)(v ^ (v >>> 32)).
            int prefix = (this.ErrorCategory != null ? this.ErrorCategory.hashCode() : 0) * 37;
            prefix = ((this.TransactionId != null ? this.TransactionId.hashCode() : 0) + prefix) * 37;
            prefix = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + prefix) * 37;
            prefix = ((this.Silver != null ? this.Silver.hashCode() : 0) + prefix) * 37;
            hash = prefix + (this.Gold != null ? this.Gold.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }
}
