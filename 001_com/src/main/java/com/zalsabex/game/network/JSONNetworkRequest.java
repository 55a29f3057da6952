/*
 * Fetches JSON from a URL that each subclass builds and hands the parsed object to an
 * AbstractJSONProcessor. startRequest passes a Callable to p.a that turns the reply text into a
 * JSONObject. It then chains a continuation that gives that object to the processor or, on any
 * other outcome, notifies listeners with NETWORK_TIMEOUT.
 */
package com.zalsabex.game.network;

import a.m;
import a.p;

import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.logic.processors.AbstractJSONProcessor;

import c.ag;
import c.ai;
import c.an;
import c.ap;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONNetworkRequest<T> extends NetworkRequest<T> {

    AbstractJSONProcessor mProcessor;
    
    public JSONNetworkRequest(AbstractJSONProcessor processor) {
        // The processor's command is the event name NetworkRequest.start registers under, so
        // whatever the processor fires reaches this request's listeners.
        super(processor.getCommand());
        mProcessor = processor;
    }
    
    @Override
    public void startRequest() {
        // The URL is read once here and captured as a final local for the Callable.
        final String url = getRequestUrl();
        p.a(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws JSONException {
                ag client = new ai().a();
                an request = new an();
                request.a(url);
                
                ap response = client.a(request.b()).a();
                JSONObject jsonData = null;
                // When response.c() is false the response is closed and null is returned;
                // malformed text makes the JSONObject constructor throw JSONException out of
                // call().
                if (response.c()) {
                    jsonData = new JSONObject(response.g().e());
                } else {
                    response.close();
                }
                return jsonData;
            }
        }).a(new m<JSONObject, Void>() {
            @Override
            public Void then(p<JSONObject> task) {
                // Only when task.c() is true and task.e() is false does task.f() reach the
                // processor; every other case becomes NETWORK_TIMEOUT for all listeners.
                if (task.c() && !task.e()) {
                    mProcessor.process(task.f());
                } else {
                    notifyRequestListeners(null, ResponseCode.NETWORK_TIMEOUT);
                }
                return null;
            }
        }, p.b, null);
    }
    
    protected abstract String getRequestUrl();
    
}
