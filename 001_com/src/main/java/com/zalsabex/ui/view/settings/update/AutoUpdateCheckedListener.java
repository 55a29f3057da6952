/*
 * Writes the switch's new state to the "auto_update" UI preference each time it toggles, then
 * shows a configuration-saved toast; AutoUpdateSettingView attaches it to the auto-update switch.
 */
package com.zalsabex.ui.view.settings.update;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.ToastManager;

final class AutoUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final AutoUpdateSettingView autoUpdateView;

  AutoUpdateCheckedListener(AutoUpdateSettingView autoupdateview) {
    autoUpdateView = autoupdateview;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    UiPrefs.getInstance()._setBoolean("auto_update", isChecked);
    ToastManager.getInstance().showToastWithLogRes(R.string.label_configuration_saved);
  }
}
