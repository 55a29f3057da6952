/*
 * Base for the daily-life command handlers: process forwards its three arguments to the subclass's
 * handle and logs any exception handle throws instead of passing it on.
 */
package com.zalsabex.daily;

import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

/**
 * this class should have an exception handler embedded.
 * 
 */
public abstract class AbstractResponseProcessor implements CommandHandler {

    public abstract void handle(byte[] data, int offset, int length);

    @Override
    public void process(byte[] protocol, int command, int offset) {
        try {
            handle(protocol, command, offset);
        } catch (Exception ex) {
            AppLog.logException(ex);
        }

    }

}
