/*
 * Base for command handlers that decode a reply. process hands the bytes to the subclass's
 * handleResponse and passes any exception it throws to the network manager's error callback
 * instead of letting it escape.
 */
package com.zalsabex.buzz.handler;

import com.zalsabex.buzz.net.ErrorCallback;
import com.zalsabex.buzz.net.NetworkManager;
import com.veltenex.protocol.CommandHandler;

import java.io.IOException;

public abstract class BuzzResponseHandler implements CommandHandler {
    /**
     * Taken once, when the handler is constructed.
     */
    ErrorCallback errorLogger = NetworkManager.getInstance().getErrorHandler();

    @Override
    public void process(byte[] data, int offset, int length) {
        try {
            handleResponse(data, offset, length);
        } catch (Exception cause) {
            errorLogger.onError(cause);
        }
    }

    public abstract void handleResponse(byte[] data, int offset, int length) throws IOException;
}
