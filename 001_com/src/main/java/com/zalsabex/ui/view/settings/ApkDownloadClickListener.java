/*
 * Confirm-button handler for the update prompt. It passes the version, URL, name and signature
 * from the server reply to BTAppUpdateService, reports the click, and then dismisses the dialog.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.ReportScheduler;

final class ApkDownloadClickListener implements View.OnClickListener {

    final int appVersion;
    final String appUrl;
    final String appName;
    final String appSignature;
    final BTSettingView settingView;
    final ModalPopup dialog;

    ApkDownloadClickListener(BTSettingView view, int appVersion, String appUrl, String appName, String appSignature, ModalPopup dialog) {
        settingView = view;
        this.appVersion = appVersion;
        this.appUrl = appUrl;
        this.appName = appName;
        this.appSignature = appSignature;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BTAppUpdateService.scheduleUpdate(AppInitializer.getApplication(), this.appVersion, this.appUrl,
                this.appName, this.appSignature, true);
        ReportScheduler.sendReport(settingView.getActivity(), "user_click", "app_update_download_clicked");
        // The dialog is dismissed last, after the update has been scheduled and the click
        // reported.
        dialog.dismiss();
    }

}
