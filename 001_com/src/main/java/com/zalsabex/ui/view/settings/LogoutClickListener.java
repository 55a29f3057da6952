/*
 * Logout button handler for BTSettingView. When pw_option is set, it asks for confirmation in a
 * centred popup whose callback is created once and cached on the view. Otherwise it opens
 * BTLinkPasswordActivity instead.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PasswordManager;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class LogoutClickListener implements View.OnClickListener {

    final BTSettingView settingView;

    LogoutClickListener(BTSettingView view) {
        settingView = view;
    }

    @Override
    public final void onClick(View view) {
        if (PasswordManager.getInstance()._getBoolean("pw_option", false)) {
            ConfirmPopup popup = new ConfirmPopup(settingView.getContext(), ResourceHelper.getString(R.string.label_logout_info));
            // Cached on the view so repeated taps reuse one callback.
            if (settingView.logoutCallback == null) {
                settingView.logoutCallback = new LogoutConfirmCallback(this);
            }
            popup.setCallback(settingView.logoutCallback);
            popup.showAtCenter(settingView.m_contentView);
        } else {
            settingView.startActivity(BTLinkPasswordActivity.class);
        }
    }
}
