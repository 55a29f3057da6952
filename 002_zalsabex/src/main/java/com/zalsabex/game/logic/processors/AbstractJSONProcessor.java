/*
 * Base for turning a parsed JSON response into a result and broadcasting it under the event name
 * returned by getCommand, with subclasses supplying the parsing in processLogic.
 */
package com.zalsabex.game.logic.processors;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.event.bus.BannerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJSONProcessor {
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    
    public void process(JSONObject jsonObject) {
        Object result = null;
        
        // A JSONException is logged and swallowed, so the event still fires, but with a null
        // result.
        try {
            result = processLogic(jsonObject);
        } catch (JSONException e) {
            mLogger.exception(e);
        }
        
        fireNotification(result);
    }
    
    protected abstract Object processLogic(JSONObject jsonObject) throws JSONException;
    public abstract String getCommand();

    protected void fireNotification(Object result) {
        BannerAdapter.fireEvent(getCommand(), result);
    }
}
