/*
 * Maps user and message attributes to display values: avatar size from a level, gender icons and
 * colours, labels for message type codes, age from a birthday string, great-circle distance in
 * kilometres and its text, and an online label. The type-to-label map is filled once at class load
 * and only read after that.
 */
package com.veltenex.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.chat3.DisplayUtil;

import java.util.Calendar;
import java.util.HashMap;

public final class UserDisplayHelper
{
    private static HashMap<String, Integer> labelResIds;
    
    static {
        UserDisplayHelper.labelResIds = new HashMap<String, Integer>();
        labelResIds.put("sticker.r", StringResources.label_sticker);
        labelResIds.put("img.r", StringResources.label_picture);
        labelResIds.put("vcard.r", StringResources.label_contact);
        labelResIds.put("vn.r", StringResources.label_voice_note);
        labelResIds.put("loc.r", StringResources.bt_location);
        labelResIds.put("text.r", StringResources.label_message);
    }
    
    public static int getAvatarSize(int level) {
        int maxSize = DisplayUtil.getInstance().dpToPx(200);
        int minSize = DisplayUtil.getInstance().dpToPx(70);
        // Level 1 gives ratio 0 and the 70dp minimum, and level 60 gives ratio 1 and the 200dp
        // maximum. The exponent of about 0.71 grows size faster at low levels; e.g. level 30 gives
        // about 0.60 of the range, roughly 148dp.
        double ratio = Math.pow((level - 1.0) / 59.0, 2.5 / 3.5);
        return (int) (((double) maxSize - minSize) * ratio) + minSize;
    }

    public static Drawable getSmallGenderIcon(int gender) {
        // 2 yields no icon, 1 the female icon and any other value the male icon.
        if (gender == 2) {
            return null;
        } else {
            return ResourceHelper.getDrawable(gender == 1 ? DrawableIds.female_icon_s
                    : DrawableIds.male_icon_s);
        }
    }

    public static Drawable getLargeGenderIcon(int gender) {
        if (gender == 2) {
            return null;
        } else {
            return ResourceHelper.getDrawable(gender == 1 ? DrawableIds.female_icon_l
                    : DrawableIds.male_icon_l);
        }
    }
    
    public static Drawable getGenderIcon(int gender) {
        // Here both 1 and 2 map to the female drawable.
        return ResourceHelper.getDrawable(gender == 1 || gender == 2 ? DrawableIds.gender_female
                : DrawableIds.gender_male);
    }
    
    public static int getGenderBackground(int gender) {
        return ResourceHelper.getColor(gender == 1 || gender == 2 ? ColorResources.zalsabex_female_bg
                : ColorResources.zalsabex_male_bg);
    }
    
    public static int getMessageTypeLabel(String type) {
        // Unknown or null types get the generic message label.
        return labelResIds.containsKey(type) ? labelResIds.get(type) : StringResources.bt_message;
    }

    public static int getAgeFromBirthday(String birthday) {
        int ageYears = 0;

        // Null or empty input gives 0, and so does a parsed value of 0; non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }

        int dob = Integer.parseInt(birthday);
        if (dob != 0) {
            Calendar c = Calendar.getInstance();
            int now = c.get(Calendar.YEAR) * 10000
                    + (c.get(Calendar.MONTH) + 1) * 100
                    + c.get(Calendar.DAY_OF_MONTH);
            ageYears = (now - dob) / 10000;
        }

        return ageYears;
    }

    public static double calculateDistance(double lat1, double lon1,
            double lat2, double lon2) {
        // Earth radius in kilometres; e.g. points one degree of latitude apart on one meridian
        // give R times π/180, about 111.3 km.
        final double R = 6378.16;
        // haversine formula, result in kilometres
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);

        double p = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0);
        double a = p + Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0)
                * Math.cos(lat1Rad) * Math.cos(lat2Rad);
        return Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * R;
    }
    
    public static String formatDistance(double distance) {
        String distanceStr;

        // Kilometres in: zero, negative or NaN give empty text, and 1 or less is shown in metres,
        // e.g. 0.25 becomes 250.
        if (distance > 0) {
            if (distance >= 1000) {
                distanceStr = String.format(ResourceHelper.getString(StringResources.label_location_extra_long_distance_shorthand), distance);
            } else if (distance > 1) {
                distanceStr = String.format(ResourceHelper.getString(StringResources.label_location_long_distance_shorthand), distance);
            } else {
                distance = distance * 1000;
                distanceStr = String.format(ResourceHelper.getString(StringResources.label_location_short_distance_shorthand), distance);
            }
        } else {
            distanceStr = "";
        }
        return distanceStr;
    }

    public static String getOnlineStatus(int status) {
        String result;
        // Only 1 has a label; every other value gives empty text.
        switch (status) {
        case 1:
            result = ResourceHelper.getString(StringResources.label_online);
            break;
        case 0:
        default:
            result = "";
        }
        return result;
    }
}
