/*
 * Builds a BubbleInfo from three optional integers; each setter stores one value and returns the
 * builder for chaining. Because no field is required, build() constructs the message directly
 * without a required-field check, and unset values stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BubbleInfo$Builder extends Message.Builder<BubbleInfo> {

    public Integer id;
    public Integer start_time;
    public Integer end_time;

    public BubbleInfo$Builder() {
    }

    /**
     * Copies all three fields from an existing message. A null message leaves them null.
     */
    public BubbleInfo$Builder(final BubbleInfo message) {
        super(message);
        if (message != null) {
            id = message.id;
            start_time = message.start_time;
            end_time = message.end_time;
        }
    }

    public final BubbleInfo$Builder id(final Integer id) {
        this.id = id;
        return this;
    }

    public final BubbleInfo$Builder start_time(final Integer start_time) {
        this.start_time = start_time;
        return this;
    }

    public final BubbleInfo$Builder end_time(final Integer end_time) {
        this.end_time = end_time;
        return this;
    }

    @Override
    public final BubbleInfo build() {
        return new BubbleInfo(this);
    }
}
