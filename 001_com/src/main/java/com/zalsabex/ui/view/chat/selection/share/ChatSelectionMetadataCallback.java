/*
 * Receives link metadata for ChatSelectionHandler and copies the title, desc, pic and type values
 * into its preview fields. On success and on error alike it hides the loading indicator and posts
 * timeoutRunnable, which stores the preview and cancels the pending timeout.
 */
package com.zalsabex.ui.view.chat.selection.share;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.loop.MainThread;
import com.veltenex.download.JsonCallback;
import com.veltenex.util.AppLog;

final class ChatSelectionMetadataCallback extends JsonCallback
{
    private String requestUrl;

    final ChatSelectionHandler owner;

    ChatSelectionMetadataCallback(ChatSelectionHandler owner, String requestUrl)
    {
        this.owner = owner;
        this.requestUrl = requestUrl;
    }

    @Override
    protected final void onJSonObject(JSONObject response) throws JSONException
    {
        owner.title = response.getString("title");
        owner.description = response.getString("desc");
        owner.imageUrl = response.getString("pic");
        // isVideo is true only when type equals video exactly. getString throws JSONException for
        // a missing key, leaving the fields set so far and skipping the steps below.
        owner.isVideo = response.getString("type").equals("video");

        owner.host.hideLoading();
        MainThread.getInstance().post(owner.timeoutRunnable);
    }

    @Override
    public final void onError(int errorCode)
    {
        AppLog.error("Json Error" + errorCode + "!!!!");
        owner.host.hideLoading();
        MainThread.getInstance().post(owner.timeoutRunnable);
    }
}
