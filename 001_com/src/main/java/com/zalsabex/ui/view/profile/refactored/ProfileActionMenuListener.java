/*
 * Dispatches profile menu selections by their integer item id to the matching action on the
 * profile view. The actions are banning, blacklist removal, buddy deletion, the report menu, the
 * alias editor, unfollowing a public account, or opening its broadcast history page. Ids without a
 * case, such as 9, do nothing.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UnreadCounter;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.ResourceHelper;

import java.util.Locale;

final class ProfileActionMenuListener implements MenuItemListener
{
	final BBUserProfileView profileView;

	ProfileActionMenuListener(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onMenuItemClick(Object data)
	{
		switch ((Integer) data) {
		case 2:
			BBUserProfileView.showBanUserDialog(profileView);
			break;
		case 1:
			BBUserProfileView.removeFromBlacklist(profileView);
			break;
		case 3:
			BBUserProfileView.showDeleteBuddyDialog(profileView);
			break;
		case 6:
			profileView.showReportMenu();
			break;
		case 5:
			profileView.aliasController.showAliasEditor();
			break;
		case 7:
		{
			// Unfollowing clears the unread session keyed by UnreadCounter.paPrefix plus the user
			// id and asks the server to remove the service. It then shows a wait message and
			// schedules a 10-second timeout, which the unfollow result handler cancels.
			String sessionId = UnreadCounter.paPrefix + profileView.userId;
			UnreadCounter.getInstance().clearSession(sessionId);
			RequestSender.getInstance().removeService(profileView.userId, null);
			profileView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
			profileView.scheduleRequestTimeout(10000);
		}
		break;
		case 8:
			// Locale.US keeps both ids formatted with ASCII digits whatever the device locale is.
			String url = String.format(Locale.US,
					"http://public.chatservice.example/broadcast/history/view?serviceid=%d&userid=%d",
					profileView.userId, MyUserInfoManager.getInstance().getUserId());
			BTWebViewActivity.startPAProfile(
					profileView.getActivity(),
					url,
					profileView.userInfo.getDisplayName(),
					profileView.userInfo.getUserId().intValue(), true);
			break;
		default:
			break;
		}
	}
}
