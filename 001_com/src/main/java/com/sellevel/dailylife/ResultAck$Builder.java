/*
 * Builder for ResultAck holding a request id and a DailyItemSyncType; build calls
 * checkRequiredFields, and only the request id is marked required, so type may be left null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ResultAck$Builder extends Message.Builder<ResultAck> {
    public ByteString request_id;
    public DailyItemSyncType type;

    public ResultAck$Builder() {}

    public ResultAck$Builder(ResultAck message) {
        super(message);
        // A null source leaves both fields null; otherwise the values are shared as is.
        if (message != null) {
            this.request_id = message.request_id;
            this.type = message.type;
        }
    }

    public final ResultAck$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final ResultAck$Builder type(DailyItemSyncType type) {
        this.type = type;
        return this;
    }

    public final ResultAck build() {
        checkRequiredFields();
        return new ResultAck(this);
    }
}
