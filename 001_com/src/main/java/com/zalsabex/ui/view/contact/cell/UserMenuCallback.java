/*
 * Handles picks from a user row's inline menu. It maps the Integer position set in
 * UserContactCell.showMenu to a buddy-chat or buddy-info event. That event carries the user id of
 * the item the cell holds at click time.
 */
package com.zalsabex.ui.view.contact.cell;

import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.control.menu.MenuCallback;
import com.veltenex.util.AppLog;

final class UserMenuCallback implements MenuCallback {
	final UserContactCell cell;

	UserMenuCallback(UserContactCell userContactCell) {
		this.cell = userContactCell;
	}

	@Override
	public final void onItemSelected(Object obj) {
		// obj must be a non-null Integer. A null throws on unboxing, and any other type throws
		// ClassCastException.
		int position = (Integer) obj;
		int accountId = ((UserItem)this.cell.getData()).getUser().getUserId();
		AppLog.d("clicked %d public account id %d", position, accountId);

		switch (position) {
		// Case values 1 and 2 mirror UserContactCell's POS_CHAT and POS_INFO.
		case 1:
			ContactEvents.getInstance().getBuddyChat()
					.fire(accountId);
			break;

		case 2:
			ContactEvents.getInstance().getBuddyInfo().fire(accountId);

			break;
		default:
			AppLog.error("Unexpected option %d code", position);
		}
	}
}
