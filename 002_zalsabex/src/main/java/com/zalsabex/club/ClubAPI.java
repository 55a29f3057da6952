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
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubAPI {
	
	/**
	 * Twelve hours in seconds, 3600 × 12 = 43200; compared against TimeUtil.now() differences
	 * below.
	 */
	public static final int HRS_12 = 3600*12;
	/**
	 * The constant of a BTClubHomeActivity 
	 */
	public static final int NAVIGATE_CLUB_HOME_ACTIVITY = 0;
	
	/**
	 * To navigate to an activity dynamically.
	 * @param context
	 * @param activity
	 */
	public void navigateToActivity(Context context, int activity) {
		// Unknown activity constants fall through and do nothing.
		switch(activity) {
		case ClubAPI.NAVIGATE_CLUB_HOME_ACTIVITY:
			BTClubHomeActivity.showClubList(context);
			break;
		}
	}
	
	/**
	 * Use this API to do all the requests that need to be refreshed once club is on. 
	 */
	public void refreshOnAuth() {
		new ClubLimitRequest().start();
		
		new ClubGetListRequest().start();
		
		new GetLevelRuleRequest().start();
		
		String countryCode = UserSession.getInstance().getCountryCode();
	    // With no country code in the session, "SG" is used so the title request always has a
	    // country.
	    countryCode = countryCode == null ? "SG" : countryCode;
	    
	    GetMemberTitleRequest getMemberTitleRequest = new GetMemberTitleRequest(countryCode);
	    getMemberTitleRequest.start();
	}
	
	/**
	 * 
	 * @return List of all My Clubs 
	 */
	public List<BTClubInfo> getAllMyClubs() {
		return (new BTClubList()).getAllMyClubs();
	}
	
	/**
	 * return true when <strong>NO</strong> valid club is found for current user under club DB
	 *
	 * If one or more valid club exist, return false
	 * @return whether the user has no clubs
	 */
	public boolean isClubEmpty() {
		List<BTClubInfo> allMyClubs = getAllMyClubs();
		// A null list counts as empty, so callers get true rather than an exception.
		return (allMyClubs == null || allMyClubs.isEmpty());
	}
	
	public List<Integer> getAllClubIds() {
		return (new BTClubList()).getAllClubIds();
	}
	
	public void requestKeywordInfo() {
		try {
			JSONObject searchKeywordInfo = LocalClubStorage.getInstance().getSearchKeywordInfo();
			// With no stored timestamp the keywords have never been fetched, so a request is
			// always sent.
			if (searchKeywordInfo.has("timestamp")) {
				long currentTimestamp = TimeUtil.now();
				int serverTimestamp = searchKeywordInfo.getInt("timestamp");
				// Refetch only when the stored copy is over 12 hours old, e.g. now 100000 and
				// stored 50000 gives 50000 > 43200.
				if (currentTimestamp - serverTimestamp > HRS_12) {
					BTClubKeywordRequest.newRequest().start();
				}
				// ...otherwise no need to request from server.
			} else {
				BTClubKeywordRequest.newRequest().start();
			}
		} catch (JSONException e) {
			// A malformed stored timestamp is only logged; no request is sent in that case.
			Logger.log(e);
		}
	}
}
