/*
 * Applies a whisper-timer wheel change. The item index plus one becomes the whisper seconds, which
 * are stored on the chat view, saved in the global chat config and shown on both timer labels.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.ui.control.wheel.WheelChangedListener;
import com.veltenex.ui.control.wheel.WheelView;
import com.veltenex.util.ResourceHelper;

final class WhisperTimerWheelListener implements WheelChangedListener {
    private final ChatInputPanel panel;

    WhisperTimerWheelListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onWheelChanged(WheelView wheel) {
        int value = wheel.getCurrentItem();
        // Index 0 means 1 second, so only that index gets the singular label.
        if (value == 0) {
            wheel.setLabel(ResourceHelper.getString(R.string.label_second_long));
        } else {
            wheel.setLabel(ResourceHelper.getString(R.string.label_seconds_long));
        }

        // Example: item 9 gives 10 seconds.
        this.panel.chatView.whisperSeconds = (value + 1);
        // The global config object is changed in place and then saved, so the new value is stored
        // as well as shown.
        BBUserChatConfigInfo chatConfigInfo = BBSettingsConfigManager.getInstance().getGlobalChatConfig();
        chatConfigInfo.whisperSeconds = this.panel.chatView.whisperSeconds;
        BBSettingsConfigManager.getInstance().saveGlobalConfiguration(chatConfigInfo);
        this.panel.whisperTimerView.setText("" + this.panel.chatView.whisperSeconds);
        this.panel.voiceWhisperTimerView.setText("" + this.panel.chatView.whisperSeconds);
    }
}
