/*
 * Stores one ORMLite row per bar with the time of the last check-in and the time zone offset it
 * was recorded in. hasCheckedInToday uses these to decide whether that check-in falls on the
 * current day.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_check_in")
public class DBBarCheckIn {

    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "time_zone")
    private int checkInTimeZone;

    @DatabaseField(columnName = "time")
    private int checkInTime;

    public void init(int barId, int timeZone, int lastCheckInTime) {
        this.barId = barId;
        this.checkInTimeZone = timeZone;
        this.checkInTime = lastCheckInTime;
    }

    public boolean hasCheckedInToday() {
        // A zero time means no check-in has been recorded.
        if (checkInTime == 0) {
            return false;
        } else {
            int now = TimeUtil.getCurrentTime();     //current time
            // shift the check-in time into the current time zone before comparing days
            int tz = checkInTimeZone;
            int currentTz = TimeUtil.getTimeZoneOffset();
            // Example: a check-in time of 1000 recorded at offset 3600, with the current offset
            // 7200, becomes 1000 - 3600 + 7200 = 4600, which is then compared with now.
            return TimeUtil.isSameDay(currentTz + (checkInTime - tz), now);
        }
    }
}
