/*
 * Forwards status updates, type-based clears, time-range checks and id-based deletes to the
 * recentStore of UserDatabase, with no caching or checks of its own.
 */
package com.veltenex.dailylife;

import com.veltenex.orm.main.UserDatabase;

import java.util.List;

/**
 * Eagerly created singleton. Every operation is static and goes straight to the buzz recent table.
 */
public final class DailyLifeItemStore {

	private static DailyLifeItemStore instance = new DailyLifeItemStore();

	public static DailyLifeItemStore getInstance() {
		return instance;
	}

	private DailyLifeItemStore() {
	}

	/**
	 * Applies one status to every id in the list through a single store call.
	 */
	public static void updateStatusByIds(List<Long> ids, int status) {
		UserDatabase.getInstance().recentStore.setRecentItemType(ids, status);
	}

	public static void clearByType(int type) {
		UserDatabase.getInstance().recentStore.deleteRecentByType(type);
	}

	public static boolean existsInRange(long startTime, long endTime) {
		return UserDatabase.getInstance().recentStore
				.existsInRange(startTime, endTime);
	}

	public static void deleteByIds(List<Long> itemids) {
		UserDatabase.getInstance().recentStore.deleteRecentByIds(itemids);
	}
}
