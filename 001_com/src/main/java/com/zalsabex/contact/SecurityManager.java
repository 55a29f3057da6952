/*
 * Stores phone-verification throttling data through BaseCacheManager in the "security" profile.
 * recordUpdateDate keeps a comma-separated rolling list of at most 10 timestamps in seconds.
 * isSmsAllowed blocks a send only when the list is full and its oldest entry is no more than 24
 * hours old. The SMS and call cooldowns are 60-second windows measured from times stored by
 * storeLastSmsTime and storeLastCallTime.
 */
package com.zalsabex.contact;

import android.text.TextUtils;

import com.veltenex.app.BuildSwitches;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityManager extends BaseCacheManager {

    /*
    * Constants
    */
    private final static class KEY {
        private static final String LAST_SMS_ERROR_TIME = "lastSMSTime";
        private static final String LAST_CALL_ERROR_TIME = "lastCallTime";
        private static final String UPDATE_DATE_LIST = "updateDateList";
    }

    /*
    * Static Variables
    */
    private static volatile SecurityManager instance;

    public static SecurityManager getInstance() {
        if (instance == null) {
            synchronized (SecurityManager.class) {
                if (instance == null) {
                    instance = new SecurityManager();
                }
            }
        }
        return instance;
    }

    private SecurityManager() {
        check();
    }

    /*
    * BaseCacheManager Implementation
    */
    @Override
    protected String _getUserProfileName() {
        return "security";
    }


    /**
     * An empty string means no update has been recorded yet.
     */
    private String getUpdateDateList() {
        return _getString(KEY.UPDATE_DATE_LIST,"");
    }

    public final void recordUpdateDate() {
        String dateList = getUpdateDateList();

        if (TextUtils.isEmpty(dateList)) {
            _setString(KEY.UPDATE_DATE_LIST, Integer.toString(TimeUtils.getCurrentSeconds()));
        }
        else {
            ArrayList datesArray = new ArrayList<String>();
            datesArray.addAll(Arrays.asList(dateList.split(",")));

            int count = datesArray.size();
            // Entries past the tenth are never written back, so a longer stored list shrinks to
            // 10.
            if (count > 10) {
                count = 10;
            }

            if (count == 10) {
                // A full list drops its oldest entry and shifts the rest left before the current
                // time goes last. For example, t1..t10 becomes t2..t10,now.
                for (int i = 0; i < count - 1; ++i) {
                    datesArray.set(i,datesArray.get(i + 1));
                }
                datesArray.set(count - 1, Integer.toString(TimeUtils.getCurrentSeconds()));
            }
            else {
                // A list of fewer than 10 entries grows by one; for example, 3 entries become 4
                // with the current time last.
                datesArray.add(count, Integer.toString(TimeUtils.getCurrentSeconds()));
                ++count;
            }

            String result ="";
            for (int j = 0; j < count; ++j) {
                result = result + (String)datesArray.get(j);
                if (j != count - 1) {
                    result = result + ",";
                }
            }

            _setString(KEY.UPDATE_DATE_LIST, result);
        }
    }

    public final boolean isSmsAllowed() {

        if (BuildSwitches.skipSmsCooldown) {
            return true;
        }

        String list = getUpdateDateList();
        if (TextUtils.isEmpty(list)) {
            return true;
        }

        // Each entry is a whole number of seconds, as written by recordUpdateDate.
        List<String> dateList = Arrays.asList(list.split(","));
        //check date limit
        if (dateList.size() < 10) {
            return true;
        }

        //check first date
        if (TimeUtils.getCurrentSeconds() - Integer.parseInt(dateList.get(0)) > 24 * 3600) {
            return true;
        }

        return false;
    }

    public final void storeLastSmsTime() {

        AppLog.debug("SecurityManager storeLastSMSTime "
            + TimeUtils.getCurrentMillis());

        _setLong(KEY.LAST_SMS_ERROR_TIME, TimeUtils.getCurrentMillis());
    }

    public final int getSmsCooldown() {
        /*
         * Returns how long until we can send a sms again.
         * A negative value means it is allowed to be sent.
         * A value of xx means the user has to wait xx more seconds.
         */
        long timeInSeconds = TimeUtils.getCurrentMillis();
        long lastSmsTime = _getLong(KEY.LAST_SMS_ERROR_TIME, 0);
        // With no stored time, the current time is stored and counts as the last send. The first
        // check therefore returns about 60.
        if (lastSmsTime == 0) {
            storeLastSmsTime();
            lastSmsTime = TimeUtils.getCurrentMillis();
        }
        // Both times are milliseconds, and the difference is truncated to whole seconds. For
        // example, 45500 ms gives 45, which leaves a wait of 15.
        int difference = (int)((timeInSeconds - lastSmsTime) / 1000);
        AppLog.debug("SecurityManager checkLastSMSTime " + difference);
        // At 60 seconds or more the result is -1.
        if (difference < 60) {
            return 60 - difference;
        }
        return -1;
    }

    public final void storeLastCallTime() {

        AppLog.debug("SecurityManager storeLastCallTime "
            + TimeUtils.getCurrentMillis());

        _setLong(KEY.LAST_CALL_ERROR_TIME, TimeUtils.getCurrentMillis());
    }

    public final int getCallCooldown() {
        /*
         * Returns how long until we can call again.
         * A negative value means it is allowed.
         * A value of xx means the user has to wait xx more seconds.
         */
        long timeInSeconds = TimeUtils.getCurrentMillis();
        long lastCallTime = _getLong(KEY.LAST_CALL_ERROR_TIME, 0);
        // Same scheme as the SMS cooldown: a missing call time is stored as now, so the first
        // check returns about 60.
        if (lastCallTime == 0) {
            storeLastCallTime();
            lastCallTime = TimeUtils.getCurrentMillis();
        }
        int difference = (int)((timeInSeconds - lastCallTime) / 1000);

        AppLog.debug("SecurityManager checkLastCallTime " + difference);

        if (difference < 60 ) {
            return 60 - difference;
        }
        return -1;
    }
}
