/*
 * Downloads a club search keyword JSON file chosen by region from the CDN host and passes the
 * resulting JSONObject to local club storage. newRequest picks the region, and start builds the
 * URL and hands this callback to the downloader. The downloaded result then arrives in
 * onJSonObject.
 */
package com.zalsabex.club.network.misc;

import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.app.AppConfig;
import com.veltenex.download.JsonCallback;
import com.veltenex.manager.AccountManager;
import com.veltenex.download.AvatarDownloader;

import java.util.Locale;

import org.json.JSONObject;

public class BTClubKeywordRequest extends JsonCallback
{
	private final String mCode;

	private BTClubKeywordRequest(String region)
	{
		mCode = region;
	}
	
	public void start()
	{
		// With cdnHost "H/" and region "th" this gives "H/client/club/keyword_th.json"; Locale.US
		// keeps the formatting the same whatever the device locale is.
		String strURL = String.format(Locale.US, "%sclient/club/keyword_%s.json", AppConfig.cdnHost, mCode);
		AvatarDownloader.getInstance().download(strURL, "keyword.json", this);
	}

	@Override
	protected void onJSonObject(JSONObject json) 
	{
		LocalClubStorage.getInstance().saveSearchKeywordInfo(json);
	}

	public static BTClubKeywordRequest newRequest()
	{
		// fetch from user's region
		String region = AccountManager.getInstance().getRegion();

	    // If region is Singapore
		if (region.equalsIgnoreCase("sg")) 
		{
			// For "sg" in any letter case, the device default locale's country code replaces the
			// account region.
			region = Locale.getDefault().getCountry();
	    }
		return new BTClubKeywordRequest(region);
	}
}
