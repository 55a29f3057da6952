/*
 * Receives packets for one main command and fans them out by their first byte to registered
 * CommandHandlers. Each match is posted to the main thread as a ProcessTask. A sub-command with no
 * registered handler is logged and dropped.
 */
package com.veltenex.callsignal;

import com.renvemex.network.dispatch.PacketReceiver;
import com.veltenex.loop.MainThread;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

public abstract class SubCommandHandler implements PacketReceiver {
    
    /**
     * One slot per sub-command byte value 0..255; registerProcessor fills it and receive reads it.
     */
    protected CommandHandler[] processors = new CommandHandler[256];

    /**
     * The main command that selects this handler. A handler names it through this method or
     * through getId; each returns the other unless overridden.
     */
    public int getMainCommandId() {
        return getId();
    }

    @Override
    public int getId() {
        return getMainCommandId();
    }
    
    @Override
    public void receive(byte[] body, int requestId) {
        // Masking with 0xff turns the signed byte into 0..255, so a first byte of (byte)0xC8
        // selects slot 200, not -56. An empty body throws here.
        int option = body[0] & 0xff;
        CommandHandler processor = processors[option];
        if (processor == null) {
            AppLog.error("Can not get the sub command:%d, may be you forget to register such processor?", option);
            return ;
        }
        
        AppLog.debug("Call processor " + processor.getClass().getName());
        ProcessTask task = new ProcessTask(this, processor, body, requestId);
        MainThread.getInstance().post(task);
    } 
    
    public final void registerProcessor(CommandHandler processor) {
        // The first registration for a sub-command wins, and a duplicate is logged and ignored. A
        // command outside 0..255 throws.
        int optional = processor.getCommand();
        if (processors[optional] != null) {
            AppLog.error("Can not register the duplicate sub command:%d", optional);
            return ;
        }
        
        processors[optional] = processor;
    }
}
