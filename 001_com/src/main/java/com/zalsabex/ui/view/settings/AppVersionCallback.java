/*
 * Handles the JSON reply to the update check started from SettingItemClickListener. Both outcomes
 * first hide the progress indicator that was shown before the request. A version above 359 reads
 * the download details and posts ApkUpdateRunnable to the main thread. Otherwise, or on a network
 * error, a toast is shown.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.download.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AppVersionCallback extends JsonCallback {

    final BTSettingView settingView;

    AppVersionCallback(BTSettingView view) {
        settingView = view;
    }

    @Override
    protected final void onJSonObject(JSONObject object) throws JSONException {
        settingView._hideOp();
        int appVersion = object.getInt("app_version");
        if (appVersion <= 359) {
            ToastManager.getInstance().showToastRes(R.string.label_your_app_up_to_date);
        } else {
            // If any of these keys is missing, getString or getInt throws JSONException and no
            // prompt is posted.
            String appUrl = object.getString("app_url");
            String appName = object.getString("app_name");
            String appSignature = object.getString("app_sig");
            int fileSize = object.getInt("file_size");
            MainThread.getInstance().post(new ApkUpdateRunnable(this, fileSize, appVersion, appUrl, appName, appSignature));
        }
    }

    @Override
    public final void onError(int errorCode) {
        super.onError(errorCode);
        settingView._hideOp();
        ToastManager.getInstance().showToastRes(R.string.hud_error_network);
    }

}
