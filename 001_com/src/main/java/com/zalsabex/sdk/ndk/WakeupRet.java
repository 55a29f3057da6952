/*
 * Plain data holder for wake-up results relayed to OnWakeupNotify; a new instance's flag starts at
 * ERROR_CODE.SUCCESS.
 */
package com.zalsabex.sdk.ndk;

import com.ixtefen.pay.android.ERROR_CODE;

public class WakeupRet {
    public int    flag;
    public int    platform;
    public String openId;
    public String gameUri;
    public String fromOpenId;
    public String gameId;
    public String mediaTag;

    public WakeupRet() {
        this.flag   = ERROR_CODE.SUCCESS.getCode();
    }
}
