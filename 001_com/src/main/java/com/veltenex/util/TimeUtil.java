package com.veltenex.util;

/**
 * The time helpers as the callers of other versions name them, handed on to {@link TimeUtils}. Times
 * are epoch seconds unless a name says millis.
 */
public final class TimeUtil {

	private TimeUtil() {
	}

	public static int now() {
		return TimeUtils.getCurrentSeconds();
	}

	public static int getCurrentTime() {
		return now();
	}

	public static int currentTime() {
		return now();
	}

	public static int currentSeconds() {
		return now();
	}

	public static int nowSeconds() {
		return now();
	}

	public static int currentTimeSeconds() {
		return now();
	}

	public static int getCurrentTimeSeconds() {
		return now();
	}

	public static int getTimestamp() {
		return now();
	}

	public static int currentTimestamp() {
		return now();
	}

	public static int getCurrentTimestamp() {
		return now();
	}

	public static long currentTimeMillis() {
		return TimeUtils.getCurrentMillis();
	}

	public static long nowMillis() {
		return currentTimeMillis();
	}

	/** The zone's offset from UTC now, in seconds. */
	public static int getTimeZoneOffset() {
		return TimeUtils.getTimeZoneOffsetSeconds();
	}

	public static int getTimezone() {
		return getTimeZoneOffset();
	}

	/** Epoch seconds of the start of today in the device's zone. */
	public static int getDayStart() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(java.util.Calendar.HOUR_OF_DAY, 0);
		c.set(java.util.Calendar.MINUTE, 0);
		c.set(java.util.Calendar.SECOND, 0);
		c.set(java.util.Calendar.MILLISECOND, 0);
		return (int) (c.getTimeInMillis() / 1000);
	}

	public static boolean isSameDay(int time1, int time2) {
		return TimeUtils.isSameDay(time1, time2);
	}

	public static String formatTime(int seconds) {
		return TimeUtils.formatSmartDateTime(seconds);
	}

	public static String formatTimestamp(int seconds) {
		return TimeUtils.formatSmartDateTime(seconds);
	}

	public static String formatForDisplay(int seconds) {
		return TimeUtils.formatSmartDateTime(seconds);
	}

	public static String getTimeString(int seconds) {
		return TimeUtils.formatSmartDateTime(seconds);
	}

	public static String formatDateTime(int seconds) {
		return TimeUtils.formatDateTime(seconds);
	}

	public static String formatDate(int seconds) {
		return TimeUtils.formatDateShort(seconds);
	}

	public static String getDateString(int seconds) {
		return TimeUtils.formatDateShort(seconds);
	}

	public static String formatSimpleDate(int seconds) {
		return TimeUtils.formatSlashDate(seconds);
	}

	public static String format(int seconds) {
		return TimeUtils.formatDateShort(seconds);
	}

	public static String format(String pattern, int seconds) {
		return TimeUtils.formatWithPattern(pattern, seconds);
	}

	/** A length of time, as a number with its unit. */
	public static String formatDuration(int seconds) {
		return TimeUtils.formatDurationWithUnit(seconds);
	}
}
