/*
 * Base for handlers of binary payloads: process hands the byte range to the subclass's
 * processLogic and contains every failure it throws.
 */
package com.zalsabex.game.logic.processors;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.CommandHandler;

import java.io.IOException;

public abstract class AbstractTCPProcessor implements CommandHandler {
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    
    public AbstractTCPProcessor() {
        
    }
    
    @Override
    public void process(byte[] buf, int offset, int count) {
        // Both Exception and Error are caught, so nothing thrown by a subclass reaches the caller;
        // Errors go to ErrorLogger instead of mLogger.
        try {
            __innerProcess(buf, offset, count);
        } catch (Exception e) {
            mLogger.exception(e);
        } catch (Error e) {
            ErrorLogger.error(e);
        }
    }

    private void __innerProcess(byte[] buf, int offset, int count) throws IOException {
        processLogic(buf, offset, count);
    }
    
    public abstract void processLogic(byte[] buf, int offset, int count) throws IOException;
}
