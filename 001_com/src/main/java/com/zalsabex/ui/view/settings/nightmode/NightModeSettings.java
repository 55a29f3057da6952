/*
 * Carries the night-mode values between the view and NotificationPrefs. load reads all four
 * values, defaulting to notifications on and do-not-disturb off. save writes only the enabled flag
 * and the two time slots. notificationEnabled is only sent to the server and never written back
 * here.
 */
package com.zalsabex.ui.view.settings.nightmode;

import com.veltenex.media.NotificationPrefs;

final class NightModeSettings {
    int         fromTime;
    int         toTime;
    boolean     enabled;
    boolean notificationEnabled;
    
    public final void load() {
        this.notificationEnabled = NotificationPrefs.getInstance()._getBoolean("notification", true);
        this.enabled = NotificationPrefs.getInstance()._getBoolean("donotdisturb", false);
        this.fromTime = NotificationPrefs.getInstance().getDoNotDisturbFrom();
        this.toTime = NotificationPrefs.getInstance().getDoNotDisturbTo();        
    }
    
    public final void save() {
        NotificationPrefs.getInstance()._setBoolean("donotdisturb", this.enabled);
        NotificationPrefs.getInstance()._setInt("donotdisturbfrom", this.fromTime);
        NotificationPrefs.getInstance()._setInt("donotdisturbto", this.toTime);
    }
    
    NightModeSettings() {
    }
}
