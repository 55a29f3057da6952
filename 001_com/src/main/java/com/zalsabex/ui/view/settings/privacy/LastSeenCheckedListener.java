/*
 * Sends the last-seen setting to the server and shows an overlay until PrivacyEventListener or the
 * submit timer takes it down.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;

final class LastSeenCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPrivacyView view;
	
	LastSeenCheckedListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
		if (TcpManager.getInstance().isConnected()) {
			// The new id replaces any earlier one, so only the latest request's result is matched.
			view.lastSeenRequest = new RequestId();
			RequestSender.getInstance().setLastSeenSetting(view.lastSeenRequest, isChecked);
			view._displayOp("", false);
			view.submitTimer.start();
		} else {
			// When offline, the switch is reset from the stored state instead of keeping the
			// tapped value.
			b.setChecked(BTSettingPrivacyView.isLastSeenDisabled());
			ToastManager.getInstance().showToastRes(R.string.hud_error_network);
		}
	}
}
