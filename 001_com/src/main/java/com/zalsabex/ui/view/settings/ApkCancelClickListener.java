package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.ui.control.LoadingDialog2;

/**
 * Closes the update dialog without downloading.
 */
final class ApkCancelClickListener implements View.OnClickListener {

    final BTSettingView settingView;
    final LoadingDialog2 dialog;

    ApkCancelClickListener(BTSettingView view, LoadingDialog2 loadingDialog) {
        settingView = view;
        dialog = loadingDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
