/*
 * Exposes fields of a FacebookUser's JSON profile as the app's values: text fields as strings, and
 * gender, birthday and relationship status as ints. Each getter reads the JSON afresh, logs any
 * JSONException and falls back to null or 0.
 */
package com.zalsabex.fbshare;

import com.zalsabex.facebook.FacebookUser;
import com.veltenex.util.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads profile fields from the FacebookUser JSON; a missing field gives null or 0 rather than an
 * exception.
 */
public final class ProfileDefaults {
    /**
     * Read by every getter through getJsonObject, so it must be non-null before any getter runs.
     */
    private FacebookUser profile;

    public ProfileDefaults(FacebookUser createdUser) {
        profile = createdUser;
    }

    public final String getWorkEmployer() {
        JSONObject json = profile.getJsonObject();
        JSONArray array;

        try {
            // has() is checked first so an absent field returns quietly instead of throwing and
            // being logged.
            if (!json.has("work")) {
                return null;
            }

            array = json.getJSONArray("work");
            if (array.length() == 0) {
                return null;
            }

            // Uses the last entry of the work array; an entry without "employer" or its "name"
            // throws JSONException, logged below, and null is returned.
            return array.getJSONObject(array.length() - 1).getJSONObject("employer").getString("name");
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }

        return null;
    }

    public final String getEducationSchool() {
        JSONObject json = profile.getJsonObject();
        JSONArray array;

        try {
            if (!json.has("education")) {
                return null;
            }

            array = json.getJSONArray("education");
            if (array.length() == 0) {
                return null;
            }

            // Takes the last education entry; unlike work, a missing "school" returns null without
            // logging.
            json = array.getJSONObject(array.length() - 1);
            if (!json.has("school")) {
                return null;
            }

            return json.getJSONObject("school").getString("name");
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }

        return null;
    }

    public final int getGenderCode() {
        int gender = 0;
        JSONObject json = profile.getJsonObject();

        try {
            if (!json.has("gender")) {
                return 0;
            }

            // "male" gives 0 and any other value 1, and a missing field also gives 0, so 0 cannot
            // tell male from unknown.
            gender = json.getString("gender").equals("male") ? 0 : 1;
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }

        return gender;
    }

    public final String getBio() {
        JSONObject json = profile.getJsonObject();

        try {
            if (!json.has("bio")) {
                return null;
            }

            return json.getString("bio");
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }

        return null;
    }

    public final int getBirthdayCode() {
        JSONObject json = profile.getJsonObject();

        try {
            // A missing birthday gives 0, the same as a string too short to split.
            if (!json.has("birthday")) {
                return 0;
            }

            String birthday = json.getString("birthday");
            String d;
            String m;
            String y;
            int n;

            // Expects MM/DD/YYYY, so "03/21/1990" gives 19900321. A shorter string gives 0;
            // non-digits throw an unchecked exception that is not caught here and reaches the caller.
            m = birthday.substring(0, 2);
            // The positions assume a two-digit month and day; the separator characters at indexes
            // 2 and 5 are skipped, not checked.
            d = birthday.substring(3, 5);
            y = birthday.substring(6);

            // year digits first, then the two leading fields
            n = Integer.parseInt(y + m + d);

            return n;
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }
        catch (IndexOutOfBoundsException ee) {
            return 0;
        }

        return 0;
    }

    public final String getLocationName() {
        JSONObject json = profile.getJsonObject();

        try {
            if (!json.has("location")) {
                return null;
            }

            // A location object without "name" throws JSONException, which is logged, and null is
            // returned.
            return json.getJSONObject("location").getString("name");
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }

        return null;
    }

    public final int getRelationshipStatusCode() {
        JSONObject json = profile.getJsonObject();

        try {
            if (!json.has("relationship_status")) {
                // Absence of the field returns 0 before the map is built.
                return 0;
            }

            // Facebook relationship status text to the app's status code
            Map<String, Integer> relationship = new HashMap<String, Integer>();
            relationship.put("Single", Integer.valueOf(1));
            relationship.put("In a relationship", Integer.valueOf(2));
            relationship.put("Engaged", Integer.valueOf(3));
            relationship.put("Married", Integer.valueOf(4));
            relationship.put("In an open relationship", Integer.valueOf(7));
            relationship.put("It's complicated", Integer.valueOf(8));
            relationship.put("Separated", Integer.valueOf(9));
            relationship.put("Divorced", Integer.valueOf(10));
            relationship.put("Widowed", Integer.valueOf(11));

            String status = json.getString("relationship_status");

            // Matching is exact and case-sensitive; any status not in the map, like a missing
            // field, gives 0. For "Married" the result is 4.
            return relationship.get(status) == null ? 0 : relationship.get(status);
        }
        catch (JSONException ee) {
            AppLog.logException(ee);
        }
        return 0;
    }
}
