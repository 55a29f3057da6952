/*
 * Applies the server's bar stats setting to the switch once UserStatsRequest answers successfully;
 * failures and other events leave the switch as it was.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CheckBox;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class UserStatsEventListener extends MainThreadSubscriber {
	final BTSettingPrivacyView view;
	
	UserStatsEventListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onEvent(BusEvent arg) {
		if ((Object) arg instanceof NetworkEvent) {
			NetworkEvent event = (NetworkEvent) (Object) arg;
			if (event.isSuccess()) {
				boolean disabled = ((UserStats) event.data).isdisable;
				CheckBox cb = (CheckBox) view.findViewById(R.id.switch_bar_stats);
				if (cb != null) {
					// The listener is detached while the value is set, so loading it does not send
					// a SetBarStatsRequest, then reattached.
					cb.setOnCheckedChangeListener(null);
					// Checked means stats are disabled, following the isdisable field.
					cb.setChecked(disabled);
					cb.setOnCheckedChangeListener(view.statsSwitchListener);
				}
			}
		}
	}
}
