/*
 * Maps each photo's media info to a pair of its file id and sub meta tag for
 * BTClubBuzzSendingQueue, which names upload entries after each pair's file id.
 */
package com.zalsabex.club.util;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.util.Mapper;

class BuzzMediaPairMapper implements Mapper<Pair<String, String>, BBBuzzMediaInfo> {

	final BTClubBuzzSendingQueue queue;
	
	BuzzMediaPairMapper(BTClubBuzzSendingQueue queue) {
		super();
		this.queue = queue;
	}

	@Override
	public Pair<String, String> map(BBBuzzMediaInfo obj) {
		return new Pair<String, String>(obj.getFileId(), obj.getSubMetaTag());
	}
}
