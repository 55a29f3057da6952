/*
 * Sends a JSON request through a Volley queue shared by every instance and routes the outcome. A
 * parsed JSONObject goes to the processor given at construction. A Volley error becomes a
 * ResponseCode that is passed to the request's listeners with a null result. Subclasses supply the
 * URL and may override how the Volley request is built.
 */
package com.zalsabex.game.network;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.logic.processors.AbstractJSONProcessor;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class JSONNetworkRequest<T> extends NetworkRequest<T> implements Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Fetched from ApiManager once, when the class loads, and reused by every JSON request.
     */
    private static RequestQueue mRequestQueue = ApiManager.getInstance().getVolleyRequestQueue();
    /**
     * The lookup uses the error's exact class, so a subclass of TimeoutError or NoConnectionError
     * does not match and is reported as ERROR_UNKNOWN.
     */
    private static final HashMap<Class, ResponseCode> ErrorMapping = new HashMap<Class, ResponseCode>();

    static {
        ErrorMapping.put(NoConnectionError.class, ResponseCode.NO_CONNECTION);
        ErrorMapping.put(TimeoutError.class, ResponseCode.NETWORK_TIMEOUT);
    }

    private AbstractJSONProcessor mProcessor;

    public JSONNetworkRequest(AbstractJSONProcessor processor) {
        // The processor's command becomes this request's command, so the processor must not be
        // null.
        super(processor.getCommand());
        // The queue is started again for every new request.
        mRequestQueue.start();

        mProcessor = processor;
    }

    @Override
    public void startRequest() {
        // This object is both the success and the error listener, so Volley calls back into
        // onResponse or onErrorResponse.
        Request request = getComposedRequest(getRequestUrl(), this, this);
        mRequestQueue.add(request);
    }

    protected abstract String getRequestUrl();

    protected Request getComposedRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body makes Volley's JsonObjectRequest send a GET.
        return new com.android.volley.toolbox.JsonObjectRequest(url, null, listener, errorListener);
    }

    @Override
    public void onResponse(JSONObject response) {
        mProcessor.process(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResponseCode code = ResponseCode.ERROR_UNKNOWN;

        Class clazz = error.getClass();
        // For example, a TimeoutError gives NETWORK_TIMEOUT, while an AuthFailureError is not in
        // the map and gives ERROR_UNKNOWN.
        notifyRequestListeners(null, ErrorMapping.containsKey(clazz) ? ErrorMapping.get(clazz) : code);
    }
}
