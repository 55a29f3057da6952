/*
 * Shows the update settings screen. On init it sets the caption, then binds the auto-update switch
 * to the stored "auto_update" preference and attaches the listener that writes later changes back.
 */
package com.zalsabex.ui.view.settings.update;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UiPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class AutoUpdateSettingView extends BBBaseCloseActionView {
  public AutoUpdateSettingView(Context context) {
    super(context);
  }

  @Override
  protected final int _getContentViewId() {
    return R.layout.bt_setting_update;
  }

  public final void onViewInit() {
    super.onViewInit();
    setCaption(ResourceHelper.getString(R.string.label_change_update_setting));
    // Defaults to true when the preference has never been saved, so auto-update starts switched
    // on.
    ViewHelper.setCheckedWithListener(this, R.id.auto_update_switch_area, R.id.auto_update_switch, UiPrefs.getInstance()._getBoolean("auto_update", true), new AutoUpdateCheckedListener(this));
  }
}
