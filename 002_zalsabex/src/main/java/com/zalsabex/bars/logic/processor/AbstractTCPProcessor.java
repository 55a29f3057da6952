/*
 * Base for command handlers: process runs the subclass's processLogic on the given slice of the
 * packet. Any exception is logged rather than passed to the caller, so a subclass may let parse
 * errors or unboxing failures propagate.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.ErrorLogger;

public abstract class AbstractTCPProcessor implements CommandHandler {
    public abstract void processLogic(byte[] pkt, int offset, int length) throws IOException;

    public void process(byte[] pkt, int offset, int length) {
        try {
            processLogic(pkt, offset, length);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
