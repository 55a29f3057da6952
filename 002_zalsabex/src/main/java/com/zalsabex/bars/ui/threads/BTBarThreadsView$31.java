package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.CheckInEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.widgets.BTBarCheckInSuccessPopup;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.NetworkEvent2;
import com.veltenex.util.ResourceHelper;

/**
 * Shows the check-in result and always restores the button through updateCheckInUI.
 */
class BTBarThreadsView$31 extends BTBarEventUISubscriber
{
	final BTBarThreadsView this$0;

	BTBarThreadsView$31(BTBarThreadsView threadView, BTBarSubscriberCommon.OnEventType onEventType) {
		super(onEventType);
		this$0 = threadView;
	}

	@Override
	public void onNetworkEvent(NetworkEvent2 event) {
		if ((event.isSuccess()) && ((event instanceof CheckInEvent))) {
			CheckInEvent receiveEvent = (CheckInEvent) event;
			if (this$0.mShowView == true) 
			{
				int[] xy = new int[2];
				this$0.mCheckInButton.getLocationOnScreen(xy);
				// Centres the popup over the button horizontally and places it one button height
				// above it.
				int x = (xy[0] - ResourceHelper.getScreenWidth() / 2 + this$0.mCheckInButton
						.getWidth() / 2);
				int y = (xy[1] - this$0.mCheckInButton.getHeight());
				this$0.mCheckInSuccessPopup = new BTBarCheckInSuccessPopup(
						this$0.getContext(), receiveEvent.score);
				this$0.mCheckInSuccessPopup.show(this$0.mCheckInButton, x, y);
			}
			this$0.updateCheckInUI();
		} else if (event.mResultCode == 2) {
			HudToast.show(ResourceHelper.getString(R.string.bt_bar_already_checked_in));
			this$0.updateCheckInUI();
		} else {
			HudToast.show(R.string.bt_bar_error_check_in_failure);
			this$0.updateCheckInUI();
		}
	}
}
