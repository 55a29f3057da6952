/*
 * Posted by SubCommandHandler.receive to run the selected CommandHandler on the main thread;
 * router keeps the receiving handler with the task.
 */
package com.veltenex.callsignal;

import com.veltenex.protocol.CommandHandler;

final class ProcessTask implements Runnable{
    final SubCommandHandler router;
    final CommandHandler processor;
    final byte[] data;
    final int requestId;
    
    ProcessTask(SubCommandHandler router, CommandHandler processor, byte[] data, int requestId) {
        this.router = router;
        this.processor = processor;
        this.data = data;
        this.requestId = requestId;
    }
    
    public final void run() {
        // skip the leading sub-command byte
        processor.process(data, 1, requestId - 1);
    }
}
