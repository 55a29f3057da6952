/*
 * Base for a request that subscribes to its response command, sends itself through startRequest,
 * and reports the outcome passed to fire to its registered listeners.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.data.ResponseCode;
import com.veltenex.event.Listener;
import com.veltenex.event.NotificationCenter;

import java.util.ArrayList;

public abstract class NetworkRequest<T> implements Listener {
    
    private final String mRequestCommand;
    private ArrayList<NetworkRequestListener<T>> mListeners = new ArrayList<NetworkRequestListener<T>>();
    
    protected NetworkRequest(String requestCommand) {
        mRequestCommand = requestCommand;
    }
    
    protected abstract void startRequest();
    
    public void addNetworkRequestListener(NetworkRequestListener<T> listener) {
        // Duplicates are ignored, so a listener is called at most once per result.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }
    
    public void removeNetworkRequestListener(NetworkRequestListener<T> listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }
    
    public void notifyRequestListeners(T result, ResponseCode responseCode) {
        // Listeners must not be added or removed from inside these callbacks, because changing the
        // ArrayList during the for-each throws ConcurrentModificationException.
        for (NetworkRequestListener<T> listener : mListeners) {
            if (responseCode == ResponseCode.SUCCESS) {
                listener.onSuccess(result);
            } else {
                listener.onException(responseCode);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    public void fire(Object result) {
        // A null result is reported as LOGIC_ERROR and anything else as SUCCESS; the cast to T is
        // unchecked, so a wrong type only surfaces when a listener receives it.
        if (result == null) {
            notifyRequestListeners(null, ResponseCode.LOGIC_ERROR);
        } else {
            notifyRequestListeners((T)result, ResponseCode.SUCCESS);
        }
    }
    
    public void start() {
        // listen for the response command before sending the request
        NotificationCenter.subscribe(mRequestCommand, this);
        startRequest();
    }
}
