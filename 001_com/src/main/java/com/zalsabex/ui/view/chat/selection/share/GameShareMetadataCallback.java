/*
 * Receives link metadata for GameShareHandler and copies title, desc and pic into its preview
 * fields. On success and on error alike it hides the loading indicator and posts timeoutRunnable,
 * which cancels the pending timeout and stores the game link item.
 */
package com.zalsabex.ui.view.chat.selection.share;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.loop.MainThread;
import com.veltenex.download.JsonCallback;
import com.veltenex.util.AppLog;

final class GameShareMetadataCallback extends JsonCallback
{
    private String requestUrl;

    final GameShareHandler owner;

    GameShareMetadataCallback(GameShareHandler owner, String requestUrl)
    {
        this.owner = owner;
        this.requestUrl = requestUrl;
    }

    @Override
    protected final void onJSonObject(JSONObject response) throws JSONException
    {
        owner.title = response.getString("title");
        owner.description = response.getString("desc");
        // Unlike the other metadata callbacks, it reads no type field. A missing key throws from
        // getString before the loading indicator is hidden.
        owner.imageUrl = response.getString("pic");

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
