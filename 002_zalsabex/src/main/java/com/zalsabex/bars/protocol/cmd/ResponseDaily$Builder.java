/*
 * Mutable builder for ResponseDaily. It holds a request id, a list of DailyInfo entries, a
 * CursorInfo and an error code. Each setter stores its argument as given and returns the builder
 * for chaining, and build() hands the builder to the message constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

final public class ResponseDaily$Builder extends Message.Builder<ResponseDaily> {

    public ByteString requestid;
    public List<DailyInfo> dailylist;
    public CursorInfo cursor;
    public Integer error;

    public ResponseDaily$Builder() {
    }

    public ResponseDaily$Builder(ResponseDaily message) {
        super(message);
        // A null message leaves every field null, the same state the no-argument constructor
        // gives.
        if (message == null) return;
        this.requestid = message.requestid;
        // Only the list goes through copyOf; the other three fields share references with the
        // source message.
        this.dailylist = ResponseDaily.copyOf(message.dailylist);
        this.cursor = message.cursor;
        this.error = message.error;
    }

    public final ResponseDaily$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final ResponseDaily$Builder dailylist(List<DailyInfo> dailylist) {
        this.dailylist = dailylist;
        return this;
    }

    public final ResponseDaily$Builder cursor(CursorInfo cursor) {
        this.cursor = cursor;
        return this;
    }

    public final ResponseDaily$Builder error(Integer error) {
        this.error = error;
        return this;
    }

    @Override
    public ResponseDaily build() {
        return new ResponseDaily(this);
    }
}
