/*
 * Stores per-provider account binding records as JSON in a prefixed key-value cache and sends
 * bind, unbind and bound-account requests through RequestSender. bindAccount saves the record
 * before sending. unbindAccount only sends when the stored record has bind status 1, and marks it
 * 3 first. The lazily built singleton registers for logout and is dropped on logout, so the next
 * getInstance builds a fresh one.
 */
package com.zalsabex.contact;

import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import org.json.JSONException;

public class AccountBindingManager extends BaseCacheManager implements LogoutListener {

	private static volatile AccountBindingManager instance;

	public static AccountBindingManager getInstance() {
		if (instance == null) {
			synchronized (AccountBindingManager.class) {
				if (instance == null) {
					instance = new AccountBindingManager();
				}
			}
		}
		return instance;
	}

	@Override
	protected String _getPrefix() {
		return "b_accounts";
	}

	private AccountBindingManager() {
		super();
		check();

		LogoutController.getInstance().addListener(this);
	}

	public final void saveInfo(BBMyAccountBindingInfo info) {
		try {
			// Keyed by provider, so a later save for the same provider overwrites the earlier one;
			// on a JSON error nothing is written.
			_setString(info.getProvider(), info.toJSON());
		} catch (JSONException e) {
			AppLog.logException(e);
		}
	}

	public final BBMyAccountBindingInfo loadInfo(String provider) {
		// A missing key, an empty stored value or a parse failure all give null.
		String val = _getString(provider, "");
		try {
			if (!val.isEmpty()) {
				BBMyAccountBindingInfo info = new BBMyAccountBindingInfo();
				info.fromJSON(val);
				AppLog.info("loading info:%s", info);
				return info;
			}
		} catch (JSONException e) {
			AppLog.logException(e);
		}

		return null;
	}

	public static boolean bindAccount(String channel, String account, String token, boolean force) {
		BBMyAccountBindingInfo info = new BBMyAccountBindingInfo(account, channel, token, 0);
		getInstance().saveInfo(info);

		final int FB = 0, MOBILE = 1;
		int type = -1;
		// A null channel throws here; any channel other than these two strings keeps type -1 and
		// gets a fresh RequestId.
		switch (channel) {
			case "facebook":
				type = 0;
				break;
			case "mobile":
				type = 1;
				break;
		}

		// fixed request ids for the facebook and mobile bind requests
		RequestId req;
		switch (type) {
			case FB:
				req = new RequestId(65537L);
				break;
			case MOBILE:
				req = new RequestId(65541L);
				break;
			default:
				req = new RequestId();
				break;
		}
		return RequestSender.getInstance().bindAccount(channel, account, token, req, force);
	}

	public final boolean unbindAccount(String channel, RequestId req) {
		boolean res = false;
		BBMyAccountBindingInfo info = loadInfo(channel);
		// Status is saved as 3 before the request goes out, so a second call sees status 3 and
		// returns false without sending.
		if (info != null && info.getBindStatus() == 1) {
			info.setBindStatus(3);
			getInstance().saveInfo(info);
			AppLog.info("unbind account %s", channel);
			res = RequestSender.getInstance().unbindAccount(
				channel, info.getAccountName(), info.getToken(), req);
		}
		return res;
	}

	public static void resetBindings() {
		RequestSender.getInstance().requestBoundAccounts(new RequestId());
	}

	public final void saveAccountName(String name, String channel) {
		// Shares the store with the binding records; e.g. channel "mobile" writes key
		// "mobile_name".
		_setString(channel + "_name", name);
	}

	@Override
	public void logout() {
		instance = null;
	}
}
