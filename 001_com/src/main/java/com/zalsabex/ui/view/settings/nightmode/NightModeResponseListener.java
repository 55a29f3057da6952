/*
 * Completes a night-mode save when the request acknowledgement equals the view's current
 * RequestId. It hides the progress display, cancels the timeout and writes the settings to
 * preferences. It then shows a saved toast and posts a system-notification-changed event.
 */
package com.zalsabex.ui.view.settings.nightmode;

import com.zalsabex.app.mm.R;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.util.ResourceHelper;

final class NightModeResponseListener implements Listener {
    @Override
    public final void fire(Object eventData) {
        // Events for other requests, and any event before the first submit, are ignored.
        if (this.owner.saveRequest == null || !this.owner.saveRequest.equals(eventData))
            return;

        this.owner._hideOp();
        this.owner.timeoutTimer.cancel();
        this.owner.settings.save();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_configuration_saved));
        ChatEvents.getInstance().getSystemNotificationChanged().post(null);
        NotificationPrefs.getInstance().isDoNotDisturbActive();
    }
    
    NightModeResponseListener(BTSettingNightModeView owner) {
        this.owner = owner;
    }
    
    private final BTSettingNightModeView owner;
}
