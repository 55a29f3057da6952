/*
 * Stores analytics events in a local database through ORMLite and reads them back in batches. init
 * must run before any other static method, since each of them goes through the shared helper it
 * creates; getInstance only hands out an empty singleton. New events are saved with status 0
 * (pending), and rows with status 1 (sent) are purged 100 at a time. Failures are printed and
 * swallowed, so callers get null, zero or a null event instead of an exception.
 */
package com.zalbedor;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public final class EventStore
{
	private static EventDbHelper dbHelper;
	private static EventStore instance = null;

	private EventStore()
	{
	}

	public static EventStore getInstance()
	{
		if (instance == null) {
			//create the db manager
			BALog.info("no db manager available, starting a new one");
			instance = new EventStore();
		}
		return instance;
	}

	public static void init(final Context context)
	{
		if (dbHelper == null) {
			BALog.info("no db helper available, starting a new one");
			dbHelper = new EventDbHelper(context, "ba_events.db");
			// Opens the database now rather than on the first query.
			dbHelper.getReadableDatabase();
		}
	}

	public static List<BAEvent> getPendingEvents()
	{
		List<BAEvent> result = null;
		try {
			// Status is matched as the string "0". At most 20 rows come back, oldest time_stamp
			// first. Returns null, not an empty list, if the query fails.
			result = dbHelper.getEventDao().queryBuilder().orderBy("time_stamp", true).limit(20l).where().eq("status", "0").query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static long countPendingEvents()
	{
		long result = 0;
		try {
			result = dbHelper.getEventDao().queryBuilder().where().eq("status", "0").countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void deleteEvents(List<BAEvent> events)
	{
		try {
			dbHelper.getEventDao().delete(events);
			BALog.info("successfully removed sent events");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteSentEvents()
	{
		try {
			Dao<BAEvent, ?> eventDao = dbHelper.getEventDao();
			List<BAEvent> result = eventDao.queryBuilder().limit(100l).where().eq("status", "1").query();
			// Re-queries after each delete until no rows come back, so every sent row goes, 100
			// per pass. A failed query or delete ends the loop through the catch.
			while (result != null && result.size() > 0) {
				eventDao.delete(result);
				result = eventDao.queryBuilder().limit(100l).where().eq("status", "1").query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static BAEvent createEvent(String deviceId, String cmdType, String description, int userId, String country)
	{
		BAEvent event = new BAEvent();
		event.setDeviceId(deviceId);
		event.setCmdType(cmdType);
		event.setDescription(description);
		event.setUserId(userId);
		event.setStatus(0);
		// Whole seconds since the epoch, cast to int; for example, 5,999 ms becomes 5.
		event.setTimestamp((int) (System.currentTimeMillis() / 1000));
		event.setCountry(country);
		BALog.info(event.toJSON().toString());
		try {
			dbHelper.getEventDao().create(event);
			BALog.info("successfully created");
		} catch (SQLException e) {
			BALog.info(e.toString());
			e.printStackTrace();
			// Null tells the caller that the row was not stored.
			event = null;
		}
		return event;
	}

	public static BAEvent createInstallEvent(String deviceId, String description, String channel, int apiLevel, String deviceInfo, int appVersion, String referrer, String manufacturer, String appKey)
	{
		BAEvent event = new BAEvent();
		event.setDeviceId(deviceId);
		event.setCmdType("installation");
		event.setDescription(description);
		// Install events always carry user id 0 and no country.
		event.setUserId(0);
		event.setStatus(0);
		event.setTimestamp((int) (System.currentTimeMillis() / 1000));
		event.setChannel(channel);
		event.setApiLevel(apiLevel);
		event.setDeviceInfo(deviceInfo);
		event.setAppVersion(appVersion);
		event.setReferrer(referrer);
		event.setManufacturer(manufacturer);
		event.setAppKey(appKey);
		event.setCountry(null);
		BALog.info(event.toJSON().toString());
		try {
			dbHelper.getEventDao().create(event);
			BALog.info("successfully created");
		} catch (SQLException e) {
			BALog.info(e.toString());
			e.printStackTrace();
			event = null;
		}
		return event;

	}
}
