/*
 * Opens the passcode entry screen from the lock view's activity when the change-passcode row is
 * clicked.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.view.View;

import com.veltenex.ui.view.passcode.BTPasscodeActivity;

final class PasscodeClickListener implements View.OnClickListener {
	final BTSettingPasscodeLockView lockView;

	PasscodeClickListener(BTSettingPasscodeLockView view)
	{
		lockView = view;
	}

	@Override
	public final void onClick(View v)
	{
		BTPasscodeActivity.launch(lockView.getActivity());
	}
}
