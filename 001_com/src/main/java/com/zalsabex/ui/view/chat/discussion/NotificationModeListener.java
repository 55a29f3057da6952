/*
 * Maps a spinner position to a notification mode on the discussion's group config. It records the
 * matching message string as the view's pending state, updates the view, moves the spinner, then
 * saves the config. Position 0 stores mode 1, position 1 stores mode 3, and position 2 stores mode
 * 2.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ItemSelectListener;

final class NotificationModeListener
    implements ItemSelectListener {

    final BTDiscussionConfigView configView;

    NotificationModeListener(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onItemSelected(int position) {
        BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getGroupConfig(configView.discussion.getDiscussionIdValue());
        switch(position) {
        // Any other position leaves the config unchanged, but still reaches the spinner selection
        // and the save below.
        default:
            break;

        case 0:
            config.notificationMode = 1;
            configView.pendingState = R.string.hud_notification_on;
            // Only the "on" choice shows a toast here.
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_notification_on);
            configView.applyNotificationChange(true);
            break;

        case 1:
            config.notificationMode = 3;
            configView.pendingState = R.string.hud_notification_group_silent;
            configView.applyNotificationChange(true);
            break;

        case 2:
            config.notificationMode = 2;
            configView.pendingState = R.string.hud_notification_off;
            // Only the "off" choice passes false to applyNotificationChange.
            configView.applyNotificationChange(false);
            break;
        }
        // Runs for every position, so the spinner always shows the value that was picked, even an
        // unmapped one.
        configView.notificationSpinner.setSelection(position);
        BBSettingsConfigManager.getInstance().saveGroupConfig(configView.discussion.getDiscussionIdValue(), config);
    }
}
