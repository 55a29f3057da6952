/*
 * Base for command handlers: process passes the payload window to the subclass's processLogic and
 * logs any exception rather than letting it reach the caller.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.util.Logger;
import com.veltenex.protocol.CommandHandler;

import java.io.IOException;

public abstract class AbstractTCPProcessor implements CommandHandler {

    @Override
    public void process(byte[] pt, int start, int len) {
        try {
            __innerProcess(pt, start, len);
        } catch (Exception e) {
            // A failing packet ends here, so the caller carries on with the next one.
            Logger.exception(e);
        }
    }

    private void __innerProcess(byte [] pt, int start, int len) throws IOException {
        processLogic(pt, start , len);
    }

    public abstract void processLogic(byte [] pt, int start, int len) throws IOException;
}
