package com.zalsabex.buzz.event;

import com.veltenex.model.RequestId;

public class Event {

    /**
     * A bare event carries neither a request id nor data. Both fields stay null until assigned.
     */
    public Event() {
        super();
    }

    public Event(Object data) {
        this.data = data;
    }

    /**
     * Each string is wrapped in a new RequestId, so two events built from the same string hold
     * different RequestId objects.
     */
    public Event(String reqId) {
        this.requestId = new RequestId(reqId);
    }

    public Event(String reqId, Object data) {
        this.requestId = new RequestId(reqId);
        this.data = data;
    }

    public RequestId requestId;
    public Object data;
}
