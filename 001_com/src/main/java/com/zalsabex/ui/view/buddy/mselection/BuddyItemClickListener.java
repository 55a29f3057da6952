/*
 * Turns a tap on a buddy row into a checkbox toggle: when the tapped entry reports view type 1, as
 * SelectableBuddyItem does, and the row is a contact item view, its reset() flips the check state.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;

final class BuddyItemClickListener implements AdapterView.OnItemClickListener {
	final MultiSelectBuddyList owner;

	BuddyItemClickListener(final MultiSelectBuddyList this_) {
		this.owner = this_;
	}

	@Override
	public final void onItemClick(final AdapterView<?> list, final View item, final int position, final long id) {
	    if ((owner.host != null) && (owner.host.getItem(position).getItemViewType() == 1) && (item instanceof BTContactBaseItemUIView)) {
	        ((BTContactBaseItemUIView) item).reset();
	    }
	}
}
