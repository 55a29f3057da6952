/*
 * Chainable builder for OptionalRule holding an energy flag and two gift strings. Each setter
 * stores its argument, null included, and returns this. build() performs no field check, since
 * none of the three fields is required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class OptionalRule$Builder extends Message.Builder<OptionalRule> {

    public Boolean Energy;
    public String Gifts;
    public String GameGifts;

    public OptionalRule$Builder() {
    }

    /**
     * With a null message all three fields stay null, the same as with the no-argument
     * constructor.
     */
    public OptionalRule$Builder(OptionalRule message) {
        super(message);
        if (message != null) {
            this.Energy = message.Energy;
            this.Gifts = message.Gifts;
            this.GameGifts = message.GameGifts;
        }
    }

    public final OptionalRule$Builder Energy(Boolean Energy) {
        this.Energy = Energy;
        return this;
    }

    public final OptionalRule$Builder Gifts(String Gifts) {
        this.Gifts = Gifts;
        return this;
    }

    public final OptionalRule$Builder GameGifts(String GameGifts) {
        this.GameGifts = GameGifts;
        return this;
    }

    @Override
    public final OptionalRule build() {
        return new OptionalRule(this);
    }
}
