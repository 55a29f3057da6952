/*
 * Base for requests whose replies arrive as bus events. start() registers the instance on
 * BannerAdapter under its command name, then calls the subclass's startRequest. fire() turns the
 * event payload into a callback on each listener: a null payload is reported as LOGIC_ERROR,
 * anything else as success.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.data.ResponseCode;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BannerAdapter;

import java.util.ArrayList;

public abstract class NetworkRequest<T> implements BusEventCallback {

    /**
     * Holds each listener at most once, because add checks contains first.
     */
    private ArrayList<NetworkRequestListener<T>> mListeners = new ArrayList<>();
    private final String mRequestCommand;
    /**
     * Set only by start() and never reset here.
     */
    private boolean mRegistered;
    
    protected NetworkRequest(String requestCommand) {
        mRequestCommand = requestCommand;
    }
    
    public void addNetworkRequestListener(NetworkRequestListener<T> listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeNetworkRequestListener(NetworkRequestListener<T> listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }
    
    /**
     * The list is iterated directly, so a callback must not add or remove listeners on this
     * request during the loop; with no listeners a reply is simply dropped.
     */
    public void notifyRequestListeners(T data, ResponseCode responseCode) {
        for (NetworkRequestListener<T> listener : mListeners) {
            if (responseCode == ResponseCode.SUCCESS) {
                listener.onSuccess(data);
            } else {
                listener.onException(responseCode);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void fire(Object obj) {
        // The cast is unchecked under erasure, so a payload of another type reaches listeners and
        // fails only where they use it as T.
        if (obj == null) {
            notifyRequestListeners(null, ResponseCode.LOGIC_ERROR);
        } else {
            notifyRequestListeners((T)obj, ResponseCode.SUCCESS);
        }
    }

    public void start() {
        // Registers before sending so a fast reply is not missed, and only at the first start so
        // a request started again hears each reply once.
        if (!mRegistered) {
            mRegistered = true;
            BannerAdapter.registerEvent(mRequestCommand, this);
        }
        startRequest();
    }
    
    protected abstract void startRequest();
    
}
