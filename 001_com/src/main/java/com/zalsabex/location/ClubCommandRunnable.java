/*
 * Carries a club sub-command handler and its raw buffer onto the main thread; run passes the
 * payload after the leading sub-command byte, the same slice receive uses for the sub-commands it
 * handles directly.
 */
package com.zalsabex.location;

import com.veltenex.protocol.CommandHandler;

final class ClubCommandRunnable implements Runnable {
    final ClubCommandProcessor dispatcher;
    final CommandHandler subProcessor;
    final byte[] data;
    final int length;

    ClubCommandRunnable(ClubCommandProcessor dispatcher, CommandHandler subProcessor, byte[] data, int length) {
        this.dispatcher = dispatcher;
        this.subProcessor = subProcessor;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run() {
        subProcessor.process(this.data, 1, this.length - 1);
    }
}
