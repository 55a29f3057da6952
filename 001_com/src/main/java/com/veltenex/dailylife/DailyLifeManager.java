/*
 * Keeps daily-life posts, their comments and the related notifications in UserDatabase in step
 * with server responses, and announces changes on EventBus2. Server item lists go through
 * saveDailyItems, which fills item rows and writes mention notifications. Comment details go
 * through handleCommentDetail, which compares versions and hands the work to CommentSyncTask
 * inside a transaction. Other methods send requests through DailyLifeRequests, resend pending
 * items and comments, or delete rows. The single instance also keeps two in-memory maps, filled
 * through mapPostToItem and putOwnComment, that deleteOwnPost and deleteOwnComment read.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.app.BuildSwitches;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.sellevel.dailylife.CommentDetailResponse;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.UserCommentInfo;
import com.sellevel.dailylife.UserDailyItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DailyLifeManager implements LogoutListener
{
	/**
	 * Set only by refresh, so it identifies the most recent id-list request.
	 */
	private RequestId pendingRequest;
	/**
	 * Post id to item id; entries are removed only by deleteOwnPost.
	 */
	private Map<Long, Long> postToItemIds;
	/**
	 * Keyed by the id passed to putOwnComment; deleteOwnComment looks up by that same key.
	 */
	private Map<Long, CommentResultMapping> commentEntries;
	private static DailyLifeManager instance;

	/**
	 * Each construction registers the new instance with LogoutController, including the one
	 * created after logout clears the static reference.
	 */
	private DailyLifeManager()
	{
		this.pendingRequest = null;
		this.postToItemIds = new HashMap();
		this.commentEntries = new HashMap();
		LogoutController.getInstance().addListener(this);
	}

	public final RequestId getPendingRequest()
	{
		return pendingRequest;
	}

	/**
	 * The instance is created on first call and again after logout sets it to null.
	 */
	public static DailyLifeManager getInstance() {
		if (instance == null) {
			instance = new DailyLifeManager();
		}
		return instance;
	}

	/**
	 * A fresh RequestId replaces the previous one on every call before the request is sent, and
	 * the method returns whatever DailyLifeRequests reports.
	 */
	public final boolean refresh()
	{
		pendingRequest = new RequestId();
		return DailyLifeRequests.getInstance().requestIdList(pendingRequest, null);
	}

	/**
	 * A null request returns false without contacting DailyLifeRequests.
	 */
	public static boolean loadRequest(RequestId request, Cursor cursor)
	{
		if (request == null) {
			return false;
		}
		return DailyLifeRequests.getInstance().requestIdList(request, null);
	}

	/**
	 * Same null check as loadRequest; here both the cursor and the count are forwarded.
	 */
	public static boolean loadRequestPage(RequestId request, Cursor cursor, int count)
	{
		if (request == null) {
			return false;
		}
		return DailyLifeRequests.getInstance().requestIdListWithCount(request, cursor, count);
	}

	/**
	 * Entries lacking an item list or a user id are skipped. Each item is loaded or created by id;
	 * items that are not skipped as already complete are filled from the server data and saved.
	 * The list-arrival event is posted once at the end, carrying the caller's request, and only if
	 * at least one item was written.
	 */
	public final void saveDailyItems(List<UserDailyItem> usersItems, RequestId request)
	{
		boolean flag = false;
		Iterator iterator = usersItems.iterator();

		do
		{
			if (!iterator.hasNext())
			{
				break;
			}

			UserDailyItem userDailyItem = (UserDailyItem)iterator.next();

			if (userDailyItem.daily_item == null || userDailyItem.user_id == null)
				continue;

			int userId = userDailyItem.user_id;

			for (Iterator itemInfoInfo = userDailyItem.daily_item.iterator(); itemInfoInfo.hasNext();)
			{
				DailyItem dailyItem = (DailyItem)itemInfoInfo.next();
				long itemId = dailyItem.item_id;
				BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().itemDao.getOrCreate(Long.valueOf(itemId));

				// Already stored with a known type and complete content
				if (itemInfo.getTimeStamp() != 0 && itemInfo.getItemType() != -1 && itemInfo.isComplete())
					continue;
				itemInfo.setCompleteFlag(true);
				itemInfo.setUserId(userId);
				itemInfo.setMediaBytes(dailyItem.toByteArray());
				itemInfo.setItemState(0);
				// basic_info is read without a check; only a null timestamp inside it falls back
				// to 0.
				itemInfo.setTimeStamp(dailyItem.basic_info.timestamp == null ? 0 : dailyItem.basic_info.timestamp.intValue());
				boolean mentionsMe = false;

				// mentionsMe is true only when the mention list contains the current user's id.
				if (dailyItem.mention_user_ids != null && dailyItem.mention_user_ids.size() > 0)
					mentionsMe = dailyItem.mention_user_ids.contains(Integer.valueOf(MyUserInfoManager.getInstance().getUserId()));

				// Only the first photo decides the type, and a missing meta tag counts as "img".
				// An item with no photos gets type 0.
				if (dailyItem.photo_info != null && dailyItem.photo_info.size() > 0)
				{
					PhotoInfo photoInfo = dailyItem.photo_info.get(0);
					String meta_tag;

					if(photoInfo.meta_tag != null)
						meta_tag = photoInfo.meta_tag;
					else
						meta_tag = "img";

					applyMetaType(itemInfo, meta_tag);
					UserDatabase.getInstance().itemDao.save(itemInfo);
				}
				else
				{
					// An item without photos is always saved as type 0.
					itemInfo.setItemType(0);
					UserDatabase.getInstance().itemDao.save(itemInfo);
				}

				DailyLifeItemStore.getInstance();

				if (DailyLifeItemStore.existsInRange(itemId, itemId))
				{
					// Only items posted by other users raise the unread count, post the
					// recent-item event and record latest_user. A mention notification can still
					// follow for the user's own item.
					if (!MyUserInfoManager.getInstance().isMe(itemInfo.getUserId()))
					{
						UnreadManager.getInstance().incrementCount(UnreadManager.newBuzzKey);
						EventBus2.getInstance().post("on_buzz_recent_item_arrival", new BusEvent(itemId));
						DailyLifeConfig.getInstance()._setInt("latest_user", itemInfo.getUserId());
					}

					if (mentionsMe)
					{
						// Mention notifications use type 1 and the item id as their id, unlike
						// comment notifications, which use type 0 and the comment id.
						BBDailyNotificationInfo notifyInfo = new BBDailyNotificationInfo();
						notifyInfo.setNotificationId(itemInfo.getItemId());
						notifyInfo.setItemId(itemInfo.getItemId());
						notifyInfo.setType(1);
						notifyInfo.setUserID(itemInfo.getUserId());
						notifyInfo.setTimestamp(itemInfo.getTimeStamp());
						notifyInfo.setState(0);
						UserDatabase.getInstance().notificationDao.save(notifyInfo);
						EventBus2.getInstance().post("on_buzz_related_item_arr", new BusEvent(itemInfo.getItemId()));
						EventBus2.getInstance().post("on_buzz_recent_item_arrival", new BusEvent());
					}
				}

				flag = true;
			}

		} while (true);

		if (flag)
		{
			EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(request));
		}
	}

	/**
	 * Maps the eight known meta tags to types 1 through 8 and returns true. Any other tag sets -1
	 * and returns false; for example "voice" gives 2, while "video" gives -1. Because
	 * saveDailyItems skips only items whose type is not -1, an item with an unknown tag is filled
	 * again on the next list. Switching on a null string throws, and saveDailyItems substitutes
	 * "img" before calling.
	 */
	public static boolean applyMetaType(BBDailyLifeItemInfo itemInfo, String type)
	{
		boolean flag;
		switch(type)
		{
			case "img":
				itemInfo.setItemType(1);
				break;
			case "voice":
				itemInfo.setItemType(2);
				break;
			case "web":
				itemInfo.setItemType(3);
				break;
			case "game.image":
				itemInfo.setItemType(4);
				break;
			case "url":
				itemInfo.setItemType(5);
				break;
			case "game.url":
				itemInfo.setItemType(6);
				break;
			case "club":
				itemInfo.setItemType(7);
				break;
			case "forum":
				itemInfo.setItemType(8);
				break;
			default:
				itemInfo.setItemType(-1);
				flag = false;
				return flag;
		}
		flag = true;
		return flag;
	}

	/**
	 * When the server version equals the stored one, only the last-request time is refreshed and
	 * no event is posted. Otherwise the new version and time are saved first. Then either all of
	 * the item's comments and notifications are deleted (empty server list) or CommentSyncTask
	 * runs with the old version. For example, stored version 3 and server version 5 pass 3 to the
	 * task, so only comments with versions 4 and 5 are written.
	 */
	public final void handleCommentDetail(CommentDetailResponse commentDetailResponse)
	{
		long itemId = commentDetailResponse.item_id.longValue();
		int version = commentDetailResponse.version.intValue();
		BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().itemDao.getOrCreate(Long.valueOf(itemId));
		int commentVersion = itemInfo.getCommentVersion();

		if (version == commentVersion)
		{
			itemInfo.setLastRequestComment(TimeUtils.getCurrentSeconds());
			UserDatabase.getInstance().itemDao.save(itemInfo);
		}
		else
		{
			itemInfo.setCommentVersion(version);
			itemInfo.setLastRequestComment(TimeUtils.getCurrentSeconds());
			UserDatabase.getInstance().itemDao.save(itemInfo);
			Collection itemInfoInfo = itemInfo.getCommentInfo();

			if (commentDetailResponse.comments == null || commentDetailResponse.comments.size() == 0)
			{
				// The server has no comments any more: drop the stored ones
				if(itemInfoInfo != null && !itemInfoInfo.isEmpty())
				{
					UserDatabase.getInstance().commentDao.deleteByItemId(itemId);
					UserDatabase.getInstance().notificationDao.deleteByItemId(itemId, false);
					// The item is updated only if stored comments existed; an item with no stored
					// comments is left as saved above.
					updateItem(itemInfo);
				}
			}
			else
			{
				List comments = commentDetailResponse.comments;

				UserDatabase.getInstance().commentDao.runInTransaction(new CommentSyncTask(this, comments, commentVersion, itemInfo, itemInfoInfo));
			}

			EventBus2.getInstance().post("on_buzz_comment_arrival", new BusEvent(itemId));
		}
	}

	public static List<BBDailyLifeItemInfo> loadRecentItems(int userId, long time, int count)
	{
		return UserDatabase.getInstance().itemDao.queryRecent(0, time, 20L);
	}

	public static List<BBDailyLifeItemInfo> loadItemsPage(int userId, long time, int count)
	{
		return UserDatabase.getInstance().itemDao.queryPage(userId, time, count);
	}

	public static List<BBDailyLifeItemInfo> getItemsByIds(List<Long> ids)
	{
		return UserDatabase.getInstance().itemDao.getByIds(ids);
	}

	public static List<BBDailyLifeItemInfo> findItemsByIds(List<Long> ids)
	{
		return UserDatabase.getInstance().itemDao.findByIds(ids);
	}

	public static void saveItem(BBDailyLifeItemInfo itemInfo)
	{
		UserDatabase.getInstance().itemDao.save(itemInfo);
	}

	public static void updateItem(BBDailyLifeItemInfo itemInfo)
	{
		UserDatabase.getInstance().itemDao.update(itemInfo);
	}

	/**
	 * A null requestId is replaced by a new one. MissingItemFinder fills the missing list inside
	 * an item DAO transaction. If it throws, the exception is logged and any ids already collected
	 * are still requested. The result is true only when a request was sent.
	 */
	public final boolean fetchMissingItems(List<Long> ids, RequestId requestId)
	{
		boolean found = false;
		List<Long> missing = new ArrayList();

		if (requestId == null)
			requestId = new RequestId();

		try
		{
			UserDatabase.getInstance().itemDao.runInTransaction(new MissingItemFinder(this, ids, missing));
		}
		catch(Exception e)
		{
			AppLog.logException(e);
		}

		if (missing.size() > 0)
		{
			DailyLifeRequests.getInstance().requestDailyItems(requestId, missing);
			found = true;
		}
		return found;
	}

	/**
	 * The row is saved under the given item id, its collections are refreshed, and then it is
	 * updated, in that order.
	 */
	public static void saveItemWithMedia(BBDailyLifeItemInfo itemInfo, long itemId)
	{
		UserDatabase.getInstance().itemDao.saveWithItemId(itemInfo, itemId);
		itemInfo.updateAllCollections();
		updateItem(itemInfo);
	}

	public static BBDailyLifeItemInfo getItemById(long id)
	{
		return UserDatabase.getInstance().itemDao.getOrCreate(Long.valueOf(id));
	}

	/**
	 * Unlike fetchMissingItems this uses find, so unknown ids are collected rather than created,
	 * and all of them go out in one batch request. For each known item, the last comment request
	 * time is set to 0 and comments are requested from its current comment version.
	 */
	public static boolean refreshMissingItems(List<Long> ids)
	{
		boolean found = false;
		List<Long> missingItems = new ArrayList();
		Iterator iterator = ids.iterator();

		while (iterator.hasNext())
		{
			Long itemId = (Long)iterator.next();
			BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().itemDao.find(itemId);

			if (itemInfo == null)
			{
				missingItems.add(itemId);
			}
			else
			{
				itemInfo.setLastRequestComment(0);
				CommentRequester.getInstance().requestComments(itemInfo.getItemId(), itemInfo.getCommentVersion());
			}
		}

		if (missingItems.size() > 0)
		{
			RequestId requestId = new RequestId();
			DailyLifeRequests.getInstance().requestDailyItems(requestId, missingItems);
			found = true;
		}
		return found;
	}

	public static BBDailyLifeItemInfo findItemById(long itemId)
	{
		return UserDatabase.getInstance().itemDao.find(Long.valueOf(itemId));
	}

	public final void mapPostToItem(long postId, long itemId)
	{
		postToItemIds.put(Long.valueOf(postId), Long.valueOf(itemId));
	}

	public final void putOwnComment(long commentId, CommentResultMapping resultmapping)
	{
		commentEntries.put(Long.valueOf(commentId), resultmapping);
	}

	public final boolean hasOwnPost(long postId)
	{
		return postToItemIds.containsKey(Long.valueOf(postId));
	}

	/**
	 * An unknown post id does nothing. Otherwise the item row and the map entry are removed, and
	 * the event carries the item id, not the post id.
	 */
	public final void deleteOwnPost(long postId)
	{
		if (postToItemIds.containsKey(Long.valueOf(postId)))
		{
			long itemId = postToItemIds.get(Long.valueOf(postId)).longValue();
			deleteItem(itemId);
			postToItemIds.remove(Long.valueOf(postId));
			EventBus2.getInstance().post("buzz_own_p_deleted", new BusEvent(Long.valueOf(itemId)));
		}
	}

	/**
	 * A key mapped to null is left in the map and nothing is deleted. Otherwise the comment row is
	 * deleted by the mapping's own commentId, and the event carries the whole mapping.
	 */
	public final void deleteOwnComment(long itemId)
	{
		if (commentEntries.containsKey(Long.valueOf(itemId)))
		{
			CommentResultMapping resultmapping = commentEntries.get(Long.valueOf(itemId));

			if (resultmapping != null)
			{
				long commentId = resultmapping.commentId;
				UserDatabase.getInstance().commentDao.delete(commentId);
				commentEntries.remove(Long.valueOf(itemId));
				EventBus2.getInstance().post("buzz_own_c_deleted", new BusEvent(resultmapping));
			}
		}
	}

	/**
	 * The event carries the same id list that was passed to the delete.
	 */
	public static void deletePosts(List<Long> ids)
	{
		UserDatabase.getInstance().itemDao.deleteByIds(ids);
		EventBus2.getInstance().post("buzz_posts_deleted", new IdListEvent(ids));
	}

	public static int deleteItem(long itemId)
	{
		return UserDatabase.getInstance().itemDao.delete(itemId);
	}

	public static void deleteItemsByUserIds(List<Integer> userIds)
	{
		UserDatabase.getInstance().itemDao.deleteByUserIds(userIds);
	}

	/**
	 * Pending items of the current user are either collected as expired or queued again on
	 * DailyLifeSender with a RequestId built from the item id. Pending comments are posted again
	 * if they still have an item; otherwise they are deleted. The failed-post event fires with the
	 * expired ids even when the list is empty.
	 */
	public static void refreshCache()
	{
		List<BBDailyLifeItemInfo> items = UserDatabase.getInstance().itemDao.getPendingItems(MyUserInfoManager.getInstance().getUserId());
		List<Long> itemIds = new ArrayList();
		Iterator iterator;

		if (items != null && !items.isEmpty())
		{
			iterator = items.iterator();

			while (iterator.hasNext())
			{
				BBDailyLifeItemInfo itemInfo = (BBDailyLifeItemInfo)iterator.next();
				// The limit is in seconds against the item timestamp. With the default 600, an
				// item stamped 700 seconds ago is expired; with shortIntervalEnabled, 31 seconds
				// already exceeds the 30-second limit.
				int maxRetain = 600;

				if (BuildSwitches.shortIntervalEnabled)
				{
					maxRetain = 30;
				}

				// Too old to resend: collected and reported as expired below
				if (TimeUtils.getCurrentSeconds() - itemInfo.getTimeStamp() > maxRetain)
				{
					itemIds.add(Long.valueOf(itemInfo.getItemId()));
				}
				else
				{
					RequestId requestId = new RequestId(itemInfo.getItemId());
					DailyLifeSender.getInstance().enqueue(requestId, itemInfo);
				}
			}
		}

		iterator = UserDatabase.getInstance().commentDao.getPendingComments().iterator();
		while (iterator.hasNext())
		{
			BBDailyCommentInfo comment = (BBDailyCommentInfo)iterator.next();

			if (comment.getItemInfo() != null)
			{
				RequestId requestId = new RequestId(comment.getCommentId());
				CommentSendQueue.getInstance().postComment(requestId, comment);
			}
			else
			{
				UserDatabase.getInstance().commentDao.delete(comment.getCommentId());
			}
		}

		BuzzEvents.getInstance().navigationEvents.getFailedPostDetected().fire(itemIds);
	}

	public static List<Long> filterExistingItemIds(List<Long> ids)
	{
		return UserDatabase.getInstance().itemDao.filterExistingIds(ids);
	}

	@Override
	public final void logout()
	{
		// Only the static reference is cleared; the listener stays registered with LogoutController.
		instance = null;
	}
}
