/*
 * Keeps one process-wide registry of outgoing requests, keyed by the long value of their
 * RequestId, so code holding only an id can look the request up. Entries stay until finishRequest
 * removes them.
 */
package com.zalsabex.club.network;

import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

import java.util.concurrent.ConcurrentHashMap;

public class RequestManager {

    private static RequestManager mInstance = null;
    ConcurrentHashMap<Long, TCPNetworkRequest> mRequestMap = new ConcurrentHashMap<Long, TCPNetworkRequest>();

    public synchronized static RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }
        return mInstance;
    }

    private RequestManager() {

    }

    public void putRequest(TCPNetworkRequest request) {
        mRequestMap.put(request.getId().getLongValue(), request);
    }
    
    public void startRequest(TCPNetworkRequest request) {
        // The request is registered before sending, so getRequest can already find it once the
        // packet is out; a second request with the same id replaces the first.
        mRequestMap.put(request.getId().getLongValue(), request);
        request.start();
    }

    public TCPNetworkRequest getRequest(RequestId id) {
        return mRequestMap.get(id.getLongValue());
    }

    public void finishRequest(TCPNetworkRequest request) {
        if (request != null) {
            mRequestMap.remove(request.getId().getLongValue());
        } else {
            Logger.log("request should not be null");
        }
    }
}
