/*
 * Keeps a local store of buzz items and their comments in step with the server. It asks
 * BBBuzzNetworkAction for item lists and contents, turns server replies into BBBuzzItemInfo and
 * BBBuzzCommentInfo records saved through DatabaseManager's DAOs, and announces changes on
 * EventBus2 by event name. Club and daily items arrive through setClubItemContent and
 * setDailyItemContent, and comment pages arrive through setItemComments, which uses the stored
 * comment version to decide what to write. One shared instance holds two in-memory maps from
 * temporary ids to real ids, so a later executeDelete or executeDeleteComment can remove the real
 * record. Failed sends are re-queued by checkFailedItems, and logout drops the shared reference.
 */
package com.zalsabex.buzz.manager;

import PBData.bee_club_db.Buzz;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.LogoutController;
import com.veltenex.media.LogoutListener;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.media.MessageParser;
import com.sellevel.dailylife.CommentDetailResponse;
import com.sellevel.dailylife.CommentInfo;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.UserCommentInfo;
import com.sellevel.dailylife.UserDailyItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with LogoutController as a LogoutListener when constructed.
 */
public class BBBuzzItemManager implements LogoutListener {
	
	/**
	 * Created lazily by getInstance and set back to null by logout.
	 */
	private static BBBuzzItemManager __instance = null;
	private RequestId authRefreshRequestId;
	/**
	 * Key is the temporary item id given to addItemToDeleteMap; value is the real item id that
	 * executeDelete removes.
	 */
	private Map<Long, Long> deleteItemMap;
	/**
	 * Key is the temporary comment id; the mapping's commentId is what executeDeleteComment
	 * deletes.
	 */
	private Map<Long, BBBuzzItemCommentResultMapping> deleteCommentMap;

	private BBBuzzItemManager() {
		authRefreshRequestId = null;
		deleteItemMap = new HashMap<Long, Long>();
		deleteCommentMap = new HashMap<Long, BBBuzzItemCommentResultMapping>();
		LogoutController.getInstance().register(this);
	}

	public RequestId getAuthRefreshRequestId() {
		return authRefreshRequestId;
	}

	public static BBBuzzItemManager getInstance() {
		if(__instance == null) {
			__instance = new BBBuzzItemManager();
		}
		return __instance;
	}

	public boolean requestIDList() {
		// A fresh id is stored before the request so getAuthRefreshRequestId returns the one tied
		// to this home-list request.
		authRefreshRequestId = new RequestId();
		return BBBuzzNetworkAction.getInstance().requestHomeItemList(authRefreshRequestId, null);
	}
	
	public boolean requestIDList(RequestId requestId, Cursor cursor) {
		// A null id returns false without sending anything.
		if(requestId == null) {
			return false;
		}
		return BBBuzzNetworkAction.getInstance().requestHomeItemList(requestId, cursor);
	}
	
	public boolean requestIDList(RequestId requestId, Cursor cursor, int groupId) {
		if(requestId == null) {
			return false;
		}
		return BBBuzzNetworkAction.getInstance().requestHomeItemList(requestId, cursor, groupId);
	}
	
	/**
	 * Stores each club buzz whose record is not already complete, deriving the item type from its
	 * first photo's meta tag, and fires on_buzz_item_list_arrival once per stored item with the
	 * caller's request id.
	 */
	public void setClubItemContent(List<Buzz> buzzList, final RequestId requestId) {
		
		for(Buzz buzzItem : buzzList) {
			long buzzId = buzzItem.buzzid;
			long clubId = buzzItem.clubid;
			// club id in the high 32 bits, buzz id in the low bits
			long fullItemId = (clubId << 32 | buzzId);
			// Example: club 3 and buzz 5 give 3 << 32 | 5 = 12884901893, the key used to fetch or
			// create the record.
			BBBuzzItemInfo buzzItemInfo = DatabaseManager.getBuzzItemDao().getOrCreate(fullItemId);
			
			// A record counts as present only with a nonzero timestamp, a type other than -1 and
			// the complete flag set; anything else is filled again.
			if(buzzItemInfo.getTimeStamp() != 0 && buzzItemInfo.getItemType() != -1 && buzzItemInfo.isComplete()) { //already exist
				continue;	
			}
			
			// If parsing fails the parser logs it and clubItem is null, and the item is skipped.
			LocalDailyClubItem clubItem = MessageParser.PARSER.parseFrom(buzzItem.content.toByteArray(), LocalDailyClubItem.class);
			if(clubItem == null) {
				continue;
			}

			// The raw content bytes are kept as media, not the parsed clubItem; a missing ctime is
			// stored as 0, which leaves the record open to being filled again on a later arrival.
			buzzItemInfo.setCompleteFlag(true);
			buzzItemInfo.setUserId(buzzItem.userid);
			buzzItemInfo.setMediaBytes(buzzItem.content.toByteArray());
			buzzItemInfo.setItemState(0);
			buzzItemInfo.setTimeStamp((buzzItem.ctime == null ? 0 : buzzItem.ctime));
			buzzItemInfo.setClubId(buzzItem.clubid);
			
			// With a photo, the first entry's meta tag picks the type, defaulting to img; with no
			// photos the type is 0.
			if(clubItem.photo_info != null && clubItem.photo_info.size() > 0) {
			    PhotoInfo photoInfo = clubItem.photo_info.get(0);
			    String metaTag = "img"; // default
			    
			    if(photoInfo.meta_tag != null) {
			        metaTag = photoInfo.meta_tag;
			    }
		        
			    // An unknown tag sets type -1, so this record will be parsed and saved again when
			    // it next arrives.
			    setItemMetaTag(buzzItemInfo, metaTag);
		        DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
			} else {
			    buzzItemInfo.setItemType(0);
			    DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
			}
			
			// Inside the loop, so skipped items fire nothing and each stored item fires its own
			// event.
			EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
		}
	}
	
	/**
	 * Hands the list straight to __setDailyItemContent.
	 */
	public void setDailyItemContent(final List<UserDailyItem> dailyItems, final RequestId requestId) {
		__setDailyItemContent(dailyItems, requestId);
	}
	
	/**
	 * Unlike setClubItemContent, the record key comes straight from item_id, and the list-arrival
	 * event fires at most once, after the loop, only if at least one item was stored.
	 */
	private void __setDailyItemContent(List<UserDailyItem> dailyItems, RequestId requestId) {
		boolean done = false;
		
		for(UserDailyItem userDailyItem : dailyItems) {
			// Entries missing either the item list or the owner id are skipped whole.
			if(userDailyItem.daily_item == null || userDailyItem.user_id == null) {
				continue;	
			}
			
			int userId = userDailyItem.user_id;
			
			for(DailyItem dailyItem : userDailyItem.daily_item) {
			
				long itemId = dailyItem.item_id;
				BBBuzzItemInfo buzzItemInfo = DatabaseManager.getBuzzItemDao().getOrCreate(itemId);
				
				if(buzzItemInfo.getTimeStamp() != 0 && buzzItemInfo.getItemType() != -1 && buzzItemInfo.isComplete()) { //already exist
					continue;	
				}
	
				buzzItemInfo.setCompleteFlag(true);
				buzzItemInfo.setUserId(userId);
				// The whole DailyItem is re-encoded as the media bytes; basic_info must be
				// non-null here, and only its timestamp may be null, which is stored as 0.
				buzzItemInfo.setMediaBytes(dailyItem.toByteArray());
				buzzItemInfo.setItemState(0);
				buzzItemInfo.setTimeStamp((dailyItem.basic_info.timestamp == null ? 0 : dailyItem.basic_info.timestamp));
		
				// Set only when the current user's id is in mention_user_ids; used below for a
				// mention notification.
				boolean isMentionedMe = false;
		        if (dailyItem.mention_user_ids != null && dailyItem.mention_user_ids.size() > 0) {
		            if (dailyItem.mention_user_ids.contains(UserSession.getInstance().getUserId())) {
		                isMentionedMe = true;
		            }
		        }
		                
				if(dailyItem.photo_info != null && dailyItem.photo_info.size() > 0) {
				    PhotoInfo photoInfo = dailyItem.photo_info.get(0);
				    String metaTag = "img"; // default
				    
				    if(photoInfo.meta_tag != null) {
				        metaTag = photoInfo.meta_tag;
				    }
			        
				    setItemMetaTag(buzzItemInfo, metaTag);
			        DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
				} else {
				    buzzItemInfo.setItemType(0);
				    DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
				}
				
	            // Passing itemId twice asks BBBuzzRecentManager about the item itself; only items
	            // it reports go on to unread counts and notifications.
	            if( BBBuzzRecentManager.getInstance().isExist(itemId, itemId) ) {
	            	// Own posts raise no unread count and do not change latest_user.
	            	if(!UserSession.getInstance().isCurrentUser(buzzItemInfo.getUserId())) {
		                UnreadManager.getInstance().incrementCount(UnreadManager.newBuzzKey);
		                EventBus2.getInstance().fire("on_buzz_recent_item_arrival", new BusEvent(itemId));
	            	
		                AccountManager.getInstance()._setInt("latest_user", buzzItemInfo.getUserId());
	            	}
	                
	                // The mention notification reuses the item id as its id and has type 1, while
	                // comment notifications in setItemComments use the comment id and type 0.
	                if (isMentionedMe) {
	                	BBBuzzNotificationInfo dailyNotificationInfo = new BBBuzzNotificationInfo();
	                	dailyNotificationInfo.setNotificationId(buzzItemInfo.getItemId());
	                	dailyNotificationInfo.setItemId(buzzItemInfo.getItemId());
	                	dailyNotificationInfo.setType(1);
	                	dailyNotificationInfo.setUserID(buzzItemInfo.getUserId());
	                	dailyNotificationInfo.setTimestamp(buzzItemInfo.getTimeStamp());
	                	dailyNotificationInfo.setState(0);
	                	DatabaseManager.getInstance().dailyNotificationInfoDao.save(dailyNotificationInfo);
		                EventBus2.getInstance().fire("on_buzz_related_item_arr", new BusEvent(buzzItemInfo.getItemId()));
		                EventBus2.getInstance().fire("on_buzz_recent_item_arrival", new BusEvent());
	                }
		        }
	            
	            // Reached for each item that was stored, not for ones skipped as already present.
	            done = true;
			}
		}

		if(done) {
			EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
		}
		
		
	}
	
	/**
	 * @return true if the meta tag is a known one
	 */
	public boolean setItemMetaTag(BBBuzzItemInfo buzzItemInfo, String metaTag) {
	    // Maps img, voice, web, game.image, url, game.url, club and forum to types 1 through 8 in
	    // that order, matching exactly and case-sensitively. Example: voice sets 2 and returns
	    // true, while gif sets -1 and returns false. The type is written even when unknown, but
	    // nothing is saved here. metaTag must be non-null, since a switch on a null String throws
	    // NullPointerException; both callers here default it to img.
	    int itemType = -1;
	    
	    boolean isValid = true;
        switch(metaTag) {
        case "img": 
            itemType = 1;
        break;
    
        case "voice":
            itemType = 2;
        break;
        
        case "web":
            itemType = 3;
        break;
        
        case "game.image":
            itemType = 4;
        break;

        case "url":
            itemType = 5;
        break;
        
        case "game.url":
            itemType = 6;
        break;
        
        case "club":
            itemType = 7;
        break;
        
        case "forum":
        	itemType = 8;
        break;
        
        default:
        	isValid = false;
            break;
        } 
        
        buzzItemInfo.setItemType(itemType);
        
        return isValid;
	}
	
	/**
	 * Merges one server comment page for an item into the local store, using the item's stored
	 * comment version; on_buzz_comment_arrival fires on every path except an unchanged version.
	 */
	public void setItemComments(final CommentDetailResponse response) {
	    
		long itemId = response.item_id;
		int commentVersion = response.version;
		
		// step 1: if version same
		BBBuzzItemInfo buzzItemInfo = DatabaseManager.getBuzzItemDao().getOrCreate(itemId);
		int localVersion = buzzItemInfo.getCommentVersion();
		
		// Equal versions mean no change: only the last check time is saved, and no event is fired.
		if( commentVersion == localVersion ) {
			// we get nothing, just update server check time
            buzzItemInfo.setLastRequestComment(TimeUtil.now());
            DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
			
			return;
		}
		
		// step 2: construct when version not match
		buzzItemInfo.setCommentVersion(commentVersion);
		buzzItemInfo.setLastRequestComment(TimeUtil.now());
		DatabaseManager.getBuzzItemDao().save(buzzItemInfo);

		// Read before any comment of this response is saved, and used after the batch to find
		// stored comments the server no longer lists.
		final Collection<BBBuzzCommentInfo> allComments = buzzItemInfo.getCommentInfo();

		// An empty server list removes every stored comment for the item and their notifications;
		// if none were stored, only the event fires.
		if (response.comments == null || response.comments.size() == 0) {
			if (allComments == null || allComments.isEmpty()) {
				EventBus2.getInstance().fire("on_buzz_comment_arrival", new BusEvent(itemId));
				return;
			}
			else {
				DatabaseManager.getBuzzCommentDao().deleteByItemId(Collections.singletonList(itemId));
				DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, false);
				refresh(buzzItemInfo);
				EventBus2.getInstance().fire("on_buzz_comment_arrival", new BusEvent(itemId));
				return;
			}
		}

		final BBBuzzItemInfo itemInfo = buzzItemInfo;
		final List<UserCommentInfo> comments = response.comments;

			// All writes for the page run inside one batch on the comment DAO.
			DatabaseManager.getBuzzCommentDao().batchRun(new Runnable() {
				public void run() {
					// Holds every id the server sent, saved or not, so the cleanup loop below
					// keeps them.
					List<Long> newCommentIds = new ArrayList<Long>(comments.size());
					boolean notificationAdded = false;
					long lastestCommentId = 0L;
					long latestCommentTime = 0L;

					for (UserCommentInfo comment : comments) {
						newCommentIds.add(comment.comment_id);

						// only comments newer than the previously stored version are saved
						if (localVersion < comment.version.intValue()) {
							// Example: with a stored version of 4 and comments at versions 3 and
							// 5, only the version 5 comment is written, while both ids stay in
							// newCommentIds.
							long commentId = comment.comment_id;
							CommentInfo cInfo = comment.comment;

							BBBuzzCommentInfo buzzCommentInfo = new BBBuzzCommentInfo();
							buzzCommentInfo.setCommentId(commentId);
							buzzCommentInfo.setItemInfo(itemInfo);
							buzzCommentInfo.setAction(cInfo.action);
							buzzCommentInfo.setTimestamp(cInfo.timestamp);
							buzzCommentInfo.setComment(cInfo.content.toByteArray());
							buzzCommentInfo.setUserId(comment.user_id);

							// The reply target is copied only when the server sent one.
							if (comment.comment.reply_to_user_id != null) {
								buzzCommentInfo.setReplyUserId(cInfo.reply_to_user_id);
							}

							buzzCommentInfo.setState(0);
							DatabaseManager.getBuzzCommentDao().justSave(buzzCommentInfo);
							// A notification needs both checkCommentNotified on the item and the
							// comment being known to BBBuzzRecentManager under this item.
							if (itemInfo.checkCommentNotified(buzzCommentInfo)) {
								if (BBBuzzRecentManager.getInstance().isExist(commentId, itemInfo.getItemId())) {
									BBBuzzNotificationInfo dClubCommentNotificationInfo = new BBBuzzNotificationInfo();
									dClubCommentNotificationInfo.setNotificationId(buzzCommentInfo.getCommentId());
									dClubCommentNotificationInfo.setItemId(itemInfo.getItemId());
									dClubCommentNotificationInfo.setType(0);
									dClubCommentNotificationInfo.setUserID(buzzCommentInfo.getUserId());
									dClubCommentNotificationInfo.setTimestamp(buzzCommentInfo.getTimestamp());
									dClubCommentNotificationInfo.setState(0);
									DatabaseManager.getInstance().dailyNotificationInfoDao.save(dClubCommentNotificationInfo);
									notificationAdded = true;
									// Tracks the newest notified comment by timestamp so the
									// related-comment event carries its id; with no notification
									// the id stays 0 and that event is not fired.
									if (buzzCommentInfo.getTimestamp() > latestCommentTime) {
										latestCommentTime = buzzCommentInfo.getTimestamp();
										lastestCommentId = commentId;
									}
								}
							}
						}
						// Runs once for every comment in the page, whether or not it was saved.
						BBBuzzItemManager.getInstance().refresh(itemInfo);
					}
					if (notificationAdded) {
						EventBus2.getInstance().fire("on_buzz_related_comment_arrival", new BusEvent(lastestCommentId));
						EventBus2.getInstance().fire("on_buzz_recent_item_arrival", new BusEvent());
					}
					// remove stored comments that are no longer on the server
					for (BBBuzzCommentInfo c : allComments) {
						// The comment and any notification with the same id are both deleted,
						// since comment notifications use the comment id as their id.
						Long commentExistId = c.getCommentId();
						if (!newCommentIds.contains(commentExistId)) {
							DatabaseManager.getBuzzCommentDao().delete(commentExistId);
							DatabaseManager.getInstance().dailyNotificationInfoDao.delete(commentExistId);
						}
					}
					BBBuzzItemManager.getInstance().refresh(itemInfo);
				}

			});

		EventBus2.getInstance().fire("on_buzz_comment_arrival", new BusEvent(itemId));
	}

	/**
	 * Club-filtered page read; count, start id and state pass through to loadmoreNearBy unchanged.
	 */
	public List<BBBuzzItemInfo> load(int count, long startId, int state, int clubId) {
		return DatabaseManager.getBuzzItemDao().loadmoreNearBy(count, startId, state, clubId);
	}

	public List<BBBuzzItemInfo> load(int count, long startId, int state) {
	    return DatabaseManager.getBuzzItemDao().loadmore(count, startId, state);
	}

	public List<BBBuzzItemInfo> loadTimeline(int count, long startId, int state) {
	    return DatabaseManager.getBuzzItemDao().loadmoreTimeline(count, startId, state);
	}


	
	public List<BBBuzzItemInfo> loadByItemIDList(List<Long> idList) {
		return DatabaseManager.getBuzzItemDao().getList(idList);
	}
	
	public List<BBBuzzItemInfo> loadByItemIDListKeepOrder(List<Long> idList) {
		return DatabaseManager.getBuzzItemDao().getListKeepOrder(idList);
	}
	
	public void save(BBBuzzItemInfo buzzItemInfo) {
		DatabaseManager.getBuzzItemDao().save(buzzItemInfo);
	}
	
	public void refresh(BBBuzzItemInfo buzzItemInfo) {
		DatabaseManager.getBuzzItemDao().refresh(buzzItemInfo);
	}
	
	/**
	 * Returns true only when at least one id lacked a timestamp or owner locally and a content
	 * request was sent for those ids; false means every id was already filled.
	 */
	public boolean addItemIDList(final List<Long> idList, RequestId requestId) {
		// check local to see if item is already exist
		final List<Long> itemNeedRequestList = new ArrayList<Long>();
		
		boolean notNeedRequest = true;

		// A null request id is replaced so the network call always gets one, though the caller
		// never sees it.
		if(requestId == null) {
			requestId = new RequestId();
		}
		
		try {
			// If the batch throws, the error is logged and whatever ids were gathered before the
			// failure are still requested.
			DatabaseManager.getBuzzItemDao().batchRun(new Runnable() {
				@Override
				public void run() {
					for(Long itemId : idList) {
						BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().getOrCreate(itemId);
						if(info.getTimeStamp() == 0 || info.getUserId() == 0) {
							// need request
							itemNeedRequestList.add(itemId);
						}
					}
				}
				
			});
		} catch (Exception e) {
			Logger.log(e);
		}
		
		
		if(itemNeedRequestList.size() > 0) {
	        BBBuzzNetworkAction.getInstance().requestItemContentList(requestId, itemNeedRequestList);
	        notNeedRequest = false;
		}
        
        return !notNeedRequest;
	}
	
	/**
	 * After the DAO moves the record from itemIdToChangeFrom to the item's id, its collections are
	 * updated and the record reloaded, in that order.
	 */
	public void updateItemId(final BBBuzzItemInfo itemInfo, long itemIdToChangeFrom) {
	    DatabaseManager.getBuzzItemDao().updateItemId(itemInfo, itemIdToChangeFrom); 
	    itemInfo.updateAllCollections();
	    DatabaseManager.getBuzzItemDao().refresh(itemInfo);
	}
	
	public BBBuzzItemInfo getOrCreate(long itemId) {
		return DatabaseManager.getBuzzItemDao().getOrCreate(itemId);
	}
	
	/**
	 * Items found locally get their last comment check reset to 0 and are queued for a comment
	 * fetch at their stored version; that reset is not saved here. Ids with no local record are
	 * fetched as content instead, and only that case returns true.
	 */
	public boolean invalidItemComment(List<Long> itemIds) {
		List<Long> notExistItemList = new ArrayList<Long>();
		
		for(Long itemId : itemIds) {
			BBBuzzItemInfo item = DatabaseManager.getBuzzItemDao().get(itemId);
			if(item != null) {
				item.setLastRequestComment(0); // invalid timestamp	
				BBBuzzCommentRequestQueue.getInstance().add(item.getItemId(), item.getCommentVersion());
			}
			else {
				notExistItemList.add(itemId);
			}
		}
		
		boolean requested = false;
		if(notExistItemList.size() > 0) {
			RequestId requestId = new RequestId();
			BBBuzzNetworkAction.getInstance().requestItemContentList(requestId, notExistItemList);
			requested = true;
		}
		
		return requested;
	}
	
	public BBBuzzItemInfo getItem(long itemId) {
		return DatabaseManager.getBuzzItemDao().get(itemId);
	}
	
	/**
	 * Kept only in memory, so entries are lost when a new instance replaces this one after logout.
	 */
	public void addItemToDeleteMap(long fakeItemId, long realItemId) {
		deleteItemMap.put(fakeItemId, realItemId);
	}

	public void addCommentToDeleteMap(long fakeCommentId, BBBuzzItemCommentResultMapping commentMapping) {
		deleteCommentMap.put(fakeCommentId, commentMapping);
	}

	public boolean existInDeleteMap(long fakeItemId) {
		return deleteItemMap.containsKey(fakeItemId);
	}	

	/**
	 * Deletes the real item and fires buzz_own_p_deleted with its id; an unknown key does nothing.
	 */
	public void executeDelete(long fakeItemId) {
		if (deleteItemMap.containsKey(fakeItemId)) {
			long realItemId = deleteItemMap.get(fakeItemId);
			deleteItem(realItemId);
			deleteItemMap.remove(fakeItemId);
			EventBus2.getInstance().fire("buzz_own_p_deleted", new BusEvent(realItemId));
		}
	}

	/**
	 * A key mapped to null stays in the map and nothing is deleted.
	 */
	public void executeDeleteComment(long fakeCommentId) {
		if (deleteCommentMap.containsKey(fakeCommentId)) {
			BBBuzzItemCommentResultMapping commentMapping = deleteCommentMap.get(fakeCommentId);
			if (commentMapping != null) {
				deleteComment(commentMapping.commentId);
				deleteCommentMap.remove(fakeCommentId);
				EventBus2.getInstance().fire("buzz_own_c_deleted", new BusEvent(commentMapping));
			}
		}
	}

	/**
	 * Empties only the item map; pending comment mappings stay.
	 */
	public void clear() {
		deleteItemMap.clear();
	}

	/**
	 * Listeners get the same id list in an IdListEvent after the batch delete.
	 */
	public void deleteItems(List<Long> idList) {
		DatabaseManager.getBuzzItemDao().batchDelete(idList);
		EventBus2.getInstance().fire("buzz_posts_deleted", new IdListEvent(idList));
	}

	/**
	 * Returns the DAO's delete result; unlike deleteItems, no event is fired.
	 */
	public int deleteItem(long itemId) {
		return DatabaseManager.getBuzzItemDao().delete(itemId);
	}
	
	public int deleteComment(long commentId) {
		return DatabaseManager.getBuzzCommentDao().delete(commentId);
	}
	
	public void deleteItemsByUserIDList(List<Integer> userIDList) {
		DatabaseManager.getBuzzItemDao().batchDeleteByUserID(userIDList);
	}
	
	/**
	 * Items flagged failed are only collected and reported; the rest of the DAO's list is pushed
	 * back to BBBuzzSendingQueue with a request id built from the item id.
	 */
	public void checkFailedItems() {
		int userId = UserSession.getInstance().getUserId();
		final List<Long> failedItemIds = new ArrayList<Long>();
		List<BBBuzzItemInfo> allFaileditems = DatabaseManager.getBuzzItemDao().getFailedItems(userId);
		
		if(allFaileditems != null && !allFaileditems.isEmpty()) {
			// re add to sending queue
			for(BBBuzzItemInfo itemInfo : allFaileditems) {
				if (itemInfo.isFailed()) {
					failedItemIds.add(itemInfo.getItemId());
					continue;
				}
				RequestId requestId = new RequestId(itemInfo.getItemId());
				BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
			}
		}
		
		// Comments whose item record is gone are deleted instead of re-sent.
		List<BBBuzzCommentInfo> allFailedComments = DatabaseManager.getBuzzCommentDao().getFailedComments();
		for(BBBuzzCommentInfo commentInfo : allFailedComments) {
			if(commentInfo.getItemInfo() != null) { // item exists, ok
				RequestId requestId = new RequestId(commentInfo.getCommentId());
				BBBuzzCommentSendingQueue.getInstance().push(requestId, commentInfo);
			}
			else { // item not exists, remove
				DatabaseManager.getBuzzCommentDao().delete(commentInfo.getCommentId());
			}
		}

		// The listener runs later on the event loop with the collected failed ids, which may be an
		// empty list.
		EventLoop.getInstance().post(new Runnable() {

			@Override
			public void run() {
				BBUIDLNotificationManager.getInstance().local.onFailedPostUpdated().fire(failedItemIds);
			}

		});
	}
	
	public List<Long> checkIDList(List<Long> itemIDList) {
		return DatabaseManager.getBuzzItemDao().checkIDList(itemIDList);
	}

	public void logout() {
		// Only the static reference is cleared; this object stays registered with
		// LogoutController, and the next getInstance builds and registers a new one.
		BBBuzzItemManager.__instance = null;
	}
	
}
