/*
 * When run, fires the request-ack event with the request id; RequestAckProcessor posts it to the
 * main thread for any error code other than 0x60, including none.
 */
package com.zalsabex.session;

import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;

final class RequestAckTask implements Runnable  {
    
    final RequestAckProcessor owner;
    final RequestId requestId;

    RequestAckTask(RequestAckProcessor owner, RequestId requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().getRequestAck().fire(requestId);
    }
}
