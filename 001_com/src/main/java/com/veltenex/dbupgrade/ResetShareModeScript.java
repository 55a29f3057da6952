/*
 * Sets share_mode to 3 in the DailyLifeConfig instance when the database crosses version 51. It
 * returns an empty string, so no SQL is executed.
 */
package com.veltenex.dbupgrade;

import com.veltenex.media.DailyLifeConfig;

final class ResetShareModeScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 51;

    @Override
    public final String getScriptSQL () {
        final DailyLifeConfig config = DailyLifeConfig.getInstance();
        config._setInt("share_mode", 3);
        return "";
    }

    ResetShareModeScript() {
      super(minVer, maxVer);
    }
}
