/*
 * Receives the reply to one SetBarStatsRequest and keeps the value that was sent, so a failed
 * request can undo the switch.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ViewHelper;

final class BarStatsResultListener extends MainThreadSubscriber {
	final BarStatsCheckedListener outer;
	final boolean enabled;
	
	BarStatsResultListener(BarStatsCheckedListener b, boolean isChecked) {
		super();
		this.outer = b;
		this.enabled = isChecked;
	}

	@Override
	public final void onEvent(BusEvent arg) {
		// A null event counts as failure and resets the switch to !enabled; for example, a failed
		// attempt to turn stats on leaves the switch off.
		if (arg == null) {
			ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
			ViewHelper.setChecked2(outer.view, R.id.switch_bar_stats, !enabled);
		} else {
			ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
		}
	}
}
