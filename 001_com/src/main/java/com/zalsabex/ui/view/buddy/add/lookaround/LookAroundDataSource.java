/*
 * Builds the look-around rows from the nearby cache, one page per loadData call. It may thin out
 * users at random, then adds user rows with a club row and banner rows inserted at set points.
 * items, skippedCount and bannerAdIndex persist across pages until clearData resets them.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.net.Uri;
import android.util.SparseArray;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.contact.BannerAdManager;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BTBannerAdItemHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.BaseItemHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundClubHost;
import com.zalsabex.ui.view.buddy.add.lookaround.cell.LookAroundUserHost;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NearbyCache;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.Section;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LookAroundDataSource implements
		Section<BaseItemHost> {
	final LookAroundListController host;
	
	private List<BaseItemHost> items;
	
	/**
	 * Counts users dropped by the thinning step, so the next page's cache offset moves past them
	 * as well as past the built rows.
	 */
	private int skippedCount;

	/**
	 * Points to the next banner to use; each banner appears once until clearData.
	 */
	private int bannerAdIndex;

	LookAroundDataSource(LookAroundListController h) {
		host=h;
		items = new ArrayList<BaseItemHost>();
		skippedCount = 0;
		bannerAdIndex = 0;
	}

	@Override
	public BaseItemHost getItem(int position) {
		return items.get(position);
	}

	public int getTotalCount() {
		return getCount() + skippedCount;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	public int loadData(boolean skipMale) {
		AppLog.debug("modifying lookaround host!!!!");
		Set<Integer> buddyIds = BuddyCache.getInstance().getBuddyIds();
		// The offset is getTotalCount(), so each call asks the cache for users after the rows
		// already built or skipped.
		Collection<BBUserGeoInfo> userInfos = NearbyCache.getInstance().getNearbyUsers(
				getTotalCount(), skipMale);
		List<BBBannerAdInfo> banners = BannerAdManager.getInstance().getBanners();
		
		// Sets the rows between banners from the "n_position" setting, with 4 as the default. It
		// is used as a modulus, so it must not be zero.
		int adInterval = BannerAdManager.getInstance()._getInt("n_position", 4);
		int noOfItemLoaded = 1;
		int itemCountOffset = items.size() + noOfItemLoaded;
		if (userInfos == null || userInfos.size() <= 0) {
			return 0;
		} else {
			int totalCount = userInfos.size();
			// Thinning runs only once rows exist, and then only when skipMale is false or the
			// cache gender is 259.
			if(items.size() > 0 && (!skipMale|| NearbyCache.getInstance().getGender() == 259)) {
				Map<Integer, BBUserGeoInfo> maleUsers = new HashMap<Integer, BBUserGeoInfo>(userInfos.size());
				int count = 0;
				int position = 0;
				for (BBUserGeoInfo userInfo : userInfos) {
					BBUserInfo user = UserInfoManager.getInstance().loadUserInfo(userInfo.getUserId());
					if (user != null && user.getGender() == 1) {
						maleUsers.put(position, userInfo);
						count++;
					}
					position++;
				}
				if (count != 0) {
					// Five other users are kept per gender-1 user when there are one to three of
					// them, else two. Example: 20 users with 2 of gender 1 keeps 10 others, so 20
					// - 10 - 2 = 8 are removed.
					int expectedMale = 2;
					if (count > 0 && count <= 3) {
						expectedMale = 5;
					}
					expectedMale = expectedMale * count;
					List<BBUserGeoInfo> userList = new ArrayList<BBUserGeoInfo>();
					userList.addAll(userInfos);
					int countToBeDeleted = userInfos.size() - expectedMale- count;
					while (countToBeDeleted > 0) {
						double random = Math.random() * 100;
						// Indexes point into the untouched copy, so they match the positions in
						// maleUsers. An already removed pick fails remove and is drawn again.
						int randomIndex = (int) random % userList.size();
						if (!maleUsers.containsKey(randomIndex)
								&& userInfos.remove(userList.get(randomIndex))) {
							countToBeDeleted--;
						}
					}
				}
			}
			skippedCount += (totalCount - userInfos.size());
			
			boolean isClubEnabled = AppUpdateManager.getInstance().isClubEnabled(
					PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(),
							"ALL"));
			List<Integer> userIds = new ArrayList<Integer>();
			for (BBUserGeoInfo u : userInfos) {
				userIds.add(u.getUserId());
			}
			SparseArray<BBUserInfo> infos = UserInfoManager.getInstance()
					.getUserInfos(userIds);
			for (BBUserGeoInfo user : userInfos) {
				// On a first page the offset starts at 1, so the club row goes before the third
				// user, provided clubs are enabled for the account's region and some exist.
				if (itemCountOffset == 3 
						&& isClubEnabled 
						&& LocalClubStorage.getInstance().getLookAroundClubs().size() > 0) {
					LookAroundClubHost clubHost = new LookAroundClubHost();
					items.add(clubHost);
				}
				// Example with an interval of 4 on a first page: banners go before users 4, 8, 12
				// and so on until the banners run out.
				if ((itemCountOffset % adInterval  == 0) && banners != null  && bannerAdIndex < banners.size()) {
					BTBannerAdItemHost bannerHost = new BTBannerAdItemHost();
					BBBannerAdInfo info = banners.get(bannerAdIndex);
					bannerHost.setData(info);
					String imageUrl = info.getIconUrl().trim();
					if (!imageUrl.startsWith("https://")
							&& !imageUrl.startsWith("http://")) {
						imageUrl = "http://";
					}
					bannerHost.setImageUrl(Uri.parse(imageUrl).toString());
					items.add(bannerHost);
					bannerAdIndex++;
				}
				itemCountOffset++;
				int userId = user.getUserId();
				LookAroundUserHost userHost = new LookAroundUserHost();
				userHost.setData(user);
				userHost.setUserInfo(infos.get(userId));
				userHost.setShowFriendLabel(buddyIds.contains(userId));
				items.add(userHost);
			}
			// Returns the whole row count, not just the rows this call added.
			return items.size();
		}
	}

	public void clearData() {
		AppLog.debug("clearing lookAround host!!!!");
		items.clear();
		skippedCount = 0;
		bannerAdIndex = 0;
	}

}
