/*
 * Finds nearby users for the radar feature. startSearch sends a location request tagged with a
 * fresh RequestId. updateLocations accepts only the response carrying that id, stores one geo
 * record per user, and requests user info for users whose cached info is not valid. When that info
 * arrives, onRequestResult rebuilds the list. The list is filtered by gender, evened out between
 * the two gender groups when no gender filter is set, and sorted by distance from the search
 * point. setGender persists the choice and starts a new request id, so responses from the older
 * request are ignored.
 */
package com.zalsabex.contact;

import Auth.Buddy.C2S.Filters;
import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.DistanceComparator;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.geo.GeoPoint;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RadarManager {

    private static volatile RadarManager instance;
    /*
    * Private variables
    */
    private Filters filters;
    // 257 and 258 filter by a single gender; any other value shows both
    private int gender = 259;
    /**
     * Null until startSearch runs. It holds the search point and is used to attach distances and
     * to sort.
     */
    private DistanceComparator distanceCalculator;
    private Map<Integer, BBUserGeoInfo> userGeoInfos;
    /**
     * The result list handed out by getNearbyUsers. It is rebuilt in place, so callers holding it
     * see the change.
     */
    private List<BBUserGeoInfo> nearbyUsers;
    private RequestId currentRequest;
    /**
     * Id of the outstanding user-info request. It is 0 when none is pending.
     */
    private long requestId;
    /**
     * Users already asked for in a pending user-info request, so repeated location responses do
     * not ask for them again. The list is emptied when the result arrives.
     */
    private List<Integer> requestedIds;
    /**
     * Set when the gender changes, so the next user-info result is dropped instead of rebuilding a
     * list filtered by the older gender.
     */
    private boolean genderChanged = false;


    private RadarManager() {
        currentRequest = new RequestId();
        userGeoInfos = new HashMap<Integer, BBUserGeoInfo>();
        nearbyUsers = new ArrayList<BBUserGeoInfo>();
        requestedIds = new ArrayList<Integer>();

        buildFilters(UiPrefs.getInstance().getRadarGender());
    }

    public final boolean setGender(int newGender) {
        boolean didChange;

        // The choice is persisted and the filters rebuilt even when the value is unchanged, so the
        // icon event in buildFilters still posts.
        UiPrefs.getInstance()._setInt("radar_gender", newGender);
        buildFilters(newGender);

        // A new request id means an in-flight location response with the old id fails the check in
        // updateLocations.
        if (gender != newGender) {
            currentRequest = new RequestId();
            didChange = true;
            genderChanged = true;
        }
        else {
            didChange = false;
        }

        gender = newGender;
        return didChange;
    }

    public static RadarManager getInstance() {
        if (instance == null) {
            synchronized (RadarManager.class) {
                if (instance == null) {
                    instance = new RadarManager();
                }
            }
        }
        return instance;
    }

    private void buildFilters(int pGender) {
        Filters.Builder builder = new Filters.Builder();

        switch (pGender) {
            // Only 257 and 258 set a gender on the filter; any other value leaves it null.
            // rebuildUserList reads that null.
            case 257:
                builder.Gender(0);
                break;
            case 258:
                builder.Gender(1);
                break;
            default:
                break;
        }

        filters = builder.build();

        EventBus2.getInstance().post("on_radar_gender_icon_set", new BusEvent(pGender));
    }

    public final synchronized boolean updateLocations(List<MobileUserLocationResponse.MobileUserLocationInfo> locations, String inRequestId) {
        // A response for a request other than the current one is ignored, and nothing is cleared.
        if (!inRequestId.equals(currentRequest.toDecimalString())) {
            return false;
        }
        userGeoInfos.clear();
        nearbyUsers.clear();

        // A null or empty response still counts as handled, leaving an empty result list.
        if (locations == null || locations.size() <= 0) {
            return true;
        }

        List<Integer> toRequest = new ArrayList<Integer>();
        for (MobileUserLocationResponse.MobileUserLocationInfo info : locations) {
            int id = info.UserId;

            // The user themself and blacklisted users are never shown.
            if (MyUserInfoManager.getInstance().isMe(id) ||
                    BuddyCache.getInstance().isBlacklisted(id)) {
                continue;
            }

            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(id);

            BBUserGeoInfo geoInfo = new BBUserGeoInfo();
            geoInfo.setUserId(id);
            // Coordinates and the timestamp are set only when the response has both values.
            // Otherwise the record holds just the user id.
            if (info.Longitude != null && info.Latitude != null) {
                geoInfo.setLatitude(info.Latitude);
                geoInfo.setLongitude(info.Longitude);
                geoInfo.setTimeStamp(TimeUtils.getCurrentSeconds());
            }

            if (distanceCalculator != null) {
                geoInfo = distanceCalculator.attachDistance(geoInfo);
            }

            userGeoInfos.put(id, geoInfo);

            // A user is listed for a fetch only if their cached info is not a valid version and no
            // pending request already includes them.
            if (!userInfo.isValidVersion() && !requestedIds.contains(id)) {
                toRequest.add(id);
            }
        }

        // While any info is missing, the list is not rebuilt now. It is rebuilt in onRequestResult
        // once the info arrives.
        if (toRequest.size() > 0) {
            RequestId requestId = new RequestId();
            this.requestId = requestId.getValue();
            requestedIds.addAll(toRequest);

            boolean sentUserInfoRequest = UserInfoManager.getInstance().sendUserInfoRequest(requestId, toRequest);

            // If the request cannot be sent, the geo records are dropped and the ids are released,
            // so a later response can ask for them again.
            if (!sentUserInfoRequest) {

                /*
                * Clear the user geoinfos if
                * we can't send the user info request
                */
                userGeoInfos.clear();
                requestedIds.removeAll(toRequest);
            }
            // false here means the list is not ready yet, not that the response was rejected.
            return false;
        }

        rebuildUserList();
        return true;
    }

    public final synchronized List<BBUserGeoInfo> getNearbyUsers() {
        return nearbyUsers;
    }

    public final void onRequestResult(long result) {
        // A result that arrives after a gender change only resets the flag. The next matching
        // result will then rebuild the list.
        if (requestId != 0 && requestId == result && !genderChanged) {
            requestedIds.clear();
            requestId = 0;
            notifyUpdated();
        }
        else if (genderChanged) {
            genderChanged = false;
        }
    }

    private synchronized void notifyUpdated() {
        if (!userGeoInfos.isEmpty()) {
            rebuildUserList();
            EventBus2.getInstance().post("on_radar_mobile", new BusEvent());
        }
    }

    private void rebuildUserList() {
        List<BBUserGeoInfo> male = new ArrayList<BBUserGeoInfo>();
        List<BBUserGeoInfo> female = new ArrayList<BBUserGeoInfo>();
        for (Integer id : userGeoInfos.keySet()) {
            BBUserGeoInfo geoInfo = userGeoInfos.get(id);
            int gender = UserInfoManager.getInstance().getUserInfo(id).getGender();
            // A user whose gender reads 0 goes to the male list; any other value goes to the
            // female list.
            if (gender == 0) {
                male.add(geoInfo);
            }
            else {
                female.add(geoInfo);
            }
        }

        // Evening out applies only with no gender filter and when the male list is strictly larger
        // than the female list.
        if (filters.Gender == null && !male.isEmpty() && male.size() > female.size()) {
            Collections.sort(male, distanceCalculator);
            BBUserGeoInfo farMale = male.get(male.size() - 1);
            double distance = distanceCalculator.distanceTo(farMale.getLatitude(), farMale.getLongitude());
            if (distance > 2.0D) {
                // Each pass removes one random male, so the loop stops once the two lists are the
                // same size. Males removed within 2.0 of the search point are kept in the result;
                // those farther out are dropped. Example: 5 males and 2 females leave 2 random
                // males in the list, plus any removed ones that were within 2.0.
                while (male.size() > female.size()) {
                    Random rand = new Random();
                    BBUserGeoInfo aMale = male.get(rand.nextInt(male.size()));

                    male.remove(aMale);
                    double distanceToMale = distanceCalculator.distanceTo(aMale.getLatitude(), aMale.getLongitude());
                    if (distanceToMale < 2.0D) {
                        nearbyUsers.add(aMale);
                    }
                    else if (male.isEmpty()) {
                        break;
                    }
                }
            }
        }

        // The result is appended to nearbyUsers, which callers of updateLocations and
        // notifyUpdated must have cleared beforehand.
        nearbyUsers.addAll(male);
        nearbyUsers.addAll(female);
        sortUsers(nearbyUsers);
    }

    public final void sortUsers(List<BBUserGeoInfo> userList) {
        // Without a search point the list keeps whatever order it has.
        if (distanceCalculator != null) {
            Collections.sort(userList, distanceCalculator);
        }
    }

    public final boolean startSearch(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return false;
        }
        // DistanceComparator takes longitude first, then latitude.
        distanceCalculator = new DistanceComparator(geoPoint.longitude, geoPoint.latitude);
        clearResults();
        currentRequest = new RequestId();
        genderChanged = false;
        // A fresh request id lets only this search's response pass the check in updateLocations.
        return RequestSender.getInstance().sendMobileFeatureAction(currentRequest, "radar", geoPoint, null, filters);
    }

    public final synchronized void clearResults() {
        nearbyUsers.clear();
        userGeoInfos.clear();
    }
}
