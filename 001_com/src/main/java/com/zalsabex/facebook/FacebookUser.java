/*
 * Wraps a possibly null GraphUser so that callers read the name, id and raw JSON without checking
 * for null themselves.
 */
package com.zalsabex.facebook;

import android.support.annotation.Nullable;

import com.facebook.model.GraphUser;

import org.json.JSONObject;

/**
 * Small wrapper around GraphUser
 */
public final class FacebookUser {
    /**
     * May be null; every getter checks for that and returns null instead of throwing.
     */
    private GraphUser user;
    
    public FacebookUser(GraphUser user)
    {
        this.user = user;
    }
    
    /**
     * Returns null both when no user is wrapped and when the user itself has no name.
     */
    @Nullable
    public final String getName()
    {
        return user == null ? null : user.getName();
    }
    
    @Nullable
    public final String getId()
    {
        return user == null ? null : user.getId();
    }
    
    @Nullable
    public final JSONObject getJsonObject()
    {
    	return user == null ? null : user.getInnerJSONObject();
    }
    
    /**
     * Returns the wrapped object itself, so SessionManager.setUserInfo can keep it.
     */
    @Nullable
    public final GraphUser getGraphUser() {
    	return user;
    }
}
