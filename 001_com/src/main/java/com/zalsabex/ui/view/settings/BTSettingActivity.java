/*
 * Activity whose screen is a BTSettingView, set as content after the superclass finishes its UI
 * build.
 */
package com.zalsabex.ui.view.settings;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingActivity extends BBBaseActionActivity {
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		setContentView(new BTSettingView(this));
	}
	
}
