/*
 * Applies a notification choice picked from a list to the user's chat config. It sets the mode,
 * toggles the view's notification state and shows a matching toast. It then syncs the spinner and
 * saves the config through BBSettingsConfigManager.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.util.ResourceHelper;

final class NotificationModeSelectListener implements ItemSelectListener {
    final BTBuddyChatConfigView configView;

    NotificationModeSelectListener(BTBuddyChatConfigView view) {
        this.configView = view;
    }

    @Override // com.veltenex.ui.control.ItemSelectCallback
    public final void onItemSelected(int position) {
        BBUserChatConfigInfo userConfig = BBSettingsConfigManager.getInstance().getUserConfig(this.configView.userId);
        // Positions map to modes as 0 to 1 (on), 1 to 3 (silent) and 2 to 2 (off), and only
        // position 2 disables notifications in the view. Any other position leaves the mode and
        // view state unchanged and shows no toast.
        switch (position) {
            case 0:
                userConfig.notificationMode = 1;
                this.configView.setNotificationEnabled(true);
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_notification_user_on));
                break;
            case 1:
                userConfig.notificationMode = 3;
                this.configView.setNotificationEnabled(true);
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_notification_user_silent));
                break;
            case 2:
                userConfig.notificationMode = 2;
                this.configView.setNotificationEnabled(false);
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_notification_user_off));
                break;
        }
        // The spinner sync and the save run for every position, including unmatched ones.
        this.configView.notificationSpinner.setSelection(position);
        BBSettingsConfigManager.getInstance().saveUserConfig(this.configView.userId, userConfig);
    }
}
