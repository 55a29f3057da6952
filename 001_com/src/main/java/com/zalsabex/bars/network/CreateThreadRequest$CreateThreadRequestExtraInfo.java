/*
 * Holds the extra data kept with a create-thread request (a bar id and a share flag) and converts
 * it to and from JSON. toJson always writes both keys. Reading requires bar_id and treats a
 * missing share flag as false.
 */
package com.zalsabex.bars.network;

import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateThreadRequest$CreateThreadRequestExtraInfo
{

    private int mBarId;
    /**
     * The field defaults to false, but every constructor assigns it.
     */
    private boolean mShareCreatedThreadToBuzz = false;
    private static final String KEY_BAR_ID = "bar_id";
    private static final String SHARE_CREATED_THREAD_TO_BUZZ = "share_created_thread_to_buzz";

    public CreateThreadRequest$CreateThreadRequestExtraInfo(int barId, boolean shareCreatedThreadToBuzz)
    {
        mBarId = barId;
        mShareCreatedThreadToBuzz = shareCreatedThreadToBuzz;
    }

    public CreateThreadRequest$CreateThreadRequestExtraInfo(String jsonStr) throws JSONException
    {
        // This throws JSONException on malformed text or a missing or non-numeric bar_id.
        JSONObject jObj = new JSONObject(jsonStr);
        mBarId = jObj.getInt(KEY_BAR_ID);
        mShareCreatedThreadToBuzz = jObj.optBoolean(SHARE_CREATED_THREAD_TO_BUZZ, false);
    }

    public String toJson()
    {
        // This empty string is returned if building the JSON fails; the error is only logged.
        String jsonStr = "";
        try
        {
            JSONObject jObj = new JSONObject();

            jObj.put(KEY_BAR_ID, mBarId);
            jObj.put(SHARE_CREATED_THREAD_TO_BUZZ, mShareCreatedThreadToBuzz);

            jsonStr = jObj.toString();
        }
        catch (JSONException e)
        {
            Logger.error(e);
        }

        return jsonStr;
    }

    public int getBarId()
    {
        return mBarId;
    }

    public boolean getShareCreatedThreadToBuzz()
    {
        return mShareCreatedThreadToBuzz;
    }
}
