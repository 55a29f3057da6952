/*
 * Holds one linked external account as a provider, account name, token and binding status, and
 * converts it to and from a flat JSON string whose keys are provider, account, token and status.
 */
package com.veltenex.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BBMyAccountBindingInfo {
    
    /**
     * Status codes kept in bindStatus; a new instance starts at the pending-bind value, and the
     * JSON form carries the raw integer.
     */
    public static final int STATUS_PENDING_BIND=0;   // in the adding
    public static final int STATUS_BINDED=1;
    public static final int STATUS_PENDING_UNBIND=2; // in the deleting
    public static final int STATUS_PENDING_PENDING_UNBIND=3; // in the deleting
    
    private int bindStatus = STATUS_PENDING_BIND;
    
    private String accountName;
    private String provider;
    private String token;
    
    public BBMyAccountBindingInfo() {
    }
    
    public BBMyAccountBindingInfo(String name, String aprovider, String atoken, int status) {
        accountName=name;
        provider=aprovider;
        token=atoken;
        bindStatus = status;
    }
    
    public String getProvider() {
        return provider;
    }
    
    public String getAccountName() {
        return accountName;
    }
    
    public String getToken() {
        return token;
    }
    
    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String toJSON() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("provider", provider);
        jsonObj.put("account", accountName);
        jsonObj.put("token", token);
        jsonObj.put("status", bindStatus);
        return jsonObj.toString();
    }
    
    /**
     * Overwrites every field from the string. Missing text keys become empty strings through
     * optString. A missing status makes getInt throw JSONException, and by then the three text
     * fields have already been replaced.
     */
    public void fromJSON(String jsonStr) throws JSONException {
        JSONObject jsonObj = new JSONObject(jsonStr);
        provider = jsonObj.optString("provider");
        accountName = jsonObj.optString("account");
        token = jsonObj.optString("token");
        bindStatus = jsonObj.getInt("status");
    }
}
