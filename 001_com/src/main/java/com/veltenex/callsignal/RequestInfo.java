/*
 * Implements the network library's Request for one command, using the command number as the
 * request id.
 */
package com.veltenex.callsignal;

import com.renvemex.network.request.Request;
import com.renvemex.network.request.ResponseMode;
import com.veltenex.app.AppInitializer;

/**
 * RequestInfo describes a request: its command id, a timeout chosen by network state and its response mode
 */
public final class RequestInfo implements Request {
    
    private int command;
    
    public RequestInfo(int command) {
        this.command = command;
    }

    @Override
    public final int getId() {
        return command;
    }

    @Override
    public final long getTimeout() {
        // The timeout is worked out again on each call: 1000 with no connection, 5000 on a link
        // isFastConnection accepts, 15000 otherwise. For example, a connected EDGE link gives
        // 15000.
        if (!NetworkUtils.isConnected()) {
            return 1000;
        }
        if (NetworkUtils.isFastConnection(AppInitializer.getApplication())) {
            return 5000;
        } else {
            return 15000;   
        }
    }

    @Override
    public final ResponseMode getMode() {
        return ResponseMode.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
    }
}
