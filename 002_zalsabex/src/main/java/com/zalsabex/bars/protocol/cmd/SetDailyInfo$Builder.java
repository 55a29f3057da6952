/*
 * Mutable builder for SetDailyInfo that holds a request id and one DailyInfo. Setters return the
 * builder for chaining, and build() constructs the message from its current fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

final public class SetDailyInfo$Builder extends Message.Builder<SetDailyInfo> {

    public ByteString requestid;
    public DailyInfo info;

    public SetDailyInfo$Builder() {
    }

    public SetDailyInfo$Builder(SetDailyInfo message) {
        super(message);
        // A null source leaves both fields null.
        if (message == null) return;
        this.requestid = message.requestid;
        this.info = message.info;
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
    public SetDailyInfo build() {
        return new SetDailyInfo(this);
    }
}
