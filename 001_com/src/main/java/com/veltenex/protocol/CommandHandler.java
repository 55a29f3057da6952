package com.veltenex.protocol;

/**
 * Interface for handling protocol commands
 * by command id.
 */
public interface CommandHandler {

    int getCommand();
    
    /**
     * length gives how many bytes of data are meaningful.
     */
    void process(byte[] data, int reqId, int length);
    
}
