/*
 * Queues buzz items for posting to Facebook and posts them later. registerPendingPost turns an
 * item into a share entry keyed by item id. checkPendingMap schedules a pending entry on the event
 * loop. shareFacebookBuzz posts the entry when the session check passes, then drops it from the
 * map whether or not it posted. checkIn creates the single instance, which registers with the
 * logout controller so that logging out clears every pending share.
 */
package com.zalsabex.buzz.facebook;

import android.app.Activity;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.FacebookPoster;
import com.zalsabex.fbshare.FacebookSessionHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.FileStorage;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBFBBuzzShareHelper implements LogoutListener {
	
	private static BBFBBuzzShareHelper shareHelper;
	public static HashMap<Long, BBFBShareItem> sharePendingMap = new HashMap<Long, BBFBShareItem>();
	
	
	public static BBFBBuzzShareHelper checkIn() {
		if (shareHelper == null) {
			shareHelper = new BBFBBuzzShareHelper();
		}
		return shareHelper;
	}
	
	private BBFBBuzzShareHelper() {
		LogoutController.getInstance().register(this);
	}
	
	public static synchronized void resetPendingMap() {
		sharePendingMap.clear();
	}
	
	public static synchronized void registerPendingPost(BBBuzzItemInfo item) {
		if (item != null) {
			BBFBShareItem shareItem = null;
			// Item type 0 shares the memo as text. Type 1 shares the local path of the first media
			// file as an image, with the memo as its description. Type 5 shares the memo as a link
			// described by the option. Any other type, and type 1 without media, registers
			// nothing.
			switch (item.getItemType()) {
				case 0:
					shareItem = new BBFBShareItem(BBFBBuzzShareType.TEXT, item.getMemo(), item.getItemId());
					break;
				case 1: {
					List<BBBuzzMediaInfo> mediaList = new ArrayList<BBBuzzMediaInfo>(item.getReadonlyMediaList());
					if (mediaList.size() != 0) {
						String fileId = mediaList.get(0).getFileId();
						String file = FileStorage.getInstance().getFilePath(fileId);
						shareItem = new BBFBShareItem(BBFBBuzzShareType.IMG, file, item.getItemId());
						shareItem.setDescription(item.getMemo());
					} else {
						return;
					}
					break;
				}
				case 5: {
					shareItem = new BBFBShareItem(BBFBBuzzShareType.URL, item.getMemo(), item.getItemId());
					shareItem.setDescription(item.getOption());
					break;
				}
				default:
					return;
			}
			
			// A later registration for the same item id replaces the earlier entry.
			sharePendingMap.put(item.getItemId(), shareItem);
		}
	}
	
	public static synchronized void checkPendingMap(long itemId) {
		if (sharePendingMap.containsKey(itemId)) {
			final BBFBShareItem item = sharePendingMap.get(itemId);
			if (item != null) {
				// The post runs later on the event loop, outside this lock. The entry stays in the
				// map until shareFacebookBuzz removes it, so each repeated check before then
				// schedules another post.
				EventLoop.getInstance().post(new Runnable() {
					@Override
					public void run() {
						shareFacebookBuzz(item);
					}
				});
			}
		}
	}
	
	/**
	 * Installs a new Facebook session if none is active, then hands login to the session manager,
	 * which runs the callback.
	 */
	public static void activateFacebookBuzz(Activity activity, Runnable callback) {
		if (Session.getActiveSession() == null) {
			Session.setActiveSession(FacebookSessionHelper.createSession());
		}
		SessionManager.getInstance().login(activity, true, callback);
	}
	
	static void shareFacebookBuzz(BBFBShareItem item) {
		if (item != null) {
			// When the session check fails nothing is posted, and the entry is still removed
			// below, so the share is not attempted again.
			if (SessionManager.checkSession(true)) {
				switch (item.getType()) {
					case TEXT:
						FacebookPoster.postStatusUpdate(item.getContent(), 0);
						break;
					case IMG:
						FacebookPoster.uploadImage(item.getContent(), item.getDescription(), 0);
						break;
					case URL:
						FacebookPoster.postLink(item.getContent(), item.getDescription(), 0);
						break;
				}
			}
			
			// the item is no longer pending
			sharePendingMap.remove(item.getShareId());
		}

	}
	
	public static synchronized void cleanItemById(long id) {
		sharePendingMap.remove(id);
	}

	/**
	 * Called through the logout controller; it empties the whole pending map.
	 */
	@Override
	public void logout() {
		BBFBBuzzShareHelper.resetPendingMap();
	}
	
	
}
