package com.zalsabex.game.beetalkapi;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Process-wide singleton that hands out one ZalsabexGameAPI under several interface views, plus a
 * shared Volley queue.
 */
public class ApiManager {
    private static ApiManager mInstance;
    private ZalsabexGameAPI mZalsabexApi;
    private RequestQueue mRequestQueue;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static ApiManager getInstance() {
        if (mInstance == null) {
            mInstance = new ApiManager();
        }
        return mInstance;
    }

    private ApiManager()  {
        mZalsabexApi = new ZalsabexGameAPI();
        // A null stack lets Volley choose its default HTTP stack, and the queue uses the
        // application context.
        mRequestQueue = Volley.newRequestQueue(mZalsabexApi.getApplicationContext(), null);
    }

    /**
     * All getters except the loop getters return the same ZalsabexGameAPI object, each cast to a
     * different interface.
     */
    public IApplicationAPI getApplicationAPI() {
        return mZalsabexApi;
    }
    public ILoggingAPI getLoggingAPI() { return mZalsabexApi; }
    public ILoopAPI getUILoopApi() { return mZalsabexApi.UILoop; }
    public ILoopAPI getCommonTaskLoop() { return mZalsabexApi.CommonTaskLoop; }

    public IImageManagerAPI getImageManagerAPI() {
        return mZalsabexApi;
    }
    public INetworkAPI getNetworkAPI() {
        return mZalsabexApi;
    }
    public IUserInfoAPI getUserAPI() {
        return mZalsabexApi;
    }
    public IFileSystemAPI getFileSystemAPI() {
        return mZalsabexApi;
    }
    public RequestQueue getVolleyRequestQueue() {
        return mRequestQueue;
    }
    public ILRUCache getCacheAPI() { return mZalsabexApi;}
    public IResourceAPI getResourceAPI() { return mZalsabexApi;}

}
