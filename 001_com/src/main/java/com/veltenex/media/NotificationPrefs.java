/*
 * Keeps notification settings in a BaseCacheManager store: the master switch, ads data,
 * spam-reminder state and a do-not-disturb window stored as UTC time slots. A slot packs a time of
 * day as hour times ten plus minutes divided by ten, so 225 means 22:50. The static converters
 * move slots between UTC, the device zone and a named zone. isDoNotDisturbActive turns both ends
 * into today's UTC instants and tests the current time against them. The instance drops itself on
 * logout, so the next getInstance builds a fresh one.
 */
package com.veltenex.media;

import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.TimeUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class NotificationPrefs extends BaseCacheManager implements
		LogoutListener {

	@Override
	protected String _getPrefix() {
		return notification;
	}

	public static final String notification = "notification";

	private static final String keyDoNotDisturb = "donotdisturb";
	private static final String keyDoNotDisturbFrom = "donotdisturbfrom";
	private static final String keyDoNotDisturbTo = "donotdisturbto";

	/**
	 * The master switch key is the same string as the prefix.
	 */
	public static final String keyNotification = notification;
	public static final String keyAds = "ads";
	public static final String keyAdsParameters = "ads_params";
	private static final String keySpamReminderDismissForever = "spam_reminder_dismiss_forever";
	private static final String keySpamReminderDismissTime = "spam_reminder_dismiss_time";

	// Singleton
	private static volatile NotificationPrefs instance = null;

	/**
	 * Double-checked creation under the class lock; each new instance is registered with
	 * LogoutController.
	 */
	public static NotificationPrefs getInstance() {
		if (instance == null) {
			synchronized (NotificationPrefs.class) {
				if (instance == null) {
					instance = new NotificationPrefs();
					LogoutController.getInstance().addListener(instance);
				}
			}
		}
		return instance;
	}

	private NotificationPrefs() {
		check();
	}

	/**
	 * The dismissal time in seconds is always recorded; the forever flag is only set here, never
	 * cleared.
	 */
	public final void dismissSpamReminder(boolean dismissForever) {
		if (dismissForever) {
			_setBoolean(keySpamReminderDismissForever, true);
		}
		_setInt(keySpamReminderDismissTime, TimeUtils.getCurrentSeconds());
	}

	@Override
	public void logout() {
		// Dropping the reference makes the next getInstance create and register a new instance.
		instance = null;
	}

	public final int getDoNotDisturbFrom() {
		// With no stored value the window starts at local 22:00 (slot 220) converted to UTC, for
		// example 200 on a device at UTC+2.
		return _getInt(keyDoNotDisturbFrom,
				NotificationPrefs.localToUtcSlot(220));
	}

	public final int getDoNotDisturbTo() {
		// With no stored value the window ends at local 08:00 (slot 80) converted to UTC.
		return _getInt(keyDoNotDisturbTo, NotificationPrefs.localToUtcSlot(80));
	}

	/**
	 * Reads the slot as a time today in the device zone and returns that instant's UTC slot.
	 * Minutes are truncated to tens: at UTC+5:45 slot 93 (09:30) becomes 03:45 UTC, returned as
	 * 34.
	 */
	public static int localToUtcSlot(int local) {
		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.HOUR_OF_DAY, local / 10);
		cal1.set(Calendar.MINUTE, (local % 10) * 10);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal2.setTimeInMillis(cal1.getTimeInMillis());

		return cal2.get(Calendar.HOUR_OF_DAY) * 10
				+ cal2.get(Calendar.MINUTE) / 10;
	}

	/**
	 * Reverse of localToUtcSlot: reads the slot as a UTC time today and returns the device-zone
	 * slot.
	 */
	public static int utcToLocalSlot(int local) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal1.set(Calendar.HOUR_OF_DAY, local / 10);
		cal1.set(Calendar.MINUTE, (local % 10) * 10);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(cal1.getTimeInMillis());

		return cal2.get(Calendar.HOUR_OF_DAY) * 10
				+ cal2.get(Calendar.MINUTE) / 10;
	}

	/**
	 * Like utcToLocalSlot but for the zone id given; TimeZone.getTimeZone falls back to GMT for an
	 * id it does not know.
	 */
	public static int slotInTimeZone(int olson, String timeZone) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal1.set(Calendar.HOUR_OF_DAY, olson / 10);
		cal1.set(Calendar.MINUTE, (olson % 10) * 10);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeZone(TimeZone.getTimeZone(timeZone));
		cal2.setTimeInMillis(cal1.getTimeInMillis());

		return cal2.get(Calendar.HOUR_OF_DAY) * 10
				+ cal2.get(Calendar.MINUTE) / 10;
	}

	public final boolean isDoNotDisturbActive() {
		boolean enabled = _getBoolean(keyDoNotDisturb, false);
		if (enabled) {
			long from = NotificationPrefs.slotToMillis(getDoNotDisturbFrom());
			long to = NotificationPrefs.slotToMillis(getDoNotDisturbTo());
			long now = TimeUtils.getCurrentMillis();
			// A window inside one UTC day is active between the two instants, both ends included.
			if (from < to) {
				return (now >= from && now <= to);
			} else if (from > to) {
				return !(now >= to && now <= from);
			}
		}
		// Equal ends fall through to here, so an enabled window whose start equals its end is
		// always active.
		return enabled;
	}

	/**
	 * Returns today's UTC date at the slot's time, in epoch milliseconds.
	 */
	private static long slotToMillis(int olson) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeZone(TimeZone.getTimeZone("UTC"));
		cal1.set(Calendar.HOUR_OF_DAY, olson / 10);
		cal1.set(Calendar.MINUTE, (olson % 10) * 10);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);

		return cal1.getTimeInMillis();
	}
}
