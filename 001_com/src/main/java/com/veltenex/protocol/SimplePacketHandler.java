/*
 * Base response handler whose final handle forwards data and length to the subclass's handleData,
 * logging any exception instead of letting it escape handle.
 */
package com.veltenex.protocol;

import com.renvemex.network.dispatch.ResponseHandler;
import com.veltenex.util.AppLog;

public abstract class SimplePacketHandler implements ResponseHandler {

    @Override
    public final void handle(byte[] data, int length) {
        try {
            handleData(data, length);
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }
    
    protected abstract void handleData(byte[] data, int length);
}
