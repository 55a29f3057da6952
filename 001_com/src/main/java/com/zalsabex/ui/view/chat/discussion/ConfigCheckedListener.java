/*
 * Passes each change of the do-not-disturb switch straight to the config view's
 * applyNotificationChange with the new checked state.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.widget.CompoundButton;

final class ConfigCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final BTDiscussionConfigView configView;
	
	ConfigCheckedListener(BTDiscussionConfigView param) {
		configView = param;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton dontDisturbButton, boolean isChecked) {
		configView.applyNotificationChange(isChecked);
	}
}
