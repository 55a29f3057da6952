/*
 * Handles the result of the recommended-list download started by PaRecommendManager.load. On
 * success it reads the JSON array for the user's region and appends each integer to the manager's
 * recommendedIds. It then posts PaRecommendRefreshTask to the main thread so listeners are told
 * the list arrived. On a download error it does the same with the JSON bundled as a raw resource.
 */
package com.zalsabex.contact;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.ResourceLoader;
import com.veltenex.download.JsonCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.util.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PaRecommendCallback extends JsonCallback {
    @Override
    protected final void onJSonObject(JSONObject json) {
        try {
            // The key is the region that PhoneNumberHelper derives from the account, with "SG"
            // passed as the second argument.
            JSONArray jsonArray = json.getJSONArray(PhoneNumberHelper.regionForCode(
                MyUserInfoManager.getInstance().getAccount(), "SG"));
            for (int i = 0; i < jsonArray.length(); i++)
                this.manager.recommendedIds.add(jsonArray.getInt(i));
            MainThread.getInstance().post(new PaRecommendRefreshTask(this.manager));
        } catch (JSONException ex) {
            // If the key is missing or an entry is not an int, the exception is logged. Ids added
            // before the failure stay in the list, and no refresh event is posted.
            AppLog.logException(ex);
        }
    }

    @Override
    public final void onError(int statusCode) {
        super.onError(statusCode);
        // Load from default
        JSONObject json = ResourceLoader.loadJsonObject(R.raw.pa_recommend_listv2);
        try {
            JSONArray jsonArray = json.getJSONArray(PhoneNumberHelper.regionForCode(
                MyUserInfoManager.getInstance().getAccount(), "SG"));
            for (int i = 0; i < jsonArray.length(); i++)
                this.manager.recommendedIds.add(jsonArray.getInt(i));
            MainThread.getInstance().post(new PaRecommendRefreshTask(this.manager));
        } catch (JSONException ex) {
            AppLog.logException(ex);
        }
    }

    PaRecommendCallback(PaRecommendManager manager) {
        this.manager = manager;
    }

    final PaRecommendManager manager;
}
