/*
 * Carries one received packet onto the main thread loop for an AsyncPacketHandler and calls its
 * processPacket with reqId fixed at 0.
 */
package com.veltenex.protocol;

import com.veltenex.util.AppLog;

final class DispatchTask implements Runnable {

    final AsyncPacketHandler handler;
    final byte[] data;
    final int length;

    DispatchTask(AsyncPacketHandler handler, byte[] data, int length) {
        this.handler = handler;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run() {
        try {
            handler.processPacket(data, 0, length);
        }
        catch (Exception e) {
            // Errors are logged twice: first the stack trace, then a line naming this task.
            AppLog.logException(e);
            AppLog.error("handle processor error:%s e:%s", this, e);
        }
    }

}
