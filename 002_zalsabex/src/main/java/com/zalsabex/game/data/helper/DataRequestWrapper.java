/*
 * Adapts one NetworkRequest to the refresh template. performRefresh starts the request at most
 * once until it answers, and arms a loading timer. The request's success or exception callback
 * cancels the timer, notifies listeners and clears the pending flag.
 */
package com.zalsabex.game.data.helper;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoopAPI;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.network.NetworkRequest;
import com.zalsabex.game.network.NetworkRequestListener;

public abstract class DataRequestWrapper<T,S> extends AbstractRequestWrapper<T> implements NetworkRequestListener<S> {

    protected abstract T parseOnSuccess(S response);
    protected abstract boolean isRefreshNeeded();

    private NetworkRequest mRequest;
    private boolean mIsRequestPending = false;
    private ILoopAPI UILoop = ApiManager.getInstance().getUILoopApi();

    public DataRequestWrapper(NetworkRequest<S> request) {
        mRequest = request;
        // Registers itself so onSuccess and onException receive this request's outcome.
        mRequest.addNetworkRequestListener(this);
    }

    @Override
    protected void performRefresh() {
        if (!mIsRequestPending) {
            mIsRequestPending = true;
            mRequest.start();
        }
        // The timer is posted on every call, even when the request was already pending.
        UILoop.delayPost(mLoadingTimer, LOCAL_TIMEOUT);
    }

    @Override
    protected boolean isRefreshing() {
        return mIsRequestPending;
    }

    @Override
    public void onSuccess(S response) {
        UILoop.cancelPost(mLoadingTimer);
        T obj = parseOnSuccess(response);
        // Listeners run before the flag is cleared, so a refresh asked for inside a callback does
        // not start a second request.
        notifyRefreshListeners(obj, ResponseCode.SUCCESS);
        mIsRequestPending = false;
    }

    @Override
    public void onException(ResponseCode errorCode) {
        UILoop.cancelPost(mLoadingTimer);
        notifyRefreshListeners(null, errorCode);
        mIsRequestPending = false;
    }

    private static final int LOCAL_TIMEOUT = 3000;
    // Reports a timeout to listeners; the request itself stays pending.
    private Runnable mLoadingTimer = new Runnable() {
        @Override
        public void run() {
            // Listeners may later get a second notification when the request succeeds or fails.
            notifyRefreshListeners(null, ResponseCode.TIMEOUT);
        }
    };
}
