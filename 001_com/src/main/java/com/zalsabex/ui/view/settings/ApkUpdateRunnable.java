/*
 * Builds and shows the new-version prompt on the main thread; AppVersionCallback posts it there
 * once the server reports a newer version. It inflates the alert layout and fills in the size
 * hint. It then wraps the layout in a ModalPopup and wires the confirm and cancel buttons to
 * listeners that hold that same popup, so either button can dismiss it.
 */
package com.zalsabex.ui.view.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class ApkUpdateRunnable implements Runnable {

    final int fileSize;
    final int appVersion;
    final String appUrl;
    final String appName;
    final String appSignature;
    final AppVersionCallback callback;

    ApkUpdateRunnable(AppVersionCallback callback, int fileSize, int appVersion, String appUrl, String appName, String appSignature) {
        this.callback = callback;
        this.fileSize = fileSize;
        this.appVersion = appVersion;
        this.appUrl = appUrl;
        this.appName = appName;
        this.appSignature = appSignature;
    }

    @Override
    public final void run() {
        // Both the inflater and the popup come from the settings view's activity.
        LayoutInflater inflater = callback.settingView.getActivity().getLayoutInflater();
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.app_update_alert, null, true);
        ((TextView) group.findViewById(R.id.bt_update_apk_hint)).setText(ResourceHelper.getFormattedString(R.string.label_new_version_available_confirm, fileSize / 1e6f));
        ModalPopup dialog = new ModalPopup(callback.settingView.getActivity(), group);
        ViewHelper.setOnClick(group, R.id.bt_download_confirm_btn, new ApkDownloadClickListener(callback.settingView, appVersion, appUrl, appName, appSignature, dialog));
        ViewHelper.setOnClick(group, R.id.bt_download_cancel_btn, new ApkCancelClickListener(callback.settingView, dialog));
        dialog.show();
    }

}
