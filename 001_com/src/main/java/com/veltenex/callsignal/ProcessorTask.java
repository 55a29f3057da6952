/*
 * Holds what CommandDispatcher posts for a registry-resolved command: the dispatcher, the
 * PacketHandler, the non-empty body, and the body index from dispatch, stored in requestId.
 */
package com.veltenex.callsignal;

final class ProcessorTask implements Runnable {
    
    final CommandDispatcher dispatcher;
    final PacketHandler processor;
    final byte[] data;
    final int requestId;
    
    ProcessorTask(CommandDispatcher dispatcher, PacketHandler processor, byte[] data, int requestId) {
        this.dispatcher = dispatcher;
        this.processor = processor;
        this.data = data;
        this.requestId = requestId;
    }
    
    public final void run() {
        
    }
}
