/*
 * Toggles the posted user id in the host's selectedIds, then posts a buddy list update carrying
 * that id.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.event.Listener;
import com.veltenex.core.event.BuddyUiEvents;

final class SelectedIdToggleListener implements Listener {
	final MultiSelectBuddyHost host;

	SelectedIdToggleListener(final MultiSelectBuddyHost this_) {
		this.host = this_;
	}

	@Override
	public final void fire(final Object filter) {
		int id = ((Integer) filter).intValue();
		if (host.selectedIds.contains(id)) {
			// The cast makes remove drop the value, not the entry at that index.
			host.selectedIds.remove((Integer) id);
		} else {
			host.selectedIds.add(id);
		}
		BuddyUiEvents.getInstance().getBuddyListUpdate().post(Integer.valueOf(id));
	}
}
