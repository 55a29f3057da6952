/*
 * Keeps weak references to refresh listeners and defines the refresh template: subclasses say
 * whether a refresh is needed, how to start it and whether one is running.
 */
package com.zalsabex.game.data.helper;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class AbstractRequestWrapper<T> {
    /**
     * Listeners are held weakly, so the caller must keep its own strong reference or the listener
     * is collected and skipped; cleared entries stay in the list.
     */
    private final ArrayList<WeakReference<DataRefreshListener<T>>> mRefreshListeners =
            new ArrayList<WeakReference<DataRefreshListener<T>>>();

    public void addRefreshListener(DataRefreshListener<T> listener) {
        mRefreshListeners.add(new WeakReference<DataRefreshListener<T>>(listener));
    }

    public void notifyRefreshListeners(T data, ResponseCode responseCode) {
        for (WeakReference<DataRefreshListener<T>> listener : mRefreshListeners) {
            DataRefreshListener<T> refreshListener = listener.get();
            if (refreshListener != null) {
                refreshListener.onDataRefresh(data, responseCode);
            }
        }
    }

    abstract protected boolean isRefreshNeeded();

    abstract protected void performRefresh();

    abstract protected boolean isRefreshing();


    public boolean refresh() {
        // Returns isRefreshing rather than whether this call started anything, so it is also true
        // for a request already running.
        if (isRefreshNeeded()) {
            performRefresh();
        }
        return isRefreshing();
    }

    public void clearRefreshListeners() {
        mRefreshListeners.clear();
    }
}
