/*
 * Opens the match popup for a selected item when a bus event carries an IndexedSelection.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.IndexedSelection;

final class FlipDataEventListener extends MainThreadSubscriber {

    final BTBuddyFlipView flipView;

    FlipDataEventListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }

    @Override
    public final void onEvent(BusEvent event) {
	if (event != null) {
	    // only handle a single-selection event
	    IndexedSelection data = (IndexedSelection) (event.data);
	    // The popup needs an attached activity, a selectedCount equal to MODE_SINGLE, exactly one
	    // index, and at least one handled user; any other event is dropped.
	    if (flipView.getActivity()!=null && 
		data.selectedCount == IndexedSelection.MODE_SINGLE
		    && data.indices.size() == 1 && !flipView.handledUserIds.isEmpty()) {
		int index = data.indices.get(0);
		flipView.showMatchPopup(index);
	    }
	}
    }
}
