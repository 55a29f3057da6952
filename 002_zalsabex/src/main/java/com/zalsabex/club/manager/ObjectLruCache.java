package com.zalsabex.club.manager;

import android.util.LruCache;

/**
 * The store behind ClubCache: keeps the last ClubCache.CACHE_SIZE entries and drops the least
 * recently used one first.
 */
class ObjectLruCache extends LruCache<Object, Object> {

	ObjectLruCache() {
		super(ClubCache.CACHE_SIZE);
	}
}
