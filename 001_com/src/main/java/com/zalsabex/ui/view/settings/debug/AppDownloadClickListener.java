package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.veltenex.app.AppConfig;
import com.veltenex.service.BTAppUpdateService;

/**
 * Starts a test app update using a fixed package path on the content server, file name and MD5 checksum.
 */
final class AppDownloadClickListener implements View.OnClickListener {
    // View reference
    final BTSettingDebugView view;

    AppDownloadClickListener(BTSettingDebugView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        String url = AppConfig.cdnHost + "client/android/apk/app_2_0_3_320_google_play.apk";
        String name = "zalsabex_v320.apk";
        String md5 = "b7d10792cec092b84e727dac247bcc8d";
        // The update is scheduled 1000 after the click.
        BTAppUpdateService.scheduleUpdate(view.getActivity(), 1000, url, name, md5, true);
    }
};
