/*
 * Downloads a region-specific club search keyword JSON and stores the parsed object in local club
 * storage. newRequest picks the code, start hands the download address and target file name to the
 * JSON downloader with this request as the callback, and onJSonObject saves the result.
 */
package com.zalsabex.club.network.misc;

import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.o.DeviceCheck;
import com.veltenex.o.RegionManager;
import com.veltenex.o.c.JsonDownloader;
import com.veltenex.o.c.JsonRequest;

import java.util.Locale;

import org.json.JSONObject;

public class BTClubKeywordRequest extends JsonRequest {

    private final String mCode;

    private BTClubKeywordRequest(String code) {
        mCode = code;
    }

    public void start() {
        // Locale.US keeps the formatting independent of the device locale.
        String url = String.format(Locale.US, "http://cdn.club-service.example/client/club/keyword_%s.json", mCode);
        String target = "keyword.json";

        JsonDownloader.getInstance().download(url, target, this);
    }

    @Override
    protected void onJSonObject(JSONObject jsonObj) {
        LocalClubStorage.getInstance().saveSearchKeywordInfo(jsonObj);
    }

    public static BTClubKeywordRequest newRequest() {
        final String region = RegionManager.getInstance().getRegion();
        String code;
        // For the "sg" region, in any letter case, the device country is used as the code instead
        // of the region; any other region is used as it is.
        if (region.equalsIgnoreCase("sg")) {
            code = DeviceCheck.getInstance().getCountry();
        } else {
            code = region;
        }

        return new BTClubKeywordRequest(code);
    }

}
