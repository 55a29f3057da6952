/*
 * Immutable protobuf message with an optional boolean (tag 1) and two optional strings (tags 2 and
 * 3). Both constructors end in the private one, which stores the values unchanged. equals and
 * hashCode walk the same three fields in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OptionalRule extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults are not applied on construction: an unset Energy stays null rather than false, so
     * it needs a null check before unboxing.
     */
    public static final Boolean DEFAULT_ENERGY = Boolean.valueOf(false);
    public static final String DEFAULT_GIFTS = "";
    public static final String DEFAULT_GAMEGIFTS = "";

    @ProtoField(
            tag = 1,
            type = Message.Datatype.BOOL
    )
    public final Boolean Energy;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.STRING
    )
    public final String Gifts;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.STRING
    )
    public final String GameGifts;

    public OptionalRule(Boolean Energy, String Gifts, String GameGifts) {
        this(new OptionalRule$Builder(), Energy, Gifts, GameGifts);
    }

    private OptionalRule(OptionalRule$Builder builder, Boolean Energy, String Gifts, String GameGifts) {
        super(builder);
        this.Energy = Energy;
        this.Gifts = Gifts;
        this.GameGifts = GameGifts;
    }

    OptionalRule(OptionalRule$Builder builder) {
        this(builder, builder.Energy, builder.Gifts, builder.GameGifts);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // The identity check comes first, so a message equals itself without any field comparison.
        if (obj == this) {
            equal = true;
        } else if (!(obj instanceof OptionalRule)) {
            equal = false;
        } else {
            OptionalRule o = (OptionalRule) obj;
            equal = this.equals(this.Energy, o.Energy) && this.equals(this.Gifts, o.Gifts) && this.equals(this.GameGifts, o.GameGifts);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: Energy false with both strings null. Boolean.hashCode(false) is 1237, then 1237
        // * 37 = 45769 and 45769 * 37 = 1693453, which is then cached.
        if (result == 0) {
            int hash = this.Energy != null ? this.Energy.hashCode() : 0;
            hash = hash * 37 + (this.Gifts != null ? this.Gifts.hashCode() : 0);
            hash = hash * 37 + (this.GameGifts != null ? this.GameGifts.hashCode() : 0);
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }

}
