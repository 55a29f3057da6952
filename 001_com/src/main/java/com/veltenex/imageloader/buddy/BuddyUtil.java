/*
 * Stores buddy accounts in the user database and starts a full reload of them. saveBuddies maps
 * each Buddy to an account type and writes it through accountDao. The getAccountInfo overloads
 * read an account back by numeric id or by identifier. reloadBuddies hands a ReloadBuddiesTask to
 * the worker queue.
 */
package com.veltenex.imageloader.buddy;

import AccountBinding.Buddy;

import android.text.TextUtils;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;

public final class BuddyUtil {

	private static BuddyUtil instance;

	public static BuddyUtil getInstance() {
		// The instance is created lazily on the first call, and later calls return the same
		// object.
		if (instance == null) {
			instance = new BuddyUtil();
		}

		return instance;
	}

	public static void saveBuddies(List<Buddy> buddies, String sourceType) {
		if (buddies == null) {
			return;
		}

		for (Buddy buddy : buddies) {
			String identifier = buddy.account;
			int scamId = buddy.userId;
			int account_type = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
			String recommendType = buddy.provider;

			// An empty or null sourceType lets each buddy's provider decide the type. Otherwise
			// sourceType decides for the whole list, so a provider of "facebook" with sourceType
			// "mobile" stays mobile.
			if (TextUtils.isEmpty(sourceType)) {
				if (recommendType != null && recommendType.equals("facebook")) {
					account_type = BBAccountInfo.ACCOUNT_TYPE_FB;
				}
			} else {
				if (sourceType.equals("facebook")) {
					account_type = BBAccountInfo.ACCOUNT_TYPE_FB;
				}
			}

			// Buddies without an account string are skipped and nothing is written for them.
			if (identifier == null || identifier.isEmpty()) {
				continue;
			}

			UserDatabase.getInstance().accountDao.saveAccount(scamId, account_type, identifier);
		}
	}

	public static BBAccountInfo getAccountInfo(int scamId, int accountType) {
		return UserDatabase.getInstance().accountDao.getAccountInfo(scamId, accountType);
	}

	public static BBAccountInfo getAccountInfo(String identifier, int accountType) {
		return UserDatabase.getInstance().accountDao.getAccountInfo(identifier, accountType);
	}

	public final void reloadBuddies() {
		WorkerTasks.getInstance().post(new ReloadBuddiesTask(this));
	}
}
