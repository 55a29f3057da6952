/*
 * Routes an incoming command number to a handler and posts the work to the main thread. A marker
 * in this dispatcher's own 256-slot table takes priority. Otherwise the handler comes from
 * PacketHandlerRegistry, and that path needs a non-empty body.
 */
package com.veltenex.callsignal;

import com.veltenex.app.BuildSwitches;
import com.veltenex.loop.MainThread;
import com.veltenex.protocol.ProtocolMarker;
import com.veltenex.util.AppLog;

/**
 * CommandDispatcher dispatch the command with sub-command to processor
 */
public final class CommandDispatcher {
    
    private static CommandDispatcher instance = new CommandDispatcher();
    
    /**
     * Indexed directly by command, so dispatch needs a command in 0..255; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private ProtocolMarker[] processors = new ProtocolMarker[256];
    
    public static CommandDispatcher getInstance() {
        return instance;
    }
    
    private CommandDispatcher() {
    }
    
    /**
     * dispatch sub-command, convert to its processor and dispatch it to UI thread to handle
     * 
     */
    public final void dispatch(int command, byte[] body, int indexOfBody) {
        ProtocolMarker marker = processors[command];
        if (marker == null) {
            PacketHandler processor = PacketHandlerRegistry.getInstance().getHandler(command);
            if(processor == null)
                AppLog.error("No Processor for command:%d", command);
            else{
                // A null or empty body stops the registry path: debug builds throw, other builds
                // return without logging.
                if (body == null || body.length == 0){
                	if (BuildSwitches.debug){
                		throw new RuntimeException("FATAL-SERVER-ERROR unable to get the sub command " + command);
                	}
                	return;
                }
                MainThread.getInstance().post((new ProcessorTask(this, processor, body, indexOfBody)));
            }
        } else {
            MainThread.getInstance().post(new HandlerTask(this, marker, body, indexOfBody));
        }
    }
}
