/*
 * Provides the profile's menu badge, drawn with the menu icon. Tapping it builds a
 * ProfileReportMenu whose items depend on the view's relationState and whose clicks go to
 * followMenuClickCallback.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class ProfileMoreButton extends Badge
{
	final BBUserProfileView profileView;

	ProfileMoreButton(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final int getDrawable() {
		return R.drawable.icon_menu;
	}

	@Override
	public final void doAction(View button)
	{
		ProfileReportMenu menu = new ProfileReportMenu(profileView.getContext(), profileView.followMenuClickCallback);
		switch (profileView.relationState) {
			// Non-buddy and pending-request states, and any state without its own case, use the
			// menu's default items through showMenuFor, which is told whether this is the user's
			// own profile.
			case NON_BUDDY_USER:
			case NON_BUDDY_SHAKE:
			case BUDDY_PENDING_REQUEST_RECEIVED:
			case BUDDY_PENDING_REQUEST_SENT:
				menu.showMenuFor(button, profileView.isOwnProfile());
				break;
			case BUDDY_USER:
				// Each addItem passes a label, -999 and the item id that the click callback
				// switches on, for example 5 for alias editing and 6 for reporting. In every case
				// the dropdown is built before it is shown at the button.
				menu.addItem(R.string.bt_alias_edit, -999, 5);
				menu.addItem(R.string.bt_report, -999, 6);
				menu.addItem(R.string.label_black_list_add, -999, 2);
				menu.addItem(R.string.label_delete, -999, 3);
				menu.buildDropdownMenu();
				menu.showAtView(button);
				break;
			case NON_BUDDY_FLIP:
				menu.addItem(R.string.bt_report, -999, 6);
				menu.addItem(R.string.label_cancel, -999, 9);
				menu.buildDropdownMenu();
				menu.showAtView(button);
				break;
			case BLACKLISTED:
				menu.addItem(R.string.label_black_list_remove, -999, 1);
				menu.buildDropdownMenu();
				menu.showAtView(button);
				break;
			case PUBLIC_ACCOUNT_FOLLOWED:
				menu.addItem(R.string.label_view_history, -999, 8);
				menu.addItem(R.string.label_unfollow, -999, 7);
				menu.buildDropdownMenu();
				menu.showAtView(button);
				break;
			default:
				menu.showMenuFor(button, profileView.isOwnProfile());
				break;
		}
	}
}
