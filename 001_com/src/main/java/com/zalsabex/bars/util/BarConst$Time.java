/*
 * Time constants on different scales: the two intervals are 2 * 60 * 60 = 7200, SEC10 and SEC3 are
 * 10000 and 3000, and the MILLI_SEC values are plain.
 */
package com.zalsabex.bars.util;

import com.veltenex.a.DebugLog;

public interface BarConst$Time
{
    /**
     * Uses 30 instead of 300 when DebugLog.DEBUG is set.
     */
    public static final int THREAD_SENDING_TIME_OUT = DebugLog.DEBUG ? 30 : 300;
    
    public static final int POST_INFO_CACHE_TIME = 30;
    public static final int THREAD_INFO_CACHE_TIME = 30;
    
    public static final int REQUEST_CATEGORY_INTERVAL = 2 * 60 * 60;
    public static final int REQUEST_HIVE_THREAD_WHILE_LOGIN_INTERVAL = 2 * 60 * 60;
        
    public static final int SEC10 = 10 * 1000;
    public static final int SEC3 = 3 * 1000;
    
    public static final int MILLI_SEC_500 = 500;
    public static final int MILLI_SEC_50 = 50;
}
