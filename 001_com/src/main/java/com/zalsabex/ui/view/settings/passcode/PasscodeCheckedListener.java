/*
 * Handles the passcode toggle. With a passcode set, it clears the passcode, hides the dependent
 * rows and sends an "off" report; without one, it opens passcode entry.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.veltenex.util.ReportScheduler;

final class PasscodeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPasscodeLockView lockView;

	PasscodeCheckedListener(BTSettingPasscodeLockView view)
	{
		lockView = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean b)
	{
		PasscodeManager pm = PasscodeManager.getInstance();
		// The toggle's new state b is not read; the branch depends only on whether a passcode
		// currently exists.
		if(pm.isPasscodeSet()){
			pm.clearPasscode();
			lockView.showOnlyPasscodeCheckbox();
			ReportScheduler.sendReport(lockView.getActivity(), "off", "passcode_update");//turned off
		}else{
			BTPasscodeActivity.launch(lockView.getActivity());
		}
	}
}
