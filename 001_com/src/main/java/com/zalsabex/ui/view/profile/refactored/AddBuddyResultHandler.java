/*
 * Sends a friend invitation when the listener fires with a Pair of user id and description text
 * for the shown profile. With entry type 2, 6 or 11 and a known distance, it updates the stored
 * buddy status and sends through RequestSender with an encoded distance payload. Every other case
 * goes through BuddyManager.sendInvitation with a resolved source. Either path records the user in
 * BuddyRequestLimiter only when the send reports success.
 */
package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalRequestAddBuddyInfo;
import LocalApp.AuthCache.LocalRequestAddBuddyInfo$Builder;

import android.util.Pair;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.BuddyManager;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.orm.main.UserDatabase;
import com.squareup.wire.ByteString;

final class AddBuddyResultHandler implements Listener
{
	final BBUserProfileView profileView;

	AddBuddyResultHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object o) {
		if (o != null) {
			Pair<Integer, Object> pair = (Pair<Integer, Object>) o;
			int userId = pair.first;
			if (userId == profileView.userId) {
				String desc = null;
				int source = -1;
				// these entry types send the known distance along with the request
				if ((profileView.entryType == 2
						|| profileView.entryType == 6
						|| profileView.entryType == 11)
						&& profileView.distance != -1) {
					desc = (String) pair.second;
					int distance = profileView.distance;
					int entryType = profileView.entryType;
					BBExtraBuddyInfo info = BuddyManager.getInstance().getExtraBuddyInfo(userId);
					boolean recommended = (info != null && info.isRecommended());

					ByteString extra = null;
					if (distance != -1) {
						LocalRequestAddBuddyInfo$Builder builder = new LocalRequestAddBuddyInfo$Builder();
						builder.distance(distance);
						// The distance is wrapped in a LocalRequestAddBuddyInfo message and its
						// serialized bytes become the extra payload of the add request.
						extra = ByteString.of(builder.build().toByteArray());
					}
					// The buddy status type is 2, or 3 when the stored extra info marks the user
					// as recommended, and it is written to the database before the request goes
					// out.
					int type = 2;
					if (recommended) {
						type = 3;
					}
					BuddyManager.getInstance();
					UserDatabase.getInstance().buddyDao.updateBuddyStatus(userId, type, 0, entryType);
					if (RequestSender.getInstance().requestAddBuddy(userId, desc, entryType, extra)) {
						BuddyRequestLimiter.getInstance().recordRequest(userId);
					}
				}
				else {
					source = profileView.entryType;
					desc = (String) pair.second;

					BBExtraBuddyInfo info = BuddyManager.getInstance().getExtraBuddyInfo(userId);
					boolean isRecommended = (info != null && info.isRecommended());

					// The entry type is used as the source unless it is -1. In that case the
					// stored info's source is used if it is present and not -1, else 8; for
					// example, entry type -1 with no stored info sends source 8.
					if (source == -1) {
						if (info != null && info.getSource() != -1) {
							source = info.getSource();
						}
						else {
							source = 8;
						}
					}
					if (BuddyManager.getInstance().sendInvitation(userId, desc, source, isRecommended)) {
						BuddyRequestLimiter.getInstance().recordRequest(userId);
					}
				}
			}
		}
	}
}
