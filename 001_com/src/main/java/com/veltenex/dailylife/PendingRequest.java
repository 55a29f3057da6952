/*
 * Pairs a RequestId with an int code. The no-argument constructor leaves the request null and the
 * code 0.
 */
package com.veltenex.dailylife;

import com.veltenex.model.RequestId;

public final class PendingRequest {
    private int code;
    private RequestId request;

    public PendingRequest(RequestId id, int pcode) {
        this.request = id;
        this.code = pcode;
    }
    public PendingRequest() {
        this.code = 0;
    }
    public final int getCode() { return this.code; }
    public final RequestId getRequest() { return this.request; }
}
