/*
 * Club chat items are resent through a retry queue until they go out or fall outside a 600-second
 * window around the current time. Each send builds a ClubChatRequest under a fresh RequestId and
 * starts it. Shutting down an item runs the timeout path, so both shutdown and timeout report the
 * item to BBClubChatProxyManager.onChatSendingError.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.network.club.ClubChatRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtil;
import com.veltenex.sendqueue.RetrySendQueue;

public class BBClubChatSendingQueue extends RetrySendQueue<DBClubChatInfo> {
	/**
	 * Allowed gap, in TimeUtil.now() units, between now and the item timestamp before
	 * __isItemValid rejects it.
	 */
	private static final int MAX_TIME_OUT_SECONDS = 600;

	/**
	 * single instance of BBClubChatSendingQueue
	 */
	private static BBClubChatSendingQueue __instance;

    public static BBClubChatSendingQueue getInstance() {
		if (__instance == null) {
            __instance = new BBClubChatSendingQueue();
        }
		return __instance;
	}
	
	/**
	 * you're not supposed to construct it, instead use the getInstance function
	 */
	private BBClubChatSendingQueue() {
		super();
	}
	
	@Override
	protected void _onItemShutdown(DBClubChatInfo item) {
		super._onItemShutdown(item);
		// Routes shutdown through the timeout handler so a pending item shut down at app exit is
		// reported as a sending error.
		_onItemTimeout(item);
	}
	
	@Override
	protected void _onItemTimeout(DBClubChatInfo item) {
		super._onItemTimeout(item);
		BBClubChatProxyManager.getInstance().onChatSendingError(item);
	}
	
	@Override
	protected void __send(DBClubChatInfo item) {
        // Each attempt gets its own RequestId, so a retry is a separate request.
        RequestId requestId = new RequestId();
        ClubChatRequest request = new ClubChatRequest(requestId, item);
        request.start();
	}
	
	@Override
	protected boolean __isItemValid(DBClubChatInfo item) {
		// The absolute value counts timestamps ahead of now as well; e.g. timestamp 1000 and now
		// 1700 gives 700, which is over 600, so the item is invalid.
		long diff = Math.abs(TimeUtil.now() - item.getTimestamp());
		return diff <= MAX_TIME_OUT_SECONDS;
	}
	
	public void onAppTerminate() {
		// Shuts down every queued item, and each one is then reported through _onItemShutdown.
		shutdownAll();
	}
}
