/*
 * Handles picks from a group row's inline menu. The Integer position set in GroupChatCell.showMenu
 * is turned into an event that carries the discussion id of the item the cell holds at click time.
 */
package com.zalsabex.ui.view.contact.cell;

import com.zalsabex.ui.view.contact.item.GroupItem;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.control.menu.MenuCallback;
import com.veltenex.util.AppLog;

final class GroupChatMenuCallback implements MenuCallback {
	final GroupChatCell cell;

	GroupChatMenuCallback(GroupChatCell groupChatCell) {
		this.cell = groupChatCell;
	}

	@Override
	public final void onItemSelected(Object obj) {
		// obj must be a non-null Integer. A null throws on unboxing, and any other type throws
		// ClassCastException.
		int position = (Integer) obj;
		long groupId = ((GroupItem) this.cell.getData()).getGroup()
				.getDiscussionIdValue();
		AppLog.d("clicked %d discussion id %d", position, groupId);
		switch (position) {
		// Case values 1 and 2 mirror GroupChatCell's POS_CHAT and POS_INFO.
		case 1:
			ContactEvents.getInstance().getGroupChat().fire(groupId);
			break;
		case 2:
			ContactEvents.getInstance().getGroupInfo().fire(groupId);
			break;
		default:
			AppLog.error("Unexpected option %d code", position);
		}
	}
}
