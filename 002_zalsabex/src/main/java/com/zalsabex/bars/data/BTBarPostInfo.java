/*
 * Wraps one bar post by its id. The constructor and forceReload read the post row, its author's
 * member row and its thread row from DatabaseManager, and decode the post's attachments and the
 * thread's proto extra info into cached fields. The getters then read only that cached state,
 * falling back to -1, 0, null or empty values when the post row is missing. Like state is merged
 * with the per-session toggles kept by BTBarSessionManager. Action methods such as delete, edit,
 * reply, like and share do no work themselves: they fire EventBus2 events or queue a request for
 * other code to handle.
 */
package com.zalsabex.bars.data;

import android.content.Context;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.EditPostEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.IdBooleanEvent;
import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.SetPostLikeRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.admindelete.apply.BTBarAdminDeleteActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.zalsabex.bars.ui.posts.BTBarPostsView$NewPostClick;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarPostInfo {
	/**
	 * Id given at construction. It is used for every DAO lookup, as the fallback in getPostId and
	 * as the key for local like toggles.
	 */
	private long mPostId;
	private DBBarPostInfo mDBBarPostInfo;
	private DBBarMemberInfo mDBBarMemberInfo;
	protected DBBarThreadInfo mDBBarThreadInfo;
	
	/**
	 * Set in forceReload from the tag of the first attachment only. It is TEXT when there are no
	 * attachments or that tag is neither image nor url.
	 */
	private BTBarPostInfo$PostType mPostType = BTBarPostInfo$PostType.TEXT;
	private PostExtraInfo mPostExtraInfo;
	/**
	 * Stays null until forceReload finds at least one attachment, so getImageDetail can return
	 * null.
	 */
	private ArrayList<ImageDetail> mImageDetails;
	private BTBarPostInfo$UrlAttachment mUrlAttachment;
	private ThreadExtraInfo mThreadExtraInfo;
	/**
	 * User id from the thread row; stays -1 when the thread row is missing.
	 */
	private int mFirstFloorUserId = -1;

	public BTBarPostInfo(long postId) {
		mPostId = postId;
		// Loads at once, so a new instance already reflects the database; call forceReload again
		// to pick up later changes.
		forceReload();
	}

	/**
	 * Reads the bar and user ids from the loaded post row, so it must only be called after a load
	 * that found that row.
	 */
	public void reloadMember() {
		mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
	}

	public void forceReload() {
		// When the row is missing, every other field keeps its previous value and the id-based
		// getters return their fallbacks.
		mDBBarPostInfo = DatabaseManager.getInstance().getBarPostDao().get(mPostId);
		if (mDBBarPostInfo != null) {
			mPostExtraInfo = mDBBarPostInfo.getPostExtraInfo();
			if(mPostExtraInfo != null && mPostExtraInfo.attachments != null && mPostExtraInfo.attachments.size() > 0) {
				// Only the first attachment sets the post type: for example, tags [url, image]
				// give URL even though an image follows.
				Attachment att = mPostExtraInfo.attachments.get(0);
				if (att.tag != null) {
					if (att.tag.equals("image")) {
						mPostType = BTBarPostInfo$PostType.IMAGE;
					} else if(att.tag.equals("url")) {
						mPostType = BTBarPostInfo$PostType.URL;
					} else {
						mPostType = BTBarPostInfo$PostType.TEXT;
					}
				} else {
					mPostType = BTBarPostInfo$PostType.TEXT;
				}
				
				// Rebuilt on each reload, so decoded images from an earlier load are not kept.
				mImageDetails = new ArrayList<ImageDetail>();
				for(Attachment attchment : mPostExtraInfo.attachments) {
					if ("image".equals(attchment.tag)) {
						try {
							AttachmentRawImage rawImage = ProtoCodec.CursorCodec.parseFrom(
									attchment.info.toByteArray(),
									AttachmentRawImage.class);
							
							ImageDetail imageDetail = new ImageDetail(rawImage, attchment.metaInfo);
							mImageDetails.add(imageDetail);
						} catch(Exception ex) {
							Logger.log(ex);
						}
					} else if("url".equals(attchment.tag)) {
						try {
							AttachmentRawUrl rawUrl = ProtoCodec.CursorCodec.parseFrom(
									attchment.info.toByteArray(), AttachmentRawUrl.class);
							
							mUrlAttachment = new BTBarPostInfo$UrlAttachment(
									rawUrl.url, rawUrl.title, rawUrl.description, rawUrl.thumbUrl, rawUrl.type);
							// Stops scanning at the first URL that decodes, so image attachments
							// after it never reach mImageDetails; getAttachmentRawImages does not
							// stop there.
							break;
						} catch (Exception e) {
							Logger.log(e);
						}
					}
				}
			} else {
				mPostType = BTBarPostInfo$PostType.TEXT;
			}

			mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
			mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mDBBarPostInfo.getThreadId());
			// With no thread row, getFirstFloorAuthorId stays -1 and getThreadTitle returns null.
			if (mDBBarThreadInfo != null) {
				mFirstFloorUserId =  mDBBarThreadInfo.getUserId();
				byte[] extraInfoData = mDBBarThreadInfo.getProtoInfo();
				if (extraInfoData != null) {
					try {
						mThreadExtraInfo =  ProtoCodec.CursorCodec.parseFrom(extraInfoData, ThreadExtraInfo.class);
					} catch (Exception e) {
						Logger.log(e);
					}
				}
			}
		}
	}
	
	public int getFirstFloorAuthorId() {
		return mFirstFloorUserId;
	}
	
	/**
	 * True only when BTBarManager reports role 1 with member status 0 for the author in this bar;
	 * false when no post row is loaded.
	 */
	public boolean isAuthorOwner() {
		boolean ret = false;
		if (mDBBarPostInfo != null) {
			int role = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
			int stat = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
			if (role == 1 && stat == 0) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Same check as isAuthorOwner, but for role 2.
	 */
	public boolean isAuthorAdmin() {
		boolean ret = false;
		if (mDBBarPostInfo != null) {
			int role = BTBarManager.getRole(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
			int stat = BTBarManager.getMemberStatus(mDBBarPostInfo.getBarId(), mDBBarPostInfo.getUserId());
			if (role == 2 && stat == 0) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Deleting someone else's post as an owner or admin opens BTBarAdminDeleteActivity, passing -1
	 * as the post id for a first floor. Every other case fires a delete-request event: a Pair of
	 * bar and thread ids for a first floor, or of thread and post ids otherwise.
	 */
	public void delete(Context context) {
		boolean isMine = getAuthorId() == UserSession.currentUserId.intValue();
		boolean amIOwnerOrAdmin = BTBarManager.isOwnerOrAdmin(getBarId(), UserSession.currentUserId.intValue());
		
		if (!isMine && amIOwnerOrAdmin) {
			BTBarAdminDeleteActivity.navigate(context, getBarId(), getThreadId(), (isFirstFloor() ? -1L : getPostId()), -1L);
		} else {
			if (isFirstFloor()) {
				EventBus2.getInstance().fire("thread_delete_request", new BusEvent(new Pair(getBarId(), getThreadId())));
			} else {
				EventBus2.getInstance().fire("post_delete_request", new BusEvent(new Pair(getThreadId(), getPostId())));
			} 
		}
	}

	/**
	 * The same event object goes to edit_thread for a first floor and to edit_post for any other
	 * floor.
	 */
	public void edit() {
		EditPostEvent event = new EditPostEvent(getBarId(), getThreadId(), getPostId());
		if (isFirstFloor()) {
			EventBus2.getInstance().fire("edit_thread", event);
		} else {
			EventBus2.getInstance().fire("edit_post", event);
		}
	}

	/**
	 * Sticky and editor-choice requests carry a Pair of the thread id and the new flag, while
	 * full-sticky requests carry an IdBooleanEvent; the matching unMark methods fire the same keys
	 * with false.
	 */
	public void markAsSticky() {
		EventBus2.getInstance().fire("mark_sticky_request", new BusEvent(new Pair(getThreadId(), true)));
	}
	
	public void markAsFullSticky() {
		EventBus2.getInstance().fire("mark_full_sticky_request", new IdBooleanEvent(getThreadId(), true));
	}
	
	public void markAsEditorChoice() {
		EventBus2.getInstance().fire("mark_editor_request", new BusEvent(new Pair(getThreadId(), true)));
	}

	public void unMarkSticky() {
		EventBus2.getInstance().fire("mark_sticky_request", new BusEvent(new Pair(getThreadId(), false)));
	}
	
	public void unMarkFullSticky() {
		EventBus2.getInstance().fire("mark_full_sticky_request", new IdBooleanEvent(getThreadId(), false));
	}
	
	public void unMarkEditorChoice() {
		EventBus2.getInstance().fire("mark_editor_request", new BusEvent(new Pair(getThreadId(), false)));
	}

	/**
	 * The Pair's second element is null, so only the post id identifies the target.
	 */
	public void report() {
		EventBus2.getInstance().fire("report_post_or_comment_clicked",
				new BusEvent(new Pair(getPostId(), null)));
	}

	/**
	 * Replying to a first floor starts a new post in the thread; replying to any other floor
	 * starts a comment on that post.
	 */
	public void reply() {
		if(isFirstFloor()) {
			EventBus2.getInstance().fire("new_post", 
					new BusEvent(new BTBarPostsView$NewPostClick(getBarId(), getThreadId())));
		} else {
			EventBus2.getInstance().fire("new_comment", 
					new BusEvent(new BTBarPostsView.NewCommentClick(getThreadId(), getPostId())));
		}
	}

	/**
	 * Thread likes are only announced by event. Post likes are handled here: a SetPostLikeRequest
	 * is queued, the event is posted and the local toggle is flipped.
	 */
	public void like() {
		
		if(isFirstFloor()) {
			BusEvent event = new BusEvent();
			event.data = getThreadId();
			EventBus2.getInstance().fire("like_thread_clicked", event);
		} else {
			long targetPostId = getPostId();
			long targetThreadId = getThreadId();
			// The target state is the opposite of the current effective state, which already
			// includes any earlier toggle from this session.
			boolean like = isLikingPost() ? false : true;
			
			SetPostLikeEvent setPostLikeEvent = new SetPostLikeEvent(targetThreadId, targetPostId, like, isPostLikedBefore());
			SetPostLikeRequest setPostLikeRequest = new SetPostLikeRequest(targetThreadId, targetPostId, like, setPostLikeEvent.mLikedBefore); 
			BTBarGeneralSendingQueue.getInstance().push(setPostLikeRequest);
			EventBus2.post("like_post_click_received", setPostLikeEvent, ChatEvents.DEFAULT);
			
			// This must run after isLikingPost was read above, since flipping the toggle first
			// would invert the target. For example, with no stored like and no toggle, like is
			// true; after the flip, isLikingPost returns true.
			BTBarSessionManager.getInstance().togglePostLike(targetPostId);
		}
	}

	public void share() {
		// Carries bar and thread ids with -1 in the third slot, whichever floor this is.
		EventBus2.post("post_share_clicked", new IDEvent(getBarId(), getThreadId(), -1L), ChatEvents.DEFAULT);
	}

	public String getFormattedTime() {
		if (mDBBarPostInfo != null) {
			return TimeUtil.formatTime(mDBBarPostInfo.getAddTime());
		} else {
			return "";
		}
	}

	/**
	 * Always true; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * A missing local row also counts as needing a server request.
	 */
	public boolean isNeedRequestFromServer() {
		return mDBBarPostInfo == null || mDBBarPostInfo.isNeedRequestFromServer();
	}

	public boolean isFirstFloor() {
		return mDBBarPostInfo != null && mDBBarPostInfo.isFirstFloor();
	}

	public BTBarPostInfo$PostType getType() {
		return mPostType;
	}

	/**
	 * Decodes the payloads again on every call and returns a new list with every decodable image,
	 * including images after a URL attachment. Payloads that fail to decode are logged and
	 * skipped.
	 */
	public List<AttachmentRawImage> getAttachmentRawImages() {
		List<AttachmentRawImage> result = new ArrayList<AttachmentRawImage>();
		if(mPostExtraInfo != null && mPostExtraInfo.attachments != null) {
			for(Attachment attchment : mPostExtraInfo.attachments) {
				if (attchment.tag != null) {
					if (attchment.tag.equals("image")) {
						try {
							AttachmentRawImage rawImage = ProtoCodec.CursorCodec.parseFrom(
																attchment.info.toByteArray(),
																AttachmentRawImage.class);
							result.add(rawImage);
						} catch(Exception ex) {
							Logger.log(ex);
						}
					}
				}
			}
		}

		return result;
	}
	
	public List<ImageDetail> getImageDetail() {
		return mImageDetails;
	}

	/**
	 * Returns the list held by the extra info itself, or null when there is no extra info.
	 */
	public List<Integer> getMentionedIds() {
		return mPostExtraInfo != null ? mPostExtraInfo.mentionedUserId : null;
	}
	
	public boolean isNeedRequestAbstractComment() {
		return mDBBarPostInfo !=  null && mDBBarPostInfo.isNeedRequestBriefComment();
	}
	
	public BTBarPostInfo$UrlAttachment getUrlAttachment() {
		return mUrlAttachment;
	}

	//////////////////// post data /////////////////////////
	public long getThreadId() {
		// Missing-row fallbacks differ between getters: -1 for ids, flag and floor number, 0 for
		// getPostIndex and getCommentCount, and the constructor id for getPostId.
		return mDBBarPostInfo != null ? mDBBarPostInfo.getThreadId() : -1;
	}

	public int getFlag() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : -1;
	}

	public String getAuthorName() {
		if (mDBBarPostInfo != null) {
			int authorId = mDBBarPostInfo.getUserId();
			return UserInfoManager.getInstance().getUserInfo(authorId).getDisplayName();
		} else {
			return null;
		}
	}

	public int getAuthorId() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
	}

	public long getAuthorAvatar() {
		// Returns 1, not -1, when no post row is loaded.
		return mDBBarPostInfo != null ? UserInfoManager.getInstance().getUserInfo(mDBBarPostInfo.getUserId()).getAvatar()
				: 1;
	}

	public String getLevel() {
		String ret = "";
		// Empty unless a member row was loaded and BTBarManager reports the author as a member, so
		// a stored member row alone is not enough.
		if (mDBBarMemberInfo != null && BTBarManager.isMember(getBarId(), getAuthorId())) {
			ret = ResourceHelper.getFormattedString(R.string.bt_bar_level, new Object[]{mDBBarMemberInfo.getLevel()});
		}
		
		return ret;

	}

	public String getLocationAddress() {
		return mPostExtraInfo != null ? mPostExtraInfo.address : null;
	}
	
	public GeoPoint getLocationInfo() {
		GeoPoint location = null;
		if (mPostExtraInfo != null && mPostExtraInfo.location != null) {
			// Coordinates are narrowed to float for GeoPoint, and the address, which may be null,
			// is copied from the extra info.
			location = new GeoPoint(mPostExtraInfo.location.latitude.floatValue(), mPostExtraInfo.location.longitude.floatValue());
			location.address = mPostExtraInfo.address;
		}
		return location;
	}

	public boolean isSticky() {
		// These thread flags are reported only on the first floor; any other floor returns false
		// even in a flagged thread.
		return isFirstFloor() && mDBBarThreadInfo != null
				&& mDBBarThreadInfo.isSticky();
	}
	
	public boolean isFullSticky() {
		return isFirstFloor() && mDBBarThreadInfo != null
				&& mDBBarThreadInfo.isFullSticky();
	}

	public boolean isEditorChoice() {
		return isFirstFloor() && mDBBarThreadInfo != null
				&& mDBBarThreadInfo.isEditorChoice();
	}

	public boolean isHot() {
		return isFirstFloor() && mDBBarThreadInfo != null
				&& mDBBarThreadInfo.isHot();
	}

	public long getPostId() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getPostId() : mPostId;
	}

	public int getUserId() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getUserId() : -1;
	}

	public int getFloorNum() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getIndex() : -1;
	}

	/**
	 * Null when the post row or its brief-comment list is missing; otherwise a new list that wraps
	 * each stored comment, in order.
	 */
	public List<BTBarCommentInfo> getCommentInfoBrief() {
		List<BTBarCommentInfo> result = null;
		List<DBBarCommentInfo> briefComments = null;

		if (mDBBarPostInfo != null
				&& (briefComments = mDBBarPostInfo.getBriefComments()) != null) {
			result = new ArrayList<BTBarCommentInfo>();
			for (DBBarCommentInfo i : briefComments) {
				result.add(new BTBarCommentInfo(i));
			}
		}

		return result;
	}

	public List<Long> getCommentInfoBriefNeedRequest() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentBriefNotValid()
				: null;
	}

	public int getPostIndex() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getIndex() : 0;
	}

	public String getThreadTitle() {
		return mThreadExtraInfo != null ? mThreadExtraInfo.title : null;
	}

	public String getContent() {
		return mPostExtraInfo != null ? mPostExtraInfo.content : null;
	}

	public int getCommentCount() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getCommentCount() : 0;
	}

	public int getBarId() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getBarId() : -1;
	}

	//////////////////// threads data /////////////////////////
	public boolean isThreadLiked() {
		// The effective state is the stored flag XOR the session toggle, so a stored LIKED with
		// the toggle set reads as not liked.
		return ((mDBBarThreadInfo != null && mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED) ^
				BTBarSessionManager.getInstance().getThreadLikeToggled(getThreadId()));
	}

	public int getThreadLikeCount() {
		// Passes the stored state and count so BTBarSessionManager can apply any session toggle to
		// them.
		boolean isLikingFromDb = mDBBarThreadInfo != null && mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
		int likeCountFromDb = mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCount() : 0; 
		//like state toggled
		return BTBarSessionManager.getInstance().getThreadLocalLikeCount(getThreadId(), isLikingFromDb, likeCountFromDb);
	}
	
	//////////////////// post like data /////////////////////////
	private int getPostLikeCount() {
		// When toggled locally, the stored count moves by one against the stored like state. For
		// example, 5 stored likes that were liked and then toggled give 4; 5 that were not liked
		// and then toggled give 6.
		int result = 0;
		if (mDBBarPostInfo != null) {
			boolean like = mDBBarPostInfo.getIsLikingPost();
			result = mDBBarPostInfo.getLikeCount();
			if (isLikeLocalToggled()) {
				if (like) {
					result--;
				} else {
					result++;
				}
			}
		}

		return result;
	}
	
	public String getPostLikeCountHumanReadable() {
		// A count of zero or below shows as an empty string.
		return getPostLikeCount() <= 0 ? "" : TextUtil.formatCount(getPostLikeCount());
	}

	public boolean isLikingPost() {
		boolean result = isLikeLocalToggled();
		// With no post row the result is just the local toggle.
		return mDBBarPostInfo != null ? result ^ mDBBarPostInfo.getIsLikingPost() : result;
	}

	private boolean isPostLikedBefore() {
		return mDBBarPostInfo != null ? mDBBarPostInfo.getLikedBefore() : false;
	}

	private boolean isLikeLocalToggled() {
		// Keyed by the constructor id, not by the id from the loaded row.
		return BTBarSessionManager.getInstance().getPostLikeToggled(mPostId);
	}

}
