/*
 * Shared row click handler for BTSettingView that reads the SettingItem stored as the clicked
 * view's tag. The check-update row shows progress, downloads the update JSON into
 * apkUpdateCallback and reports the click; any other row starts its activity class.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.ReportScheduler;

final class SettingItemClickListener implements View.OnClickListener {

    final BTSettingView settingView;

    SettingItemClickListener(BTSettingView view) {
        settingView = view;
    }

    @Override
    public final void onClick(View view) {
        // Views whose tag is not a SettingItem are ignored.
        if (view.getTag() == null || !(view.getTag() instanceof SettingItem)) {
            return;
        }

        SettingItem item = (SettingItem) view.getTag();
        if (item.getTitleResId() == R.string.label_check_update) {
            // AppVersionCallback hides this progress indicator when the reply or an error arrives.
            settingView._displayOp("", true);
            AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/android/messenger/apk_update_mm.json", "apk_update", settingView.apkUpdateCallback);
            ReportScheduler.sendReport(settingView.getActivity(), "user_click", "app_update_setting_clicked");
        } else {
            settingView.startActivity(item.getActivityClass());
        }
    }

}
