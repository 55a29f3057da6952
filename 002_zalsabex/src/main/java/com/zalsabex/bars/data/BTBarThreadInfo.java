/*
 * Wraps one stored thread of a bar together with its bar's record. The constructor calls
 * forceReload, which reads the thread row and the bar row from the database. It decodes the
 * thread's attachments into image details, a raw image list and one url attachment, and caches the
 * bar's extra info and fully sticky thread id. Getters read these cached copies and fall back to
 * defaults (0, "", null, false) while the thread row is missing. Each setter reloads first,
 * changes one field on the fresh row and saves it, so the write lands on the row as stored.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.TextUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarThreadInfo {
	/**
	 * Thread row as read by the last forceReload; null when the DAO has no row for mThreadId, and
	 * then most getters return their defaults.
	 */
	private DBBarThreadInfo mDBBarThreadInfo;
	private ThreadExtraInfo mThreadExtraInfo;
	/**
	 * Cache for getContent, where null means not loaded yet; forceReload does not reset it.
	 */
	private String mContent = null;
	private AttachmentRawUrl mAttachmentRawUrl;
	private List<AttachmentRawImage> mAttachmentRawImage;
	/**
	 * Bar id from the caller, or -1; replaced by the row's bar id when that is positive.
	 */
	private int mBarId;
	private long mThreadId;
	private BarExtraInfo mBarExtraInfo;
	private ArrayList<ImageDetail> mImageDetails;
	private DBBarInfo mBarInfo;
	/**
	 * Thread id the bar marks as fully sticky, or null when the bar row or its sticky info is
	 * missing.
	 */
	private Long mFullStickyInBar;
	
	/**
	 * Loads at once, so getters have data as soon as the object exists.
	 */
	public BTBarThreadInfo(int barId, long threadId)
	{
		mBarId = barId;
		mThreadId = threadId;
		forceReload();
	}
	
	/**
	 * The -1 bar id stays only if the stored row has no positive bar id; the bar lookup then runs
	 * with -1.
	 */
	public BTBarThreadInfo(long threadId)
	{
		this(-1, threadId);
	}
	
	/**
	 * Valid only when the row exists with status 0 and the author is not banned; without a row
	 * getAuthorId gives -1, and ok is already false.
	 */
	public boolean isStatusValid()
	{
		boolean ok = mDBBarThreadInfo != null && mDBBarThreadInfo.getStatus() == 0;
		BBUserInfo user_info = UserInfoManager.getInstance().getUserInfo(getAuthorId());
		if (user_info != null && user_info.isUserBanned()) {
			ok = false;
		}
        return ok;
	}
	
	/**
	 * Identity is the thread id alone; bar id and loaded data play no part.
	 */
	public boolean equals(Object obj)
	{
		return obj instanceof BTBarThreadInfo && mThreadId == ((BTBarThreadInfo)obj).mThreadId;
	}
	
	public boolean isNeedRequestFromServer() {
		// A missing row counts as needing a server request.
		return mDBBarThreadInfo == null || mDBBarThreadInfo.isNeedRequestFromServer();
	}
	
	/**
	 * When no thread row is found, the thread-derived fields keep what they held before, which is
	 * null on the first load.
	 */
	public void forceReload() {
		mDBBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
		if (mDBBarThreadInfo != null) {
			int barId = mDBBarThreadInfo.getBarId();
			// Only a positive stored bar id overrides the caller's: built with bar 5 and a row
			// with bar 0, mBarId stays 5.
			if (barId > 0) {
				mBarId = barId;
			}
			// A fresh list on each reload, so reloading does not add the same images twice.
			mImageDetails = new ArrayList<ImageDetail>();
			mThreadExtraInfo = mDBBarThreadInfo.getThreadExtraInfo();
			if (mThreadExtraInfo != null && mThreadExtraInfo.attachments != null)
			{
				boolean urlFound = false;
				for (Attachment att : mThreadExtraInfo.attachments)
				{
					// Each image attachment's info bytes decode into an AttachmentRawImage; a
					// parse failure is logged and only that attachment is skipped.
					if ("image".equals(att.tag))
					{
						try {
							AttachmentRawImage image = ProtoCodec.CursorCodec.parseFrom(att.info.toByteArray(), AttachmentRawImage.class);
				    		mImageDetails.add(new ImageDetail(image, att.metaInfo));
						} catch (Exception e) {
							Logger.log(e);
						}
					} else if (att.tag.equals("url") && !urlFound) {
						try {
				    		mAttachmentRawUrl = ProtoCodec.CursorCodec.parseFrom(att.info.toByteArray(), AttachmentRawUrl.class);
				    		// Only the first url attachment that parses is kept; the loop goes on
				    		// so image attachments after it still reach mImageDetails.
				    		urlFound = true;
						} catch (Exception e) {
							Logger.log(e);
						}
					}
				}
			}
		}
		// Decodes the image attachments a second time into a separate list; it is null when there
		// are no attachments, while mImageDetails is then empty.
		mAttachmentRawImage = decodeAttachmentRawImageList();
		
		// Looked up with the final mBarId, after the thread row may have replaced the caller's
		// value.
		mBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mBarId);
		if (mBarInfo != null) {
			mBarExtraInfo = mBarInfo.getExtraInfo();
			BarExtraInfo2 e = mBarInfo.getStickyInfo();
			if (e != null) {
				mFullStickyInBar = e.fullystickythread;
			} else {
				mFullStickyInBar = null;
			}
		} else {
			mBarExtraInfo = null;
			mFullStickyInBar = null;
		}
	}
	
	public long getThreadId()
	{
		return mThreadId;
	}
	
	public int getBarId() {
		return mBarId;
	}
	
	/**
	 * First cover icon id; null when the bar info is missing or the list is empty. getBarAvatarId
	 * follows the same rule for iconIds.
	 */
	public String getBarCoverId() {
		if (mBarExtraInfo != null) {
			List<String> covdIds = mBarExtraInfo.coverIconIds;
			if (covdIds != null && covdIds.size() > 0) {
				return covdIds.get(0);
			}
		}
		return null;
	}
	
	public String getBarAvatarId() {
		if (mBarExtraInfo != null) {
			List<String> iconIdList = mBarExtraInfo.iconIds;
			if (iconIdList != null && iconIdList.size() > 0) {
				return iconIdList.get(0);
			}
		}
		return null;
	}
	
	public String getBarTitle() {
		return mBarInfo != null ? mBarInfo.getName() : null;
	}
	
	public boolean isSticky()
	{
		return mDBBarThreadInfo != null && mDBBarThreadInfo.isSticky();
	}
	
	public boolean isFullSticky() {
		// True only when both ids are known and match, e.g. bar sticky id 42 and row thread id 42;
		// false when either is missing.
		return mDBBarThreadInfo != null && mFullStickyInBar != null && mDBBarThreadInfo.getThreadId() == mFullStickyInBar.longValue();
	}
	
	public boolean isEditorChoice()
	{
		return mDBBarThreadInfo != null && mDBBarThreadInfo.isEditorChoice();
	}
	
	public boolean isHot()
	{
		return mDBBarThreadInfo != null && mDBBarThreadInfo.isHot();
	}
	
	public boolean isAuthorOnly()
	{
		return mDBBarThreadInfo != null && mDBBarThreadInfo.isAuthorOnly();
	}
	
	public void setAuthorOnly(boolean isAuthOnly)
	{
		forceReload(); // the row as stored now, not the copy read earlier
		if (mDBBarThreadInfo != null) {
			mDBBarThreadInfo.setAuthorOnly(isAuthOnly);
			// Saved only when the row exists; with no stored row the call changes nothing.
			DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
		}
	}
	
	public int getUpdateTime()
	{
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getUpdateTime() : 0;
	}
	
	public int getStatTime()
	{
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getStatTime() : 0;
	}
		
	public static enum Type{
		STICKY, // 置顶帖
		CONTENT_SINGLE, // 少于三个附件
		CONTENT_MULTI, // 三个或更多附件
	};
	
	/**
	 * Sticky wins over the attachment count, so a sticky thread with 5 attachments is STICKY;
	 * otherwise 2 attachments give CONTENT_SINGLE and 3 give CONTENT_MULTI.
	 */
	public Type getType() {
		if (isSticky()) {
			return Type.STICKY;
		}
		
		int attachmentsNum = getAttachmentsNum();
		if ( attachmentsNum < 3) {
			return Type.CONTENT_SINGLE;
		}
		return Type.CONTENT_MULTI;
	}
	
	/**
	 * Same count threshold as getType, but it never returns STICKY.
	 */
	public Type getHiveType() {
		int attachmentsNum = getAttachmentsNum();
		if ( attachmentsNum < 3) {
			return Type.CONTENT_SINGLE;
		}
		return Type.CONTENT_MULTI;
	}
	
	public int getAttachmentsNum()
	{
		// Counts attachments of any tag, including url attachments and ones that failed to decode.
		return mThreadExtraInfo != null && mThreadExtraInfo.attachments != null ? mThreadExtraInfo.attachments.size() : 0;
	}
	
	public String getTitle()
	{
		return mThreadExtraInfo != null ? mThreadExtraInfo.title : "";
	}
	
	/**
	 * Builds a BTBarPostInfo for the first post only on the first call and caches its text; it
	 * gives "" when there is no row, the first post id is 0, or the post has no content.
	 */
	public String getContent()
	{
		if (mContent != null) {
			return mContent;
		}
		if (mDBBarThreadInfo == null) {
			mContent = "";
			return mContent;
		}
		long post_id = mDBBarThreadInfo.getFirstPostId();
		if (post_id == 0) {
			mContent = "";
			return mContent;
		}
		BTBarPostInfo post = new BTBarPostInfo(post_id);
		mContent = post.getContent();
		if (mContent == null) {
			mContent = "";
		}
		
		return mContent;
	}
	
	public int getAuthorId(){
		// -1 when no row is loaded.
		return mDBBarThreadInfo == null ? -1 : mDBBarThreadInfo.getUserId();
	}
	
	/** The thread's last activity, in seconds; 0 while the thread is not stored. */
	public long getActiveTime()
	{
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getActiveTime() : 0;
	}

	public String getActiveTimeForDisp()
	{
		// Formats the same active time through TimeUtil; "" when no row is loaded.
		return mDBBarThreadInfo != null ? TimeUtil.formatForDisplay(mDBBarThreadInfo.getActiveTime()) : "";
	}

	public int getLikeCount() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLikeCount() : 0;
	}
	
	public long getFirstPostId() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFirstPostId() : 0L;
	}
	
	public String getViewCountHumanReadable() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getViewCountHumanReadable() : "";
	}
	
	public int getTotalFloorNum() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getTotalFloorNum() : 0;
	}
	
	public String getTotalFloorHumanReadable() {
		// Returns the text "0" rather than a formatted count when no row is loaded.
		return mDBBarThreadInfo != null ? TextUtil.formatCount(mDBBarThreadInfo.getTotalFloorNum()) : "0";
	}
	
	/**
	 * Reads mThreadExtraInfo, so forceReload calls it only after that field is set.
	 */
	private List<AttachmentRawImage> decodeAttachmentRawImageList() {
		List<AttachmentRawImage> result = null;
		if (mThreadExtraInfo != null && mThreadExtraInfo.attachments != null) {
			result = new ArrayList<AttachmentRawImage>();
			for (Attachment att : mThreadExtraInfo.attachments) {
				if (att.tag.equals("image")) {
					try {
						AttachmentRawImage image = ProtoCodec.CursorCodec.parseFrom(att.info.toByteArray(), AttachmentRawImage.class);
						result.add(image);
					} catch (Exception e) {
						Logger.log(e);
					}
				}
			}
		}
		return result;
	}
	public AttachmentRawUrl getAttachmentRawUrl() {
		return mAttachmentRawUrl;
	}
	
	public List<ImageDetail> getImageDetailList() {
		return mImageDetails;
	}
	
	public String getAttachmentThumbUrl() {
		// Normalized thumbnail url of the kept url attachment; null when there is no url
		// attachment or it has no thumbnail.
		return mAttachmentRawUrl != null && mAttachmentRawUrl.thumbUrl != null ?
				TextUtil.normalizeUrl(mAttachmentRawUrl.thumbUrl) : null;
	}
	
	public List<AttachmentRawImage> getAttachmentRawImageList() {
		return mAttachmentRawImage;
	}
	
	public int getLiked() {
		// LIKE_DEFAULT when no row is loaded, so needRequestGetLikeStatus is then true.
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getLiked() : DBBarThreadInfo.LIKE_DEFAULT;
	}
	
	public int getFlag() {
		return mDBBarThreadInfo != null ? mDBBarThreadInfo.getFlag() : 0;
	}
	
	public boolean hasReadAllPostFloor() {
		return mDBBarThreadInfo == null ? false : mDBBarThreadInfo.hasReadAllPostFloor();
	}
	
	public int getLastReadFloorNum() {
		// Floor 1 when no row is loaded.
		return mDBBarThreadInfo == null ? 1 : mDBBarThreadInfo.getLastReadFloorNum();
	}
	
	public boolean needRequestGetLikeStatus() {
		return getLiked() == DBBarThreadInfo.LIKE_DEFAULT;
	}
	
	public void setLastReadJustNow() {
		forceReload(); // the row as stored now, not the copy read earlier
		if (mDBBarThreadInfo != null) {
			mDBBarThreadInfo.setLastReadJustNow();
			DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
		}
	}
	
	public void setLastReadFloorNum(int lastReadNum) {
		forceReload(); // the row as stored now, not the copy read earlier
		if (mDBBarThreadInfo != null) {
			mDBBarThreadInfo.setLastReadFloorNum(lastReadNum);
			DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
		}
	}
	
	public void setThreadLikeCount(int likeCount) {
		forceReload(); // the row as stored now, not the copy read earlier
		if (mDBBarThreadInfo != null) {
			mDBBarThreadInfo.setLikeCount(likeCount);
			DatabaseManager.getInstance().getBarThreadDao().save(mDBBarThreadInfo);
		}
	}
}
