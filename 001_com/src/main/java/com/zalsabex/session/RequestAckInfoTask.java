/*
 * When run, fires the request-ack error event with the received ack info; RequestAckProcessor
 * posts it to the main thread for error code 0x60.
 */
package com.zalsabex.session;

import Auth.S2C.RequestAckInfo;

import com.veltenex.core.event.AuthEvents;

final class RequestAckInfoTask implements Runnable  {
    
    final RequestAckProcessor owner;
    final RequestAckInfo ackInfo;

    RequestAckInfoTask(RequestAckProcessor owner, RequestAckInfo ackInfo) {
        this.owner = owner;
        this.ackInfo = ackInfo;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().getRequestAckError().fire(ackInfo);
    }
}
