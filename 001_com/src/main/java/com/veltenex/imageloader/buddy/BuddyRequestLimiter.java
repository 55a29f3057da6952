package com.veltenex.imageloader.buddy;

import com.veltenex.data.chat.BaseCacheManager;

import java.util.Calendar;
import java.util.List;

/**
 * Add-buddy requests sent today, by user: a user who was asked today is not asked again until the
 * next day, and at most MAX_PER_DAY requests go out a day. Kept in the signed-in user's
 * preferences as ItemTimestamps' string; entries from before today are dropped when it is read.
 */
public final class BuddyRequestLimiter extends BaseCacheManager {

	private static final String KEY_REQUESTS = "buddy_requests";
	/** Requests a day after which the limiter counts as rate limited. */
	private static final int MAX_PER_DAY = 20;

	private static BuddyRequestLimiter instance;

	/** Start of the current day (milliseconds); earlier entries are not kept. */
	long dayStart;
	private ItemTimestamps requests;

	private BuddyRequestLimiter() {
	}

	public static synchronized BuddyRequestLimiter getInstance() {
		if (instance == null) {
			instance = new BuddyRequestLimiter();
		}
		return instance;
	}

	/** Reads the stored requests again when the day (or the signed-in user's file) changed. */
	private ItemTimestamps requests() {
		check();
		long today = startOfToday();
		if (requests == null || today != dayStart) {
			dayStart = today;
			requests = new ItemTimestamps(this);
			String stored = _getString(KEY_REQUESTS, "");
			if (stored != null && stored.length() > 0) {
				requests.parse(stored);
			}
		}
		return requests;
	}

	private static long startOfToday() {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTimeInMillis();
	}

	private void save() {
		_setString(KEY_REQUESTS, requests.toString());
	}

	public synchronized void recordRequest(int userId) {
		requests().entries.put(userId, System.currentTimeMillis());
		save();
	}

	/** Whether a request may be sent to the user: none was sent today. */
	public synchronized boolean isAllowed(int userId) {
		return !requests().entries.containsKey(userId);
	}

	public synchronized boolean isRateLimited() {
		return requests().entries.size() >= MAX_PER_DAY;
	}

	public synchronized void removeRequest(Integer userId) {
		if (requests().entries.remove(userId) != null) {
			save();
		}
	}

	public synchronized void removeRequests(List<Integer> userIds) {
		if (userIds == null) {
			return;
		}
		for (Integer userId : userIds) {
			requests().entries.remove(userId);
		}
		save();
	}
}
