/*
 * Keeps in-memory timestamps of when thread like lists, bar info, member lists and member info
 * were last fetched, so callers can ask whether a new request is due. Each put stores the current
 * time under a string key in one of three LRU caches. The matching check compares that stamp
 * either with the current time and a per-kind limit, or with a time given by the server. The
 * singleton registers itself for logout when it is created, and logout empties all three caches,
 * so afterwards every check reports stale.
 */
package com.zalsabex.bars.manager;

import android.support.v4.util.LruCache;

import com.veltenex.manager.UserSession;
import com.veltenex.util.TimeUtil;
import com.veltenex.media.LogoutController;
import com.veltenex.media.LogoutListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class BTBarCache implements LogoutListener
{
	private static final int TRIM_TO_SIZE_DEFAULT = 50;
	//5 minutes cache
	private static final int THREAD_LIKE_BRIEF_LIST_CACHE_TIME = 5 * 60;
	private static final int COMMON_CACHE_SIZE = 100;
	/**
	 * Maps a thread key to the time its like list was stamped and holds up to 100 entries, since
	 * LruCache counts each entry as one when sizeOf is not overridden.
	 */
	private BarLruCache mThreadLikeBriefCache = new BarLruCache(COMMON_CACHE_SIZE);
	private static volatile BTBarCache mInstance;

	public static BTBarCache getInstance()
	{
		if (mInstance == null)
		{
			synchronized (BTBarCache.class)
			{
				if (mInstance == null)
				{
					mInstance = new BTBarCache();
				}
			}
		}
		return mInstance;
	}

	private BTBarCache()
	{
		LogoutController.getInstance().addListener(this);	
	}

	/** Stamps the thread's like list as fetched now. */
	public void putThreadLikedUserBrief(long threadId)
	{
		putThreadLikedUserBrief(threadId, TimeUtil.getCurrentTime());
	}

	public void putThreadLikedUserBrief(long threadId, int lastTimeLiked)
	{
		mThreadLikeBriefCache.put(getThreadLikedUserBriefKey(threadId), lastTimeLiked);
	}

	/**
	 * Stale when no stamp exists or the stamp is older than the server's time: a stamp of 1000
	 * with server time 1005 is stale, while 1005 is not. No time limit applies here.
	 */
	public boolean isThreadLikedUserBriefOutDate(long threadId, int timeFromServer)
	{
		boolean outofDate = false;
		Integer lastTime = mThreadLikeBriefCache.get(getThreadLikedUserBriefKey(threadId));
		if (lastTime == null)
		{
			outofDate = true;
		}
		else
		{
			if (lastTime < timeFromServer)
			{
				outofDate = true;
			}
		}
		return outofDate;
	}

	//10 minutes cache
	private static final int MEMBER_INFO_CACHE_SIZE = 1000;
	private static final int MEMBER_INFO_NORMAL_CACHE_TIME = 10 * 60;
	/**
	 * Works out to 600 / 30 = 20, so admins re-check other members far more often than normal
	 * users do.
	 */
	private static final int MEMBER_INFO_ADMIN_CACHE_TIME = MEMBER_INFO_NORMAL_CACHE_TIME / 30;
	private BarLruCache mMemberInfoRequestCache = new BarLruCache(MEMBER_INFO_CACHE_SIZE);

	public void putMemberInfo(int barId, int userId)
	{
		putCache(mMemberInfoRequestCache, getMemberInfoKey(barId, userId));
	}

	private static final int MEMBER_INFO_OWN_INFO_CACHE_TIME = 10;
	/**
	 * Returns only the ids whose info needs a new request. The limit is 10 for the signed-in user,
	 * 20 for everyone else when that user owns or administers the bar, and 600 otherwise.
	 * Duplicate ids collapse into one entry in the returned set.
	 */
	public HashSet<Integer> batchCheckMemberInfo(int barId, Collection<Integer> userIds)
	{
		boolean isAdmin = BTBarManager.isOwnerOrAdmin(barId);
		HashSet<Integer> ret = new HashSet<Integer>();
		for (int userId : userIds)
		{
			int delta = MEMBER_INFO_NORMAL_CACHE_TIME;
			if (UserSession.userId == userId)
			{
				delta = MEMBER_INFO_OWN_INFO_CACHE_TIME;
			}
			else if (isAdmin)
			{
				delta = MEMBER_INFO_ADMIN_CACHE_TIME;
			}
			if (isOutDated(mMemberInfoRequestCache, getMemberInfoKey(barId, userId), delta))
			{
				ret.add(userId);
			}
		}
		return ret;
	}

	private static final int GENERAL_TIME_REQUEST_CACHE_SIZE = 500;
	private static final int BAR_INFO_REQUEST_CACHE_TIME = 60 * 8;
	/**
	 * Shared by bar-info and member-list stamps; their distinct key prefixes keep the two kinds
	 * apart.
	 */
	private BarLruCache mGeneralTimeRequestCache = new BarLruCache(GENERAL_TIME_REQUEST_CACHE_SIZE);

	public void putBarLastUpdateTime(List<Integer> barIds)
	{
		int timeFromServer = TimeUtil.getCurrentTime();
		for (int barId : barIds)
		{
			putCache(mGeneralTimeRequestCache, getBarRequestTimeCacheKey(barId));
		}
	}

	public boolean isBarLastUpdateTimeOutDated(int barId)
	{
		return isOutDated(mGeneralTimeRequestCache, getBarRequestTimeCacheKey(barId), BAR_INFO_REQUEST_CACHE_TIME);
	}

	private static final int MEMBER_LIST_REQUEST_CACHE_TIME = 10 * 60;
	public void putMemberList(int barId)
	{
		putCache(mGeneralTimeRequestCache, getMemberListKey(barId));
	}

	public boolean isNeedRequestMemberList(int barId)
	{
		return isOutDated(mGeneralTimeRequestCache, getMemberListKey(barId), MEMBER_LIST_REQUEST_CACHE_TIME);
	}
	
	/**
	 * Cuts each cache to its 50 most recently used entries; any evicted key then reads as stale.
	 */
	public void trimCache()
	{
		mMemberInfoRequestCache.trimToSize(TRIM_TO_SIZE_DEFAULT);
		mThreadLikeBriefCache.trimToSize(TRIM_TO_SIZE_DEFAULT);
		mGeneralTimeRequestCache.trimToSize(TRIM_TO_SIZE_DEFAULT);
	}

	private void clearCache()
	{
		mMemberInfoRequestCache.evictAll();
		mThreadLikeBriefCache.evictAll();
		mGeneralTimeRequestCache.evictAll();
	}

	private String getThreadLikedUserBriefKey(long threadId)
	{
		return "thread_liked_user_list" + "."+ threadId;
	}

	private String getBarRequestTimeCacheKey(int barId)
	{
		return "bar_info_request_time" + barId;
	}

	/**
	 * The underscore keeps keys distinct: bar 1 with user 23 gives member_info1_23, while bar 12
	 * with user 3 gives member_info12_3.
	 */
	private String getMemberInfoKey(int barId, int userId)
	{
		return "member_info" + barId + "_" + userId;
	}

	private String getMemberListKey(int barId)
	{
		return "member_list_for_bar" + barId;
	}
	
	/**
	 * Stale when no stamp exists or more than cacheTime has passed: a stamp of 1000 with a limit
	 * of 600 is fresh at 1600 and stale at 1601.
	 */
	private static boolean isOutDated(BarLruCache c, String key, int cacheTime)
	{
		boolean outOfDate = false;
		Integer lastTime = c.get(key);
		if (lastTime == null)
		{
			outOfDate = true;
		}
		else
		{
			int currentTime = TimeUtil.getCurrentTime();
			if (currentTime - lastTime > cacheTime)
			{
				outOfDate = true;
			}

		}
		return outOfDate;
	}
	
	private static void putCache(BarLruCache c, String key)
	{
		int currentTime = TimeUtil.getCurrentTime();
		c.put(key, currentTime);
	}

	@Override
	public void logout()
	{
		clearCache();
	}

	static class BarLruCache extends LruCache<String, Integer>
	{

		public BarLruCache(int maxSize)
		{
			super(maxSize);
		}
	}
}
