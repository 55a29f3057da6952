/*
 * Lazily created singleton that decides, once, whether the nearby buzz tab is hidden. The decision
 * uses the region code of the user's phone number and the Android version. The constructor writes
 * the resulting tab indexes into static BuzzTabConfig fields, and the getters read those fields
 * back. Going through getInstance guarantees the constructor has run before any index is read.
 */
package com.zalsabex.buzz.ui;

import android.os.Build;

import com.veltenex.config.BuzzTabConfig;
import com.veltenex.manager.PhoneHelper;
import com.veltenex.media.UserInfoManager;

public class BuzzConfigHelper
{
    private static BuzzConfigHelper mInstance;
    private boolean mIsIran = true;
    private final int mRegionCode;
        
    private BuzzConfigHelper()
    {
    	mRegionCode = PhoneHelper.getRegionCode(UserInfoManager.getInstance().getPhoneNumber());
        // Region code 98 alone sets the flag; any other code, including an unknown one, leaves
        // nearby visible on newer Android versions.
        this.mIsIran = mRegionCode == 98;
        
        // when nearby buzz is hidden, the friend buzz tab becomes the first tab
        if (isHideNearbyBuzz())
        {
            BuzzTabConfig.friendBuzzTabIndex = 0;
        }
        else
        {
            BuzzTabConfig.friendBuzzTabIndex = 1;
        }
        
        // Nearby is index 0 either way. When nearby is shown, friend is 1, so nearby comes first.
        // When nearby is hidden, both are 0 and getTabCount returns 1.
        BuzzTabConfig.nearbyBuzzTabIndex = 0;
    }
    
    public static synchronized BuzzConfigHelper getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new BuzzConfigHelper();
        }
        return mInstance;
    }
    
    public boolean isHideNearbyBuzz()
    {
        // True for region 98 or for API level 10 (Gingerbread MR1) or lower.
        return mIsIran || Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1;
    }
    
    public int getTabCount()
    {
        return isHideNearbyBuzz() ? 1 : 2;
    }
    
    public int getFriendBuzzTabIndex()
    {
        return BuzzTabConfig.friendBuzzTabIndex;
    }
    
    public int getNearbyBuzzTabIndex()
    {
        return BuzzTabConfig.nearbyBuzzTabIndex;
    }
}
