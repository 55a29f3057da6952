/*
 * Stores a chosen font size in the global chat config, reselects it in the spinner and shows a
 * saved toast.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ItemSelectListener;

final class FontSizeSelectedListener implements ItemSelectListener {
    final BTSettingPreferenceView settingsView;

    FontSizeSelectedListener(BTSettingPreferenceView view)
    {
        settingsView = view;
    }

    @Override
    public final void onItemSelected(int option)
    {
        // Reads the shared global config, changes only fontOption and saves the whole object back.
        // The option is the spinner index, from 0 for small to 2 for large.
        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getGlobalChatConfig();
        chatConfig.fontOption = option;
        BBSettingsConfigManager.getInstance().saveGlobalConfiguration(chatConfig);
        settingsView.fontSpinner.setSelection(option);
        ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
    }
}
