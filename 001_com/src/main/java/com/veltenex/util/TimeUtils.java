/*
 * Turns epoch seconds into display strings and numbers: relative ages, day labels such as today,
 * yesterday or tomorrow, times in the device's format, durations with singular or plural units,
 * and whole-year ages from yyyymmdd integers. Point-in-time formatters usually widen int seconds
 * to long, multiply by 1000, and compare Calendar fields in the default zone against now to pick a
 * label, falling back to the shared medium date format. The static formatters are built once at
 * class load and reused by every call, and text comes from ResourceHelper strings. It also picks a
 * request timeout from connection speed.
 */
package com.veltenex.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.zalsabex.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.LanguageUtils;
import com.veltenex.callsignal.NetworkUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeUtils {
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy, hh:mm");
    
    /**
     * Read once when the class loads, so this class does not pick up a later change to the system
     * date format setting.
     */
    private static final String dateFormatSetting = Settings.System.getString(AppInitializer.getApplication().getContentResolver(), Settings.System.DATE_FORMAT);
    private static final DateFormat mediumDateFormat;
    private static final SimpleDateFormat shortDateFormat, fileNameFormat;
    
    static {
        // An empty or null setting, or a pattern SimpleDateFormat rejects with
        // IllegalArgumentException, falls back to the platform medium date format.
        if (TextUtils.isEmpty(dateFormatSetting)) {
            mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(AppInitializer.getApplication());
        } else {
            DateFormat formatter;
            try {
                formatter = new SimpleDateFormat(dateFormatSetting);
            } catch (IllegalArgumentException e) {
                formatter = android.text.format.DateFormat.getMediumDateFormat(AppInitializer.getApplication());
            }
            mediumDateFormat = formatter;
        }
        
        shortDateFormat = new SimpleDateFormat("dd/MM/yy");
        fileNameFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    }
    
    public static int getCurrentSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }
    
    /** {@link #getCurrentSeconds()} under the names the callers of other versions use. */
    public static int now() {
        return getCurrentSeconds();
    }

    public static int currentTimeSeconds() {
        return getCurrentSeconds();
    }

    public static int currentTime() {
        return getCurrentSeconds();
    }

    public static int getCurrentTime() {
        return getCurrentSeconds();
    }

    public static int getTimeZoneOffsetSeconds() {
        // Offset of the default zone from UTC at this instant, daylight saving included, converted
        // from milliseconds to seconds; e.g. two hours ahead gives 7200.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000;
    }
    
    /** The device's time zone as the bar check-in sends it: its offset from UTC in seconds. */
    public static int getTimeZone() {
        return getTimeZoneOffsetSeconds();
    }

    /** Seconds from now to the next local midnight, when a day's check-in ends. */
    public static int getSecondsLeftToday() {
        // Moves one day ahead, then zeroes the time fields to reach the next local midnight; e.g.
        // at 23:00:00.000 the result is 3600.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return (int) ((midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }

    public static boolean isSameDay(int time1, int time2) {
        // Both instants become yyyyMMdd strings in the default zone, so times match when their
        // local calendar dates match, not when they lie under 24 hours apart.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String str1 = formatter.format((long)time1 * 1000);
        String str2 = formatter.format((long)time2 * 1000);
        return str1.equals(str2);
    }
    
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
    
    public static String formatDateTime(int seconds) {
        // Widening before multiplying keeps values above about 2147483 seconds from overflowing
        // int arithmetic.
        final long timeMillis = (long) seconds * 1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        Calendar current = Calendar.getInstance();

        // The same year and day of year as now shows the time alone; any other day shows
        // formatDayLabel's text, a space, then the time.
        if ((c.get(Calendar.YEAR) == current.get(Calendar.YEAR)) 
                && (c.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR))) {
            return formatTime(timeMillis);
        } else {
            return formatDayLabel(timeMillis, false) + " " + formatTime(timeMillis);
        }
    }
    
    /**
     * Joins the count and the unit chosen by the same breakdown; e.g. 7200 gives 2, a space, then
     * the plural hour unit.
     */
    public static String formatDurationWithUnit(int seconds) {
        StringBuilder builder = new StringBuilder();
        builder.append(getDurationValue(seconds));
        builder.append(" ");
        builder.append(getDurationUnit(seconds));
        return builder.toString();
    }
    
    public static String formatRelativeTime(int seconds) {
        // Splits the duration into days, hours of the day, minutes of the hour and seconds, then
        // reports only the largest non-zero part; e.g. 3725 gives minute 62, minute2 2, hour 1,
        // hour2 1 and day 0, so the hour string gets 1 and the minutes are dropped.
        int second = seconds % 60;
        
        int minute = seconds / 60;
        int minute2 = minute % 60;
        
        int hour = minute / 60;
        int hour2 = hour % 24;

        int day = hour / 24;

        String result;
        if (day > 0) {
            result = ResourceHelper.getFormattedString(StringResources.bt_time_relative_d, day);
        } else if (hour2 > 0) {
            result = ResourceHelper.getFormattedString(StringResources.bt_time_relative_h, hour2);
        } else if (minute2 > 0) {
            result = ResourceHelper.getFormattedString(StringResources.bt_time_relative_m, minute2);
        } else if (second >= 0) {
            result = ResourceHelper.getFormattedString(StringResources.bt_time_relative_s, second);
        } else {
            // Reached for negative input whose remainder by 60 is negative, e.g. -30; a negative
            // multiple such as -60 instead takes the seconds branch with 0.
            result = "1m";
        }
        return result;
    }

    public static String formatTimeAgo(int seconds) {
        // Anything more than 604800 seconds ago shows the absolute date and time; anything nearer,
        // or a future time that gives a negative difference, goes through formatRelativeTime.
        int timeDiffSeconds = getCurrentSeconds() - seconds;
        if (timeDiffSeconds > 7 * 24 * 3600) { // 1 week
            return dateTimeFormat.format((long)seconds * 1000);
        } else {
            return ResourceHelper.getFormattedString(StringResources.title_time_ago, formatRelativeTime(timeDiffSeconds));
        }
    }

    /**
     * The same breakdown as formatRelativeTime, returning the chosen count, with -1 where the
     * remainder by 60 is negative.
     */
    public static int getDurationValue(int seconds) {
        int second = seconds % 60;

        int minute = seconds / 60;
        int minute2 = minute % 60;

        int hour = minute / 60;
        int hour2 = hour % 24;

        int day = hour / 24;

        if (day > 0) {
            return day;
        } else if (hour2 > 0) {
            return hour2;
        } else if (minute2 > 0) {
            return minute2;
        } else if (second >= 0) {
            return second;
        } else {
            return -1;
        }
    }

    /**
     * Picks the unit word matching getDurationValue's choice for the same input.
     */
    public static String getDurationUnit(int seconds) {
        int second = seconds % 60;

        int minute = seconds / 60;
        int minute2 = minute % 60;

        int hour = minute / 60;
        int hour2 = hour % 24;

        int day = hour / 24;

        String result;
        if (day > 0) {
            result = pickUnitForm(day, ResourceHelper.getString(StringResources.label_day_unit), ResourceHelper.getString(StringResources.label_day_unit_plural));
        } else if (hour2 > 0) {
            result = pickUnitForm(hour2, ResourceHelper.getString(StringResources.label_hour_unit), ResourceHelper.getString(StringResources.label_hour_unit_plural));
        } else if (minute2 > 0) {
            result = pickUnitForm(minute2, ResourceHelper.getString(StringResources.label_minute_unit), ResourceHelper.getString(StringResources.label_minute_unit_plural));
        } else if (second >= 0) {
            result = pickUnitForm(second, ResourceHelper.getString(StringResources.label_wheel_second), ResourceHelper.getString(StringResources.label_wheel_seconds));
        } else {
            result = "unit unknown";
        }
        return result;
    }
    
    private static String pickUnitForm(int quantity, String form1, String form2) {
        // Counts of 1 or less, 0 included, take form1; e.g. 0 seconds uses the singular second
        // label.
        return (quantity <= 1) ? form1 : form2;
    }
    
    private static String formatDayLabel(long timeMillis, boolean alwaysShowDay) {
        Calendar newCal = Calendar.getInstance();
        newCal.setTimeInMillis(timeMillis);
        
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
        
        Context context = AppInitializer.getApplication().getApplicationContext();

        // Tomorrow is tested first. A time in the same calendar year as yesterday then gets the
        // yesterday word if it falls exactly on yesterday, otherwise an abbreviated month and day
        // with no year, and alwaysShowDay always forces that month and day. Other years use
        // mediumDateFormat.
        if (newCal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR) && newCal.get(Calendar.DAY_OF_YEAR) == tomorrowCal.get(Calendar.DAY_OF_YEAR)) {
            if (!alwaysShowDay) {
                return ResourceHelper.getString(StringResources.label_tomorrow);
            } else {
                return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
            }
        } else if (newCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR)) {
            if (!alwaysShowDay && (newCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR))) {
                return ResourceHelper.getString(StringResources.label_yesterday);
            } else {
                return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
            }
        } else {
            return mediumDateFormat.format(timeMillis);
        }
    }
    
    public static String formatTime(long timeMillis) {
        return android.text.format.DateFormat.getTimeFormat(AppInitializer.getApplication().getApplicationContext()).format(timeMillis);
    }

    public static String formatDateShort(int seconds) {
        final long timeMillis = (long) seconds * 1000;
        Calendar c = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);

        // Within the current year this shows an abbreviated month and day; other years use
        // mediumDateFormat.
        if (c.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            return DateUtils.formatDateTime(AppInitializer.getApplication(), timeMillis, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
        } else {
            return mediumDateFormat.format(timeMillis);
        }
    }
    
    public static String formatDayOnly(int seconds) {
        final long timeMillis = (long) seconds * 1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return formatDayLabel(timeMillis, false);
    }
    
    public static String formatTimeOrDay(int seconds) {
        final long timeMillis = (long) seconds * 1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        Calendar current = Calendar.getInstance();

        // Today shows only the time; other days show only the day label, with no time.
        if ((c.get(Calendar.YEAR) == current.get(Calendar.YEAR)) 
                && (c.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR))) {
            return formatTime(timeMillis);
        } else {
            return formatDayLabel(timeMillis, false);
        }
    }

    public static String formatTimeOnly(int seconds) {
        return formatTime((long) seconds * 1000);
    }

    public static String formatDayAndTime(int seconds) {
        final long timeMillis = (long) seconds * 1000;
        // Passes true so the day is always a month and day, never the tomorrow or yesterday word.
        return formatDayLabel(timeMillis, true) + ", " + formatTime(timeMillis);
    }

    public static String formatTimeAndDay(int seconds) {
        final long timeMillis = (long) seconds * 1000;
        return formatTime(timeMillis) + " " + formatDayLabel(timeMillis, false);
    }

    public static String formatWithPattern(String pattern, int seconds) {
        // A new formatter per call in the default locale; an invalid pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format((long)seconds * 1000);
    }
    
    /**
     * Takes milliseconds, while the int overload takes seconds.
     */
    public static String formatWithPattern(String pattern, long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(time);
    }

    public static String formatSlashDate(int seconds) {
        return shortDateFormat.format((long)seconds * 1000);
    }
    
    /**
     * @param seconds time in seconds
     * @return the elapsed time as a short day, hour or minute string (at least one minute),
     * or "" if the time lies in the future
     */
    public static String formatElapsedShort(int seconds) {
        String time = "";
        // Under a minute is raised to 60, so the result is at least one minute; e.g. 7260 seconds
        // gives px 121 and mx 1, then hx 2 and px 0, so the hour branch yields 2 and the plural
        // short hour unit.
        int past = getCurrentSeconds() - seconds;
        if (past < 0) {
            return time;
        } else if (past < 60) {
            past = 60;
        }
        int px = past / 60;
        int mx  = px % 60;
        px /= 60;
        int hx = px % 24;
        px /= 24;

        // More than 10 days uses the over-short day label, and 1 to 10 days the short day label,
        // neither with a singular or plural choice.
        if ( px > 10) {
            time = px + ResourceHelper.getString(StringResources.label_day_unit_over_short);
        } else if (px > 0) {
            time = px + ResourceHelper.getString(StringResources.label_day_unit_short);
        } else if (hx > 0) {
            time = hx + pickUnitForm(hx, ResourceHelper.getString(StringResources.label_hour_unit_short), ResourceHelper.getString(StringResources.label_hour_unit_plural_short));
        } else {
            time = mx + pickUnitForm(mx, ResourceHelper.getString(StringResources.label_minute_unit_short), ResourceHelper.getString(StringResources.label_minute_unit_plural_short));
        }
        return time;
    }
 
    
    public static int getAgeYears(int dob) {
        Calendar c = Calendar.getInstance();
        // Encodes today as yyyymmdd, so subtracting a yyyymmdd birth integer and dividing by 10000
        // counts whole years. When this year's birthday is still ahead, the month-day part of the
        // difference is negative and truncation drops one year.
        int now = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return (now - dob) / 10000;
    }
    
    public static int getNetworkTimeout(Context context) {
        return getRequestTimeout(context);
    }

    public static int getRequestTimeout(Context context) {
        // A null context, or one that NetworkUtils reports as fast, gives 10000; any other case
        // gives 25000.
        if (context != null && !NetworkUtils.isFastConnection(context)) {
            return 25000;
        } else {
            return 10000;
        }
    }
    
    public static String formatSmartDateTime(int seconds) {
        long timeMillis = (long) seconds  * 1000;
        Context context = AppInitializer.getApplication().getApplicationContext();
        
        Calendar newCal = Calendar.getInstance();
        newCal.setTimeInMillis(timeMillis);
        Calendar todayCal = Calendar.getInstance();
        
        // The short form needs a day in the current year no more than six days back; future days,
        // older days and days across the year boundary go to formatDayAndTime.
        boolean withinYear = newCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR);
        boolean withinWeek = newCal.get(Calendar.DAY_OF_YEAR) > todayCal.get(Calendar.DAY_OF_YEAR) - 7;
        int dayDelta = todayCal.get(Calendar.DAY_OF_YEAR) - newCal.get(Calendar.DAY_OF_YEAR);
        
        if (!withinYear || !withinWeek || dayDelta < 0) {
            return formatDayAndTime(seconds);
        }
    
        String time = formatTime(timeMillis);
        String result;
        // dayDelta 0 and 1 use the today and yesterday words; 2 to 6 use the weekday abbreviation
        // in the app's locale, then a comma and the time.
        switch (dayDelta) {
        case 0:
            result = ResourceHelper.getString(StringResources.label_today) + ", " + time;
            break;
        case 1:
            result = ResourceHelper.getString(StringResources.label_yesterday) + ", " + time;
            break;
        default:
            SimpleDateFormat df = new SimpleDateFormat("EEE", LanguageUtils.getLocale());
            result = df.format(new Date(timeMillis)) + ", " + time;
        }
        return result;
    }
    
    public static String formatDaysAgo(int seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((long)seconds * 1000);
        Calendar today = Calendar.getInstance();
        
        int yearDelta = today.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        int dayOfYearDelta = 0;
        
        // Only a one-year gap is bridged, by adding or subtracting the day count of the compared
        // time's year; e.g. the last day of a 365-day year seen on day 1 of the next gives 1 - 365
        // + 365 = 1, yesterday. Larger gaps get no adjustment.
        if (yearDelta == 1) {
            int daysPerYear = c.getActualMaximum(Calendar.DAY_OF_YEAR);
            dayOfYearDelta = daysPerYear;
        } else if (yearDelta == -1) {
            int daysPerYear = c.getActualMaximum(Calendar.DAY_OF_YEAR);
            dayOfYearDelta = -daysPerYear;
        }
        
        int daysAgo = today.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR) + dayOfYearDelta;
        // Future days clamp to 0 and read as today.
        if (daysAgo < 0) {
            daysAgo = 0;
        }
        
        String result;
        switch (daysAgo) {
        case 0:
            result = ResourceHelper.getString(StringResources.label_today);
            break;
        
        case 1:
            result = ResourceHelper.getString(StringResources.label_yesterday);
            break;
            
        default:
            // Two or more days: the day-count string wrapped in the time-ago template.
            result = ResourceHelper.getFormattedString(StringResources.title_time_ago, ResourceHelper.getFormattedString(StringResources.label_many_days_android, daysAgo));
        }
        return result;
    }
}
