/*
 * Click handler on the Me tab that opens BTBarHiddenFunctionActivity through the view's
 * startActivity.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.bars.ui.hiddenfunction.BTBarHiddenFunctionActivity;

final class BarDebugClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	BarDebugClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		settingMeView.startActivity(BTBarHiddenFunctionActivity.class);
	}

}
