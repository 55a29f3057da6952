/*
 * Builder for StartVS holding the Sets list and the Hoster and Timer numbers. Setters return the
 * builder for chaining, and build() constructs StartVS from the builder's current fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class StartVS$Builder extends Message.Builder<StartVS> {
    public List<VsSet> Sets;
    public Integer Hoster;
    public Integer Timer;

    public StartVS$Builder() {
    }

    public StartVS$Builder(StartVS message) {
        super(message);
        if (message != null) {
            // The list is taken through StartVS.copyOf, while the two scalar fields are assigned
            // directly.
            this.Sets = StartVS.copyOf(message.Sets);
            this.Hoster = message.Hoster;
            this.Timer = message.Timer;
        }
    }

    public final StartVS$Builder Sets(List<VsSet> sets) {
        // The incoming list passes through checkForNulls before being stored, which screens it for
        // null elements.
        this.Sets = checkForNulls(sets);
        return this;
    }

    public final StartVS$Builder Hoster(Integer hoster) {
        this.Hoster = hoster;
        return this;
    }

    public final StartVS$Builder Timer(Integer timer) {
        this.Timer = timer;
        return this;
    }

    @Override
    public final StartVS build() {
        // No field of StartVS is REQUIRED, so build() skips checkRequiredFields and accepts any
        // combination of unset fields.
        return new StartVS(this);
    }
}
