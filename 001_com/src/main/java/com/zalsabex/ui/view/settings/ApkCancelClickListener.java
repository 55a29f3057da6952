/*
 * Cancel-button handler for the update prompt built in ApkUpdateRunnable; it only dismisses the
 * dialog and starts no download.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

final class ApkCancelClickListener implements View.OnClickListener {

    final BTSettingView settingView;
    final ModalPopup dialog;

    ApkCancelClickListener(BTSettingView view, ModalPopup loadingDialog) {
        settingView = view;
        dialog = loadingDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
