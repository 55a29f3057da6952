/*
 * Tracks when each club's info, member list and buzz list were last refreshed, as string-keyed
 * TimePair entries in one lazily created singleton's ObjectLruCache. A set call stores the current
 * second together with that kind's lifetime. isOutOfDate reports stale when the entry is missing,
 * for example because it was never set or was evicted, or when more than its lifetime has passed.
 */
package com.zalsabex.club.manager;

import com.veltenex.util.TimeUtil;

public class ClubCache
{
	// all cache time measure in seconds
	private static final int CLUB_INFO_CACHE_TIME = 360;
	private static final int CLUB_BUZZ_CACHE_TIME = 360;
	private static final int MEMBER_LIST_CACHE_TIME = 180;
	
	public static final int CACHE_SIZE = 100;

	private ObjectLruCache mCache;
	private static ClubCache mInstance = null;

	public static synchronized ClubCache getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new ClubCache();
		}

		return mInstance;
	}

	private ClubCache()
	{
		mCache = new ObjectLruCache();
	}

	// Buzz

	public void setBuzzRefreshed(int cid)
	{
		put(getBuzzKey(cid), new TimePair(TimeUtil.currentSeconds(), CLUB_BUZZ_CACHE_TIME));
	}

	public boolean isBuzzOutOfDate(int cid)
	{
		return isOutOfDate(getBuzzKey(cid));
	}

	// MemberList

	public void setMemberRefreshed(int cid)
	{
		put(getMemberKey(cid), new TimePair(TimeUtil.currentSeconds(), MEMBER_LIST_CACHE_TIME));
	}

	public boolean isMemberOutOfDate(int cid)
	{
		return isOutOfDate(getMemberKey(cid));
	}

	// Club

	public void setClubRefreshed(int cid)
	{
		put(getClubKey(cid), new TimePair(TimeUtil.currentSeconds(), CLUB_INFO_CACHE_TIME));
	}
	
	public void resetClubRefreshed(int cid)
	{
		// Storing time 0 makes isClubOutOfDate report stale at any real current clock.
		put(getClubKey(cid), new TimePair(0, CLUB_INFO_CACHE_TIME));
	}

	public boolean isClubOutOfDate(int cid)
	{
		return isOutOfDate(getClubKey(cid));
	}

	private void put(String key, TimePair value)
	{
		mCache.put(key, value);
	}

	public boolean isOutOfDate(String key)
	{
		TimePair value = (TimePair) mCache.get(key);
		if (value == null)
		{
			return true;
		}

		long now = TimeUtil.currentSeconds();

		// The check is strictly greater than: an entry set at 1000 with 360 seconds is fresh at
		// 1360 and stale from 1361.
		return (now - value.LastUpdateTime > value.CacheTime);
	}

	private String getClubKey(int cid)
	{
		// Keys combine the kind and the club id, e.g. "clubInfo.42", so the three kinds never
		// collide for the same club.
		return "clubInfo." + cid;
	}

	private String getMemberKey(int cid)
	{
		return "memberList." + cid;
	}

	private String getBuzzKey(int cid)
	{
		return "buzzList." + cid;
	}

	/**
	 * When an entry was last refreshed, in seconds, and how long it stays fresh.
	 */
	private static class TimePair
	{
		final long LastUpdateTime;
		final long CacheTime;

		TimePair(long lastUpdateTime, long cacheTime)
		{
			LastUpdateTime = lastUpdateTime;
			CacheTime = cacheTime;
		}
	}
}
