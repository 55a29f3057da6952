/*
 * Click listener that opens BTSettingQRActivity through the profile view's startActivity,
 * whichever view was clicked.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.ui.view.settings.qrcode.BTSettingQRActivity;

final class QrClickListener implements View.OnClickListener {
    QrClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.startActivity(BTSettingQRActivity.class);
    }
    final BTSettingProfileView profileView;
}
