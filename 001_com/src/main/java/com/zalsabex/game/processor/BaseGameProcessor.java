/*
 * Base for game command handlers: process runs the subclass's handle on a slice of the buffer and
 * catches any Exception, printing and logging it so it does not reach the caller.
 */
package com.zalsabex.game.processor;

import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

public abstract class BaseGameProcessor implements CommandHandler {

    public void process(byte[] buffer, int offset, int len) {
        try {
            handle(buffer, offset, len);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
    }

    public abstract void handle(byte[] buffer, int offset, int len);
}
