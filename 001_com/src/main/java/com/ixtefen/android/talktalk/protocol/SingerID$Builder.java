/*
 * Mutable builder for SingerID: callers set uid and im through chained setters, or seed both from
 * an existing message, then build() checks the builder and passes it to SingerID's package-private
 * constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SingerID$Builder extends Message.Builder<SingerID> {
    public Integer uid;
    public Plus im;

    public SingerID$Builder() {
    }

    /**
     * Seeds both fields from the given message so one can be changed and the message rebuilt; a
     * null message leaves both fields null.
     */
    public SingerID$Builder(SingerID message) {
        super(message);
        if (message != null) {
            this.uid = message.uid;
            this.im = message.im;
        }
    }

    public final SingerID$Builder uid(Integer uid) {
        this.uid = uid;
        return this;
    }

    public final SingerID$Builder im(Plus im) {
        this.im = im;
        return this;
    }

    @Override
    public final SingerID build() {
        // uid is REQUIRED, so a build with uid still unset fails here, before any SingerID is
        // created.
        checkRequiredFields();
        return new SingerID(this);
    }
}
