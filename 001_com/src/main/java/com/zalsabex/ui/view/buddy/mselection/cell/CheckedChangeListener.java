/*
 * Passes checkbox changes of a buddy cell to its bound SelectableBuddyItem and posts a selection
 * update with the buddy's user id, which MultiSelectBuddyHost uses to toggle its selected ids.
 */
package com.zalsabex.ui.view.buddy.mselection.cell;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.core.event.BuddyUiEvents;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SelectableBuddyCell cell;

	CheckedChangeListener(final SelectableBuddyCell cell) {
		this.cell = cell;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		SelectableBuddyItem buddyItem = (SelectableBuddyItem) this.cell.getTag(R.id.TAG_CREATE_DISCUSSION);
		if (buddyItem != null) {
			buddyItem.setSelected(this.cell.checkBox.isChecked());
			BuddyItem item = (BuddyItem) buddyItem.getData();
			// onBindData sets cell.selected before setChecked, so checks made while binding post
			// nothing; only a real change does.
			if (cell.selected != isChecked) {
				BuddyUiEvents.getInstance().getBuddySelectionUpdate().post(Integer.valueOf(item.getBuddyInfo().getUserId()));
			}
			cell.selected = isChecked;
		}
	}
}
