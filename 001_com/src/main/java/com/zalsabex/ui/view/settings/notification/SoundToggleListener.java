/*
 * Saves the sound choice straight to NotificationPrefs and shows the saved toast at once. Unlike
 * the app and friend-request switches, it makes no server request and starts no timer.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    SoundToggleListener(BTSettingNotificationView owner) { this.owner = owner; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        NotificationPrefs.getInstance()._setBoolean("sound", checked);
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_configuration_saved));
    }

    private final BTSettingNotificationView owner;
}
