/*
 * Downloads a banner ad list from the CDN at most every 12 hours, stores it in the user database
 * and serves a weight-ordered list filtered by the user's region. fetchAds starts the download
 * with a BannerDownloadCallback, whose onFinish passes the parsed JSON to saveBanners. saveBanners
 * writes the ads and, only when the database replace succeeds, the last-update time that fetchAds
 * checks. getBanners reads from the database and keeps its first non-empty result in
 * cachedBanners.
 */
package com.zalsabex.contact;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAdManager extends BaseCacheManager {

	private static volatile BannerAdManager instance;
	/**
	 * Set when a download starts, and cleared at the start of fetchAds and after a completed save.
	 */
	Boolean updating = false;
	String lastUpdateKey = "last_update_def";

	// receives the downloaded banner ad package
	private DownloadCallback downloadCallback = new BannerDownloadCallback(this);

	// banner info maintained internally
	private List<BBBannerAdInfo> cachedBanners = null;

	@Override
	protected String _getPrefix() {
		return "banner_ads";
	}

	private BannerAdManager() {
		super();
		AppLog.info("Initializing Banner Ad Manager");
		check();
	}

	public static BannerAdManager getInstance() {
		if (instance == null) {
			synchronized (BannerAdManager.class) {
				if (instance == null) {
					instance = new BannerAdManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Fetch the advertisements from CDN
	 */
	public final void fetchAds() {
		AppLog.info("Initializing Downloading of Banner Advertisement info from the CDN");

		int lastUpdate = _getInt(lastUpdateKey, 0);
		final int updateInterval = 3600 * 12;

		updating = false;

		// Example: last update at 100000 s and now 130000 s gives 143200 > 130000, so nothing is
		// downloaded unless forceRefresh is set.
		if (lastUpdate + updateInterval > TimeUtils.getCurrentSeconds() && !BuildSwitches.forceRefresh) {
			AppLog.info("Not download banner ad package %d %d", lastUpdate, TimeUtils.getCurrentSeconds());
		} else {
			AppLog.info("Downloading Banner Ad Package %d %d", lastUpdate, TimeUtils.getCurrentSeconds());

			if (!updating) {
				updating = true;
				AvatarDownloader.getInstance().download(
					AppConfig.cdnHost + "client/ads/game_ads_android.json", "ads.json", downloadCallback);
			}
		}
	}

	/**
	 * Save ads to the local database
	 */
	final void saveBanners(JSONObject data) {
		synchronized (updating) {
			List<BBBannerAdInfo> adInfoList = new ArrayList<BBBannerAdInfo>();
			try {
				JSONArray ads = data.getJSONArray("ads");
				// Any missing field or wrong type throws, is logged and discards the whole batch,
				// including ads parsed before it; n_position is written before the loop, so it is
				// kept even then.
				_setInt("n_position", data.getInt("n_position"));
				for (int i = 0; i < ads.length(); i++) {
					JSONObject ad = ads.getJSONObject(i);
					BBBannerAdInfo info = new BBBannerAdInfo();
					info.setIconUrl(ad.getString("icon_url"));
					info.setTitle(ad.getString("title"));
					info.setCaption(ad.getString("caption"));
					info.setCountries(ad.getString("countries"));
					info.setGameId(ad.getInt("game_id"));
					info.setIndicator(ad.getString("indicator"));
					info.setWeightage(ad.getInt("weightage"));
					adInfoList.add(info);
				}
			} catch (Exception e) {
				AppLog.logException(e);
				return;
			}

			boolean saved;
			// An empty ads array leaves the stored ads and the last-update time unchanged, so the
			// next fetchAds downloads again.
			if (adInfoList.size() == 0) {
				return;
			} else {
				saved = UserDatabase.getInstance().whisperTracker.replaceBannerAds(adInfoList);
			}

			if (saved) {
				_setInt(lastUpdateKey, TimeUtils.getCurrentSeconds());
			}

			updating = false;
		}
	}

	/**
	 * Public function to load the banners for display to the user
	 *
	 * @return A list containing the banners to display
	 */
	public final List<BBBannerAdInfo> getBanners() {
		List<BBBannerAdInfo> cachedBanners = this.cachedBanners;
		// Once a non-empty list is cached it is returned as is, without re-reading the database or
		// re-drawing the order; an empty result is recomputed on each call.
		if (cachedBanners != null && cachedBanners.size() > 0) {
			return this.cachedBanners;
		} else {
			int totalWeight = 0;

			String account = MyUserInfoManager.getInstance().getAccount();
			String myCountryCode = PhoneNumberHelper.regionForCode(account, "SG");
			List<BBBannerAdInfo> allInfo = UserDatabase.getInstance().whisperTracker.getBannerAds();

			List<BBBannerAdInfo> eligibleBanners = new ArrayList<BBBannerAdInfo>();

			if (allInfo != null) {
				for (BBBannerAdInfo info : allInfo) {
					// Only ads whose country list contains the user's region count toward
					// totalWeight.
					if (info.getCountryList().contains(myCountryCode)) {
						eligibleBanners.add(info);
						totalWeight += info.getWeightage();
					}
				}

				// order the banners by weighted random picks
				List<BBBannerAdInfo> filteredBanners = new ArrayList<BBBannerAdInfo>(eligibleBanners.size());
				List<BBBannerAdInfo> filterer = new ArrayList<BBBannerAdInfo>();
				filterer.addAll(eligibleBanners);

				// Each pass picks one remaining banner with probability weight/totalWeight. E.g.
				// with weights 5, 3, 2 and a draw of 7: 7-5=2, then 2-3=-1, so the second banner
				// is taken and totalWeight drops to 7. Banners with weight 0 are never picked, and
				// the loop ends once totalWeight reaches 0.
				while (totalWeight > 0 && filteredBanners.size() < eligibleBanners.size()) {
					int i = 0;
					// Draws a value from 1 to totalWeight inclusive.
					int weight = new Random().nextInt(totalWeight - 1 + 1) + 1;
					AppLog.debug("Banner Ads Random Integer Weight %d", weight);
					int banners = filterer.size();
					for (; i < banners; i++) {
						BBBannerAdInfo banner = filterer.get(i);
						weight = weight - banner.getWeightage();
						if (weight <= 0) {
							assert (!filteredBanners.contains(banner));
							filteredBanners.add(banner);
							filterer.remove(i);
							totalWeight -= banner.getWeightage();
							break;
						}
					}

				}

				AppLog.info("Banner Ads Unfiltered: %d Filtered: %d Weight Sorted %d", allInfo.size(), eligibleBanners.size(), filteredBanners.size());
				this.cachedBanners = filteredBanners;
				return this.cachedBanners;
			} else {
				return new ArrayList<BBBannerAdInfo>();
			}
		}
	}

}
