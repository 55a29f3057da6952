package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$UpdateBarInfoSubscriber extends BTBarEventUISubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$UpdateBarInfoSubscriber(BTBarThreadsView view, BTBarSubscriberCommon.OnEventType eventType) {
		super(eventType);
		threadsView = view;
		
	}

	@Override
	public void onNetworkEvent(ResponseEvent busEvent) {
		// Failed events are ignored; a bar with no local record is also ignored.
		if (busEvent.isSuccess()) {
			DBBarInfo barinfo = DatabaseManager.getInstance().getBarInfoDao().get(threadsView.mBarId);
			if (barinfo != null) {
				// A deleted bar shows the warning box, code 16, and whether it closes the activity
				// is up to needFinishActivity(16); otherwise the UI is refreshed.
				if (barinfo.isDeleted()) {
					BTBarDeletedWarningBox box = new BTBarDeletedWarningBox(
							threadsView.getActivity(), 
							16,
							threadsView.needFinishActivity(16));
					box.show();
				} else {
					threadsView.updateUI();
				}
			}
		} 
	}
	
}
