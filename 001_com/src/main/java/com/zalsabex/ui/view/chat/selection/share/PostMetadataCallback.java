/*
 * Receives link metadata for ExternalPostToBuzzHandler and fills its title, description, image URL
 * and video flag from the title, desc, pic and type keys. Success and error both hide the loading
 * indicator and post PostTimeoutRunnable, so the preview is stored and the view refreshed either
 * way.
 */
package com.zalsabex.ui.view.chat.selection.share;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.loop.MainThread;
import com.veltenex.download.JsonCallback;
import com.veltenex.util.AppLog;

final class PostMetadataCallback extends JsonCallback
{
    private String requestUrl;

    final ExternalPostToBuzzHandler owner;

    PostMetadataCallback(ExternalPostToBuzzHandler owner, String requestUrl)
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
        // isVideo is set only when type equals video exactly. A missing key throws from getString
        // before the steps below run.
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
