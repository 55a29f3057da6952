/*
 * Click handler for the about screen's home action; it ends the activity hosting the given view.
 */
package com.zalsabex.ui.view.settings.about;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final BTSettingAboutView view;
	
	FinishClickListener(BTSettingAboutView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.finishActivity();
	}

}
