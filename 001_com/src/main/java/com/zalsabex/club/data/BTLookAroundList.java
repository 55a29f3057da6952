package com.zalsabex.club.data;

import com.zalsabex.club.orm.LocalClubStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds nearby locations and the clubs found at each of them
 *
 */
public class BTLookAroundList {

	/**
	 * Keeps location order; mLocationMap and mCountMap are keyed by the same poiId.
	 */
	private List<BTPoiInfo> mLocationInfoList = new ArrayList<BTPoiInfo>();
	private Map<Long, List<BTClubInfo>> mLocationMap = new HashMap<Long, List<BTClubInfo>>();
	private Map<Long, Integer> mCountMap = new HashMap<Long, Integer>();
	private boolean mLastFromLocal = true;
	
	/**
	 * Starts from locally stored results. The first later append discards them instead of merging.
	 */
	public  BTLookAroundList(boolean recentClub) {
		if (recentClub) {
			append(LocalClubStorage.getInstance().getRecruitFindClubList());
		}
		else {
			append(LocalClubStorage.getInstance().getFindClubList());
		}
		mLastFromLocal = true;
	}
	/**
	 * @return nearby locations
	 */
	public List<BTPoiInfo> getNearbyLocations() {
		return mLocationInfoList;
	}

	/**
	 * Look for a list of clubs from a location poi
	 * @param poiId
	 */
	public List<BTClubInfo> getClubsInLocation(long poiId) {
		return mLocationMap.get(poiId);
	}

	/**
	 * Append additional data into the map
	 *
	 * @param result
	 */
	public void append(JSONArray result) {
		// Data loaded from local storage is replaced rather than extended by the first append
		// after it.
		if (mLastFromLocal) {
			mLocationInfoList.clear();
			mLocationMap.clear();
			mCountMap.clear();		
		}
		
		try {
			for (int i = 0; i < result.length(); i++) {
				JSONObject location = (JSONObject) result.get(i);
				// poiId arrives as a string and is parsed to long. A bad entry ends the loop, but
				// entries already read stay.
				long poiId = Long.parseLong((String) location.get("poiId"));
				// The club list and count are read before the location is listed, so a location
				// is never listed without its clubs and count.
				JSONArray clubs = (JSONArray) location.get("clubList");

				BTPoiInfo poiInfo = new BTPoiInfo(poiId);
				if (!mLocationInfoList.contains(poiInfo)) {
					// The count is taken from the first occurrence of a location only; later pages
					// do not update it.
					mCountMap.put(poiId, location.getInt("clubCount"));
					mLocationInfoList.add(poiInfo);
				}
				
				
				
				List<Integer> uniqueClub = new ArrayList<Integer>();
				List<BTClubInfo> clubInfoList;

				if (mLocationMap.containsKey(poiId)) { 
					clubInfoList = mLocationMap.get(poiId);	
				}
				else {
					clubInfoList = new ArrayList<BTClubInfo>();
					mLocationMap.put(poiId, clubInfoList);
				}
				
				for (BTClubInfo _clubInfo: clubInfoList) {
					uniqueClub.add(_clubInfo.getClubId());
				}
				
				// Club ids already listed for this location are skipped, so paged results can
				// overlap without duplicates.
				for (int j = 0; j < clubs.length(); j++) {
					int key = ((Integer) clubs.get(j)).intValue();
					if (!uniqueClub.contains(key)) {
						BTClubInfo clubInfo = new BTClubInfo(key);
						clubInfoList.add(clubInfo);
						uniqueClub.add(key);
					}
				}
			}
		} catch (Exception e) {}
		mLastFromLocal = false;
	}

	public int getClubInPoiCount(long poiId) {
		// Unboxing throws NullPointerException for a poiId never appended.
		return mCountMap.get(poiId);
	}

	public boolean isEmpty() {
		return getNearbyLocations().size() <= 0;
	}

	/**
	 * Clears all stored locations, clubs and counts
	 */
	public void clearAll() {
		if (mLocationInfoList != null) mLocationInfoList.clear();
		if (mLocationMap != null) mLocationMap.clear();
		if (mCountMap != null) mCountMap.clear();
	}
}
