/*
 * Entry point for club features that other code calls without knowing club internals: it opens the
 * club home screen, fires the start-up club requests after authentication, reads the user's clubs
 * and club ids from a new BTClubList, and refreshes search keywords at most once per 12 hours. The
 * methods share no state; each call works on fresh objects or on the stored keyword info.
 */
package com.zalsabex.club;

import android.content.Context;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.GetLevelRuleRequest;
import com.zalsabex.club.network.GetMemberTitleRequest;
import com.zalsabex.club.network.club.ClubGetListRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.network.misc.BTClubKeywordRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.RegionUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubAPI
{
    /**
     * 43200 seconds, compared against second-based timestamps in requestKeywordInfo.
     */
    public static final int HRS_12 = 3600 * 12;
    public static final int NAVIGATE_CLUB_HOME_ACTIVITY = 0;

    /**
     * Only NAVIGATE_CLUB_HOME_ACTIVITY opens a screen; any other type is ignored.
     */
    public void navigateToActivity(Context context, int type)
    {
        switch (type)
        {
            case NAVIGATE_CLUB_HOME_ACTIVITY:
                BTClubHomeActivity.showClubList(context);
                break;

            default:
                break;
        }
    }

    public void refreshOnAuth()
    {
        // The four requests are started one after another without waiting for any result.
        new ClubLimitRequest().start();
        new ClubGetListRequest().start();
        new GetLevelRuleRequest().start();
        // The region is derived from the account's country code, with "SG" passed as the second
        // argument.
        String region = RegionUtils.getRegion(AccountManager.getInstance().getCountryCode(), "SG");
        new GetMemberTitleRequest(region).start();
    }

    public List<BTClubInfo> getAllMyClubs()
    {
        BTClubList clublist = new BTClubList();
        return clublist.getAllMyClubs();
    }

    public boolean isClubEmpty()
    {
        List<BTClubInfo> items = getAllMyClubs();
        // A null list and an empty list both count as having no clubs.
        return items == null || items.isEmpty();
    }

    public List<Integer> getAllClubIds()
    {
        BTClubList clubList = new BTClubList();
        return clubList.getAllClubIds();
    }

    public void requestKeywordInfo()
    {
        try
        {
            JSONObject obj = LocalClubStorage.getInstance().getSearchKeywordInfo();
            // A missing timestamp means keywords were never stored, so the request is started at
            // once.
            if (obj.has("timestamp"))
            {
                final int curTs = TimeUtils.getCurrentSeconds();
                final int retrievedTimestamp = obj.getInt("timestamp");
                // Example: stored 1000, now 44300, delta 43300 > 43200, so a request starts; a
                // delta of exactly 43200 does not.
                final int delta = curTs - retrievedTimestamp;
                if (delta > HRS_12)
                {
                    BTClubKeywordRequest.newRequest().start();
                }
            }
            else
            {
                BTClubKeywordRequest.newRequest().start();
            }
        }
        catch (JSONException e)
        {
            Logger.logException(e);
        }
    }
}
