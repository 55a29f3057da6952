/*
 * A mutable builder for SetDailyInfo, kept as its own top-level class: callers set requestid and
 * info through the chaining setters, then build() hands this builder to SetDailyInfo's
 * package-private constructor, which reads the two public fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class SetDailyInfo$Builder extends Message.Builder<SetDailyInfo> {

    public ByteString requestid;
    public DailyInfo info;

    public SetDailyInfo$Builder() {
    }

    public SetDailyInfo$Builder(SetDailyInfo message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
            // The DailyInfo reference is shared with the source message, not copied.
            this.info = message.info;
        }
    }

    public final SetDailyInfo$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final SetDailyInfo$Builder info(DailyInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public final SetDailyInfo build() {
        return new SetDailyInfo(this);
    }
}
