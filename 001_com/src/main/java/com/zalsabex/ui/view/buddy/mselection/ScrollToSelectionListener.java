/*
 * Scrolls the owner's ListView so the row at the posted position sits at the top; the event value
 * must be an Integer, and negative positions are ignored.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.widget.ListView;

import com.veltenex.event.Listener;

final class ScrollToSelectionListener implements Listener {
	final MultiSelectBuddyList owner;

	ScrollToSelectionListener(final MultiSelectBuddyList this_) {
		this.owner = this_;
	}

	@Override
	public final void fire(final Object filter) {
	    Integer index =  (Integer) filter;
	    if (index >= 0) {
	        ListView listView = owner._getAttachedView();
	        listView.setSelectionFromTop(index, 0);
	    }
	}
}
