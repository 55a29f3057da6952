package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$BarRemovedSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$BarRemovedSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent data) {
		if (data instanceof IDEvent) {
			IDEvent event = (IDEvent) data;
			if (event.mBarId == threadsView.mBarId) {
				// While the view is showing, the user sees the deletion warning, which closes the
				// activity; otherwise the activity finishes right away.
				if (threadsView.mShowView) {
					BTBarDeletedWarningBox box = new BTBarDeletedWarningBox(
							threadsView.getActivity(), 
							16, 
							true);
					box.show();
				} else {
					threadsView.finishActivity();
				}
			}
		}
	}
	
}
