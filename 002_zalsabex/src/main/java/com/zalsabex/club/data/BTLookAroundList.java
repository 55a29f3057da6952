/*
 * Builds a list of nearby points of interest and the club ids at each from JSON arrays, seeding it
 * from local storage at construction. A flag marks contents that came from local storage, so the
 * next append replaces them while later appends merge into what is kept. Points keep first-seen
 * order in a list, and two maps keyed by point id hold each point's clubs and reported club count.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.LocalClubStorage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTLookAroundList {

    private List<BTPoiInfo> mLocationInfoList;
    private Map<Long, List<BTClubInfo>> mLocationMap;
    private Map<Long,Integer> mCountMap; //Poi id & club count
    private boolean mLastFromLocal;

    /**
     * Returns only the sign of the distance difference, so gaps under 1 still order points by
     * ascending distance.
     */
    private static class PoiComparator implements Comparator<BTPoiInfo> {

        private PoiComparator() {
        }

        @Override
        public int compare(BTPoiInfo o1, BTPoiInfo o2) {
            double re = o1.getDistance() - o2.getDistance();

            if (re > 0) {
                return 1;
            } else if (re == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * The flag is true before append so that append clears the collections, and is set true again
     * afterwards because append clears it, so the loaded local data is replaced by the next
     * append.
     */
    public BTLookAroundList(boolean isRecruitedClubsOnly) {

        mLocationInfoList = new ArrayList<>();
        mLocationMap = new HashMap<>();
        mCountMap = new HashMap<>();
        mLastFromLocal = true;
        if (isRecruitedClubsOnly)
            append(LocalClubStorage.getInstance().getRecruitFindClubList());
        else
            append(LocalClubStorage.getInstance().getFindClubList());
        mLastFromLocal = true;
    }

    public List<BTPoiInfo> getNearbyLocations() {
        return mLocationInfoList;
    }

    public List<BTClubInfo> getClubsInLocation(long poiId) {
        return mLocationMap.get(poiId);
    }

    public List<BTClubInfo> getNearbyClubs() {
        List<BTClubInfo> list = new ArrayList<>();

        for (BTPoiInfo poiInfo : mLocationInfoList) {
            // A listed POI may lack a map entry if parsing stopped partway through its entry.
            List<BTClubInfo> clubs = mLocationMap.get(poiInfo.getPoiid());
            if (clubs != null) {
                list.addAll(clubs);
            }
        }
        return list;
    }

    /**
     * Each element needs a string poiId, an int clubCount and an integer array clubList, and a
     * point's count is kept from its first sighting only. Any exception silently stops parsing at
     * that element, keeping what was already added, and the flag is still cleared.
     */
    public void append(JSONArray clubs) {
        if (mLastFromLocal) {
            mLocationInfoList.clear();
            mLocationMap.clear();
            mCountMap.clear();
        }
        try {
            for (int i = 0; i < clubs.length(); ++i) {
                JSONObject club = (JSONObject) clubs.get(i);
                long poi = Long.parseLong((String) club.get("poiId"));
                BTPoiInfo poiInfo = new BTPoiInfo(poi);

                if (!mLocationInfoList.contains(poiInfo)) {
                    mLocationInfoList.add(poiInfo);
                    mCountMap.put(poi, club.getInt("clubCount"));//count
                }
                // parse json list

                JSONArray array = (JSONArray) club.get("clubList");
                List<Integer> exist = new ArrayList<Integer>();
                List<BTClubInfo> list;
                if (mLocationMap.containsKey(poi)) {
                    list = mLocationMap.get(poi);
                } else {
                    list = new ArrayList<>();
                    mLocationMap.put(poi, list);
                }

                // Seeding from the ids already stored makes a repeated id skip, so an existing [3,
                // 5] plus incoming [5, 7] gives [3, 5, 7].
                for (BTClubInfo btClubInfo : list) {
                    exist.add(btClubInfo.getClubId());
                }
                for (int j = 0; j < array.length(); ++j) {
                    int id = (Integer) array.get(j);
                    if (!exist.contains(id)) {
                        list.add(new BTClubInfo(id));
                        exist.add(id);
                    }

                }
            }


        } catch (Exception e) {
            // parse error
        }
        mLastFromLocal = false;
    }

    public int getClubInPoiCount(long poiId) {
        return mCountMap.get(poiId);
    }

    public boolean isEmpty() {
        return getNearbyLocations().size() <= 0;
    }
}
