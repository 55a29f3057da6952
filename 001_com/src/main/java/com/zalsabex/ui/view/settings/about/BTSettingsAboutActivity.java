/*
 * Hosts the about screen: once the base UI is built, it creates the about view and makes it the
 * whole content view.
 */
package com.zalsabex.ui.view.settings.about;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingsAboutActivity extends BBBaseActionActivity {

	BTSettingAboutView aboutView;

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		aboutView = new BTSettingAboutView(this);
		setContentView(aboutView);
	}
	
}
