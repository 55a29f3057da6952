/*
 * Singleton send queue for outgoing club chats. Each item is sent as a ClubChatRequest with a
 * fresh RequestId. An item more than 600 seconds away from its timestamp is invalid. A shutdown or
 * a timeout reports the item to BBClubChatProxyManager.onChatSendingError, which marks it failed,
 * saves it and fires a change event.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.network.club.ClubChatRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtils;
import com.veltenex.event.bus.BannerAdapter;

public class BBClubChatSendingQueue extends BannerAdapter<DBClubChatInfo> {
    private static final int MAX_TIME_OUT_SECONDS = 10 * 60; // 10 minutes;
	private static BBClubChatSendingQueue __instance;
	
	public static BBClubChatSendingQueue getInstance() {
		if (__instance == null) {
			__instance = new BBClubChatSendingQueue();
		}
		
		return __instance;
	}
	
	private BBClubChatSendingQueue() {
		
	}

	@Override
	protected void _onItemShutdown(DBClubChatInfo item) {
		super._onItemShutdown(item);
		
		// Shutdown reuses the timeout path so items cut off at shutdown also end up marked as
		// failed.
		_onItemTimeout(item);
	}

	@Override
	protected void _onItemTimeout(DBClubChatInfo item) {
		super._onItemTimeout(item);
		
		BBClubChatProxyManager.getInstance().onChatSendingError(item);
	}

	@Override
	protected void __send(DBClubChatInfo item) {
		
		ClubChatRequest clubChatRequest = new ClubChatRequest(new RequestId(), item);
		clubChatRequest.start();
	}

	@Override
	protected boolean __isItemValid(DBClubChatInfo item) {
	    
		boolean isValid = true;
		// For example, timestamp 1000 and now 1700 give 700 > 600, so the item is invalid; future
		// timestamps count the same way.
		long sec = Math.abs(TimeUtils.getCurrentSeconds() - item.getTimestamp());
		if (sec > MAX_TIME_OUT_SECONDS)  {
			isValid = false;
		}
		
		return isValid; 
	}

	@Override
	public void onAppTerminate() {
		shutdownAll();
	}
}
