/*
 * Sends the new bar stats choice to the server when the switch flips; BarStatsResultListener
 * handles the reply.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.network.SetBarStatsRequest;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ViewHelper;

final class BarStatsCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPrivacyView view;
	
	BarStatsCheckedListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
		if (TcpManager.getInstance().isConnected()) {
			new SetBarStatsRequest(isChecked, new BarStatsResultListener(this, isChecked)).start();
		} else {
			ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
			ViewHelper.setChecked2(view, R.id.switch_bar_stats, !isChecked);
		}
	}
}
