/*
 * Club buzz posts are read from the database and wrapped as BTClubBuzzItem. A per-club map of
 * cached lists is edited in place when a post is added or deleted. Failed posts are either
 * requeued for sending or reported as expired. The add and delete edits act only on a club list
 * already in the map and not empty; otherwise they do nothing.
 */
package com.zalsabex.club.manager;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.veltenex.app.BuildSwitches;
import com.veltenex.model.RequestId;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubBuzzManager {

	/**
	 * Club id to cached posts; addPost keeps a descending-id order if the list already has one.
	 */
	private Map<Integer, List<BTClubBuzzItem>> mCache = new HashMap<Integer, List<BTClubBuzzItem>>();
	private static BTClubBuzzManager mInstance;
	
	/**
	 * you're not supposed to create an instance of it, instead call
	 * #getInstance().
	 */
	private BTClubBuzzManager() {
	}
	
	/**
	 * A null DAO result becomes an empty list; each row is wrapped one-to-one.
	 */
	public List<BTClubBuzzItem> getBuzzPostsFromDB(int clubId, long offset, int limit) {
		List<DBClubBuzzPost> list = DatabaseManager.getInstance().getClubBuzzPostDao().getAllBuzzPost(clubId, offset, limit);
		if (list == null) {
			return new ArrayList<BTClubBuzzItem>();
		}
		return ListUtil.map(list, new Mapper<BTClubBuzzItem, DBClubBuzzPost>() {

			@Override
			public BTClubBuzzItem map(DBClubBuzzPost object) {
				return new BTClubBuzzItem(object);
			}
			
		});
	}
	
	public List<BTClubBuzzItem> getPublicBuzzPostsFromDB(int clubId, long offset, int limit) {
		List<DBClubBuzzPost> list = DatabaseManager.getInstance().getClubBuzzPostDao().getPublicBuzzPost(clubId, offset, limit);
		if (list == null) {
			return new ArrayList<BTClubBuzzItem>();
		}
		return ListUtil.map(list, new Mapper<BTClubBuzzItem, DBClubBuzzPost>() {
			@Override
			public BTClubBuzzItem map(DBClubBuzzPost object) {
				return new BTClubBuzzItem(object);
			}			
		});
	}
	
	public void clearCache(int clubId){
		this.mCache.remove(clubId);
	}
	
	public static synchronized BTClubBuzzManager getInstance() {
		if (mInstance == null) {
			mInstance = new BTClubBuzzManager();
		}
		return mInstance;
	}
	
	/**
	 * Removes only the first cached entry with a matching post id.
	 */
	public void deletePost(int clubId, long postId) {
		List<BTClubBuzzItem> list = this.mCache.get(clubId);
		if (list == null || list.isEmpty()) {
			return;
		}
		
		int index = -1;
		for (int i = 0; i < list.size(); ++i) {
			BTClubBuzzItem item = list.get(i);
			if (item.getPostId() == postId) {
				index = i;
				break;
			}
		}
		
		if (index != -1) {
			list.remove(index);
		}
	}
	
	/**
	 * Inserts before the first cached post with a smaller id; e.g. [30,20,10] plus 25 gives
	 * [30,25,20,10]. A post smaller than every cached id (e.g. 5) is not added.
	 */
	public void addPost(BTClubBuzzItem buzzItem) {
		List<BTClubBuzzItem> list = this.mCache.get(buzzItem.getClubId());
		if (list == null || list.isEmpty()) {
			return;
		}
		
		int index = -1;
		for (int i = 0; i < list.size(); ++i) {
			BTClubBuzzItem tmp = list.get(i);
			if (buzzItem.getPostId() > tmp.getPostId()) {
				index = i;
				break;
			}
		}
		
		if (index != -1) {
			list.add(index, buzzItem);
		}
	}
	
	/**
	 * Failed posts older than 600 seconds (30 in debug builds) are collected by buzz id. Newer
	 * ones are pushed back to BTClubBuzzSendingQueue with fresh RequestIds. The difference is not
	 * absolute, so future timestamps are requeued.
	 */
	public void checkFailedItems(){
		List<DBClubBuzzPost> failedList = DatabaseManager.getInstance().getClubBuzzPostDao().getFailedItems();
		if(failedList != null){
			List<Long> expiredId = new ArrayList<Long>();
			for (DBClubBuzzPost dbBuzz : failedList) {
				int MAX_TIME_OUT_SECONDS = 10 * 60;
				if(BuildSwitches.isDebug){
					MAX_TIME_OUT_SECONDS = 30;
				}
				long diff =  (TimeUtil.now() - dbBuzz.getTimestamp());
				if(diff > MAX_TIME_OUT_SECONDS){
					expiredId.add(dbBuzz.getBuzzId());
				}else{
					RequestId requestId = new RequestId();
					BTClubBuzzSendingQueue.getInstance().push(requestId, dbBuzz);
				}
			}
			// Fires once per call whenever the DAO returns a list, even when no id expired.
			EventBus.getInstance().fire("RESENT_FAILED_BUZZ", new Event(expiredId));
		}
	}
}
