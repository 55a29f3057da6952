/*
 * Invites friends to the current club through WhatsApp by logging a club_invite event and starting
 * the helper's WhatsApp intent for the encrypted club URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.ixtefen.android.gpns.g.Notifier;

public class BTAppShareWhatsappFriendItem extends BTAppShareAppBaseItem {

	public BTAppShareWhatsappFriendItem() {}
	
	@Override
	public void onShare() {
		BTShareHelper shareHelper = new BTShareHelper(this.getActivity());
		try {
            Logger.trackEvent(this.getClubId()+"/WHATSAPP", "club_invite", AccountManager.getUserId());
			getActivity().startActivity(shareHelper.shareToWhatsapp(getEncryptedUrl()));
		} catch (BTShareHelper.SharingException e) {
			// If the helper cannot build the intent, its message is shown as an error.
			Notifier.showError(e.getMessage());
		}
	}
	
}
