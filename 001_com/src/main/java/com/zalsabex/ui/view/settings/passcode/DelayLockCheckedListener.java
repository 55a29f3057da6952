/*
 * Handles the delay-lock toggle by inverting the five-minute lock setting held in PasscodeManager.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.media.PasscodeManager;

final class DelayLockCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPasscodeLockView lockView;

	DelayLockCheckedListener(BTSettingPasscodeLockView view)
	{
		lockView = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean b)
	{
		// The checked flag b is not read; the stored setting is flipped from its current value
		// instead.
		PasscodeManager pm = PasscodeManager.getInstance();
		if(pm.isLockAfterFiveMins()){
			pm.disableLockAfterFiveMins();
		}else{
			pm.enableLockAfterFiveMins();
		}
	}
}
