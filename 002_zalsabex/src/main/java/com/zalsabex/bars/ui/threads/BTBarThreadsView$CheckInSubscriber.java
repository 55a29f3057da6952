package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.CheckInEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.widgets.BTBarCheckInSuccessPopup;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.ResourceHelper;

/**
 * Shows the check-in result and always restores the button through updateCheckInUI.
 */
class BTBarThreadsView$CheckInSubscriber extends BTBarEventUISubscriber
{
	final BTBarThreadsView threadsView;

	BTBarThreadsView$CheckInSubscriber(BTBarThreadsView threadView, BTBarSubscriberCommon.OnEventType onEventType) {
		super(onEventType);
		threadsView = threadView;
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if ((event.isSuccess()) && ((event instanceof CheckInEvent))) {
			CheckInEvent receiveEvent = (CheckInEvent) event;
			if (threadsView.mShowView == true) 
			{
				int[] xy = new int[2];
				threadsView.mCheckInButton.getLocationOnScreen(xy);
				// Centres the popup over the button horizontally and places it one button height
				// above it.
				int x = (xy[0] - ResourceHelper.getScreenWidth() / 2 + threadsView.mCheckInButton
						.getWidth() / 2);
				int y = (xy[1] - threadsView.mCheckInButton.getHeight());
				threadsView.mCheckInSuccessPopup = new BTBarCheckInSuccessPopup(
						threadsView.getContext(), receiveEvent.score);
				threadsView.mCheckInSuccessPopup.show(threadsView.mCheckInButton, x, y);
			}
			threadsView.updateCheckInUI();
		} else if (event.mResultCode == 2) {
			HudToast.show(ResourceHelper.getString(R.string.bt_bar_already_checked_in));
			threadsView.updateCheckInUI();
		} else {
			HudToast.show(R.string.bt_bar_error_check_in_failure);
			threadsView.updateCheckInUI();
		}
	}
}
