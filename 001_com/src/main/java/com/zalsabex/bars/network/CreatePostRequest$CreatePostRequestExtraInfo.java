/*
 * Holds the extra data kept with a create-post request (bar id, thread id and optional share info)
 * and converts it to and from a JSON string. toJson always writes bar_id and thread_id, and writes
 * create_post_to_buzz only when share info is present. The string constructor reverses this, so a
 * null share info comes back as null after a round trip.
 */
package com.zalsabex.bars.network;

import android.text.TextUtils;

import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePostRequest$CreatePostRequestExtraInfo
{
    private int mBarId;
    private long mThreadId;

    private static final String KEY_BAR_ID = "bar_id";
    private static final String KEY_THREAD_ID = "thread_id";
    private static final String KEY_CREATE_POST_TO_BUZZ = "create_post_to_buzz";

    private ForumShareInfo mBuzzShareForumInfo;

    public CreatePostRequest$CreatePostRequestExtraInfo(int barId, long threadId, ForumShareInfo shareInfo)
    {
        mBarId = barId;
        mThreadId = threadId;
        mBuzzShareForumInfo = shareInfo;
    }

    public String toJson()
    {
        // This empty string is returned unchanged if building the JSON fails; the error is only
        // logged.
        String jsonStr = "";
        try
        {
            JSONObject jObj = new JSONObject();

            jObj.put(KEY_BAR_ID, mBarId);
            jObj.put(KEY_THREAD_ID, mThreadId);
            if (mBuzzShareForumInfo != null)
            {
                jObj.put(KEY_CREATE_POST_TO_BUZZ, mBuzzShareForumInfo.toTransferString());
            }

            jsonStr = jObj.toString();
        }
        catch (JSONException e)
        {
            Logger.error(e);
        }

        return jsonStr;
    }

    public CreatePostRequest$CreatePostRequestExtraInfo(String jsonStr) throws JSONException
    {
        JSONObject jObj = new JSONObject(jsonStr);
        // getInt and getLong throw JSONException when a key is missing or not numeric, so both ids
        // are required. optString yields an empty string for an absent share key, which skips the
        // share info.
        mBarId = jObj.getInt(KEY_BAR_ID);
        mThreadId = jObj.getLong(KEY_THREAD_ID);
        String buzzForumInfoStr = jObj.optString(KEY_CREATE_POST_TO_BUZZ);
        if (!TextUtils.isEmpty(buzzForumInfoStr))
        {
            mBuzzShareForumInfo = new ForumShareInfo();
            mBuzzShareForumInfo.fromTransferString(buzzForumInfoStr);
        }
    }

    public ForumShareInfo getBuzzShareForumInfo()
    {
        return mBuzzShareForumInfo;
    }
}
