/*
 * Applies the server's comment list for one item inside the comment DAO transaction that
 * DailyLifeManager.handleCommentDetail starts. Each received comment with a version above the
 * item's previous comment version is saved, and a notification with the same id is also saved when
 * both the item check and the DailyLifeItemStore check pass. Two bus events follow if any
 * notification was written. Then each stored comment whose id was not received is deleted along
 * with its notification, and the item row is updated.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.sellevel.dailylife.CommentInfo;
import com.sellevel.dailylife.UserCommentInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class CommentSyncTask implements Runnable
{
	final DailyLifeManager owner;
	final List comments;
	final int version;
	final BBDailyLifeItemInfo item;
	final Collection existingComments;

	/**
	 * oldVersion is the comment version read before handleCommentDetail overwrote it with the
	 * server's, so comparing against it picks out exactly the new comments.
	 */
	CommentSyncTask(final DailyLifeManager dailyLifeManager, List list, int oldVersion, BBDailyLifeItemInfo itemInfo, Collection collection)
	{
		owner = dailyLifeManager;
		comments = list;
		version = oldVersion;
		item = itemInfo;
		existingComments = collection;
	}

	public final void run()
	{
		boolean flag = false;
		// Every received id is kept, not only the newer ones, so the deletion pass below does not
		// remove comments that were skipped as already stored.
		List receivedIds = new ArrayList(comments.size());
		Iterator usercommentinfo = comments.iterator();
		// timeStamp ends up holding a comment id, the one whose notified comment has the latest
		// timestamp. For notified comments (id 5, ts 100) and (id 7, ts 90) it stays 5.
		long timeStamp = 0L;
		long commentTime = 0L;

		while (usercommentinfo.hasNext())
		{
			UserCommentInfo commentinfo = (UserCommentInfo)usercommentinfo.next();
			receivedIds.add(commentinfo.comment_id);
			// Only comments newer than the stored version are written
			if (version < commentinfo.version.intValue())
			{
				long commentId = commentinfo.comment_id.longValue();
				CommentInfo commentBody = commentinfo.comment;
				BBDailyCommentInfo comment = new BBDailyCommentInfo();
				comment.setCommentId(commentId);
				comment.setItemInfo(item);
				comment.setAction(commentBody.action);
				comment.setTimestamp(commentBody.timestamp.intValue());
				comment.setComment(commentBody.content.toByteArray());
				comment.setUserId(commentinfo.user_id.intValue());
				// Without a reply target the reply user id is left at the bean's default.
				if (commentinfo.comment.reply_to_user_id != null)
				{
					comment.setReplyUserId(commentBody.reply_to_user_id.intValue());
				}
				comment.setState(0);
				UserDatabase.getInstance().commentDao.save(comment);
				if (item.checkCommentNotified(comment))
				{
					DailyLifeItemStore.getInstance();
					if (DailyLifeItemStore.existsInRange(commentId, item.getItemId()))
					{
						BBDailyNotificationInfo notifyInfo = new BBDailyNotificationInfo();
						// The notification shares the comment's id, which is what lets the delete
						// at the end remove both with one id.
						notifyInfo.setNotificationId(comment.getCommentId());
						notifyInfo.setItemId(item.getItemId());
						notifyInfo.setType(0);
						notifyInfo.setUserID(comment.getUserId());
						notifyInfo.setTimestamp(comment.getTimestamp());
						notifyInfo.setState(0);
						UserDatabase.getInstance().notificationDao.save(notifyInfo);
						// The strict comparison keeps the earlier comment when two timestamps tie.
						if (comment.getTimestamp() > commentTime)
						{
							commentTime = comment.getTimestamp();
							timeStamp = commentId;
						}
						flag = true;
					}
				}
			}
			DailyLifeManager.getInstance();
			DailyLifeManager.updateItem(item);
		}
		// Both events are posted once per run, and only if at least one notification was saved.
		if (flag)
		{
			EventBus2.getInstance().post("on_buzz_related_comment_arrival",
					new BusEvent(Long.valueOf(timeStamp)));
			EventBus2.getInstance().post("on_buzz_recent_item_arrival", new BusEvent());
		}
		// Remove stored comments that the server no longer lists
		Iterator itemcommentinfo =  existingComments.iterator();
		while (itemcommentinfo.hasNext())
		{
			BBDailyCommentInfo comment = (BBDailyCommentInfo)itemcommentinfo.next();
			Long storedId = comment.getCommentId();
			if (!receivedIds.contains(storedId))
			{
				UserDatabase.getInstance().commentDao.delete(storedId.longValue());
				// Deleting the notification with the comment's id matches the id scheme set when
				// it was created above.
				UserDatabase.getInstance().notificationDao.delete(storedId.longValue());
			}
		}
		// This final update runs even when no comment was received, so the item is written after
		// the deletions.
		DailyLifeManager.getInstance();
		DailyLifeManager.updateItem(item);
	}
}
