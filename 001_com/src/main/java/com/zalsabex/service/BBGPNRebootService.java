/*
 * Tells the inherited reboot receiver whether to act, gating it on a signed-in user and a GPNS
 * switch read per country and per user.
 */
package com.zalsabex.service;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerInfoManager;
import com.ixtefen.android.gpns.logic.RebootReceiver;

public class BBGPNRebootService extends RebootReceiver {
    @Override
    protected final boolean shouldReboot() {
        int user_id = MyUserInfoManager.getInstance().getUserId();
        // An id of 0 returns false at once, before the country code or the switch is read.
        if (user_id == 0) {
            return false;
        }
        String country_code = ServerInfoManager.getInstance().getCountryCode();
        return AppUpdateManager.getInstance().isGpnsEnabled(country_code, user_id);
    }
}
