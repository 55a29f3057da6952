/*
 * Holds what CommandDispatcher posts for a marker-registered command: the dispatcher, the marker,
 * the body, and the body index passed to dispatch, stored in requestId.
 */
package com.veltenex.callsignal;

import com.veltenex.protocol.ProtocolMarker;

final class HandlerTask implements Runnable {
    
    final CommandDispatcher dispatcher;
    final ProtocolMarker handler;
    final byte[] data;
    final int requestId;
    
    HandlerTask(CommandDispatcher dispatcher, ProtocolMarker handler, byte[] data, int requestId) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.data = data;
        this.requestId = requestId;
    }
    
    public final void run() {
        
    }
}
