/*
 * Declares the club operations callers use: activity navigation, refresh after authentication,
 * queries over the user's clubs, and keyword requests.
 */
package com.zalsabex.club;

import android.content.Context;

import com.zalsabex.club.data.BTClubInfo;

import java.util.List;

public interface IClubAPI {
    
    public void navigateToActivity(Context context, int activityId);
    
    public void refreshOnAuth();
    
    public List<BTClubInfo> getAllMyClubs();
    
    public boolean isClubEmpty();
    
    public List<Integer> getAllClubIds();
    
    public void requestKeywordInfo();
}
