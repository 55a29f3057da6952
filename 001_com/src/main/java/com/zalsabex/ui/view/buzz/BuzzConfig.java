/*
 * Keeps one shared BuzzConfig, created lazily. The constructor sets the enabled flag from the
 * account's country code and also writes platformType and environment into AppConfig's static
 * fields, so the first getInstance call changes global config.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.app.AppConfig;
import com.veltenex.media.BlockManager;
import com.veltenex.media.PhoneNumberHelper;

public final class BuzzConfig
{
    private static BuzzConfig instance;
    private boolean enabled;
    private final int mode;
    final int platformType;
    final int environment;
    
    private BuzzConfig()
    {
        enabled = true;
        mode = PhoneNumberHelper.getCountryCode(BlockManager.getInstance().getAccount());
        boolean flag = false;
        // Only country code 98 enables the flag. When enabled, platformType becomes 0; otherwise
        // it becomes 1. environment is always 0.
        if (mode == 98)
        {
            flag = true;
        }
        enabled = flag;
        if (enabled)
        {
            platformType = AppConfig.platformType = 0;
        } else
        {
            platformType = AppConfig.platformType = 1;
        }
        environment = AppConfig.environment = 0;
    }
    
    public static synchronized BuzzConfig getInstance()
    {
        if (instance == null)
        {
            instance = new BuzzConfig();
        }
        return instance;
    }
    
    public final boolean isEnabled()
    {
        return enabled;
    }
    
    public final int getType()
    {
        // The type values run the opposite way from platformType: enabled gives 1 and disabled
        // gives 2.
        return enabled ? 1 : 2;
    }
}
