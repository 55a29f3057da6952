/*
 * Shows the about screen. It sets the caption and fills a text field with the installed version
 * name, read from the package manager, followed by a fixed number in parentheses. The home action
 * closes the screen through FinishClickListener.
 */
package com.zalsabex.ui.view.settings.about;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingAboutView extends BBBaseActionView{

	public BTSettingAboutView(Context context) {
		super(context);
		m_actionBar.setHomeAction(new FinishClickListener(this));
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_about;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceHelper.getString(R.string.title_about));
		try {
			// Any failure here, such as the package not being found, is only logged, and the
			// version field keeps whatever the layout gave it.
			String command = String.format("ZalsaBex %1$s (%2$d)", AppInitializer.getApplication().getPackageManager().getPackageInfo(AppConfig.packageName, 0).versionName, 359);
			ViewHelper.setText2(this, R.id.zalsabex_version, command);
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
