/*
 * Persists one post of a bar thread, keyed by its post id, together with its protobuf content
 * bytes and server counters. The fields are filled from CreatePost or PostInfo messages, where
 * null message fields leave the current values unchanged. Comment previews are stored as an array
 * of comment ids and resolved through the comment DAO from DatabaseManager. A timestamp decides
 * when the previews must be fetched again. Like state packs two flags into one integer column.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.chat3.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "bb_bar_post")
public class DBBarPostInfo {

	public static final String FIELD_NAME_THREAD_ID = "thread_id";
	public static final String FIELD_NAME_STATUS = "status";
	public static final String FIELD_NAME_INDEX = "index";
	public static final String FIELD_NAME_LIKE_COUNT = "like_count";

	public static final String FIELD_NAME_POST_ID = "post_id";
	public static final String FIELD_NAME_IS_LIKED = "is_liked";
		public static final int NOT_LIKED = 0;

	/**
	 * Bit flags inside isLiked: bit 0 means the user is liking the post now, and bit 1 means the
	 * user has liked it at some point.
	 */
	private final int IS_LIKING_MASK = 1;
	private final int LIKED_BEFORE_MASK = 2;

	@DatabaseField(columnName = "bar_id")
	private int barId;
	
	@DatabaseField(columnName = "user_id")
	private int userId;
	
	@DatabaseField(columnName = FIELD_NAME_THREAD_ID, index = true)
	private long threadId;

	@DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
	private byte[] protoInfo;
	
	@DatabaseField(columnName = "add_time")
	private int addTime;
	
	@DatabaseField(columnName = FIELD_NAME_INDEX)
	private int index;
	
	@DatabaseField(columnName = "update_time")
	private int updateTime;
	
	@DatabaseField(columnName = FIELD_NAME_STATUS)
	private int status;
	
	@DatabaseField(columnName = "stat_time")
	private int statTime;
	
	@DatabaseField(columnName = "comment_count")
	private int commentCount;
	
	/**
	 * Primary key, so saving an object with an existing post id overwrites that row.
	 */
	@DatabaseField(id = true, columnName = FIELD_NAME_POST_ID)
	private long postId;
	
	@DatabaseField(columnName = FIELD_NAME_LIKE_COUNT, defaultValue="0")
	private int likeCount;

	@DatabaseField(columnName = FIELD_NAME_IS_LIKED, defaultValue="0")
	private int isLiked;

	/**
	 * Stored as a serialized Java array instead of a relation; the ids are resolved later through
	 * the comment DAO.
	 */
	@DatabaseField(columnName = "abstract_comments", dataType = DataType.SERIALIZABLE)
	private Long[] briefCommentIds;			// 所有评论预览对应的评论ID

	@DatabaseField(columnName = "abstract_comments_last_update_time")
	private int briefCommentsLastUpdateTime;	// 上次更新评论预览的时间戳
	
	private static final int REQUEST_COMMENT_BRIEF_MIN_INTERVAL = 20;		// 请求评论预览的最小间距(秒)
	
	/**
	 * Only this constructor sets index to Integer.MAX_VALUE. The two constructors below leave
	 * index at 0, and all three stamp addTime with the current time.
	 */
	public DBBarPostInfo() {
		addTime = TimeUtil.now();
		index = Integer.MAX_VALUE;
	}
	
	/**
	 * The super() call runs Object's constructor, not this class's no-arg constructor, so addTime
	 * has to be set here again.
	 */
	public DBBarPostInfo(long postId) {
		super();
		addTime = TimeUtil.now();
		this.postId = postId;
	}
	
	public DBBarPostInfo(long postId, int userId) {
		super();
		addTime = TimeUtil.now();
		this.postId = postId;
		this.userId = userId;
	}
	
	/**
	 * Builds a placeholder first-floor row with index 1, so isFirstFloor returns true. addTime is
	 * set to 0, replacing the current time stamped by the constructor. The post id is passed to
	 * the constructor and assigned again.
	 */
	public static DBBarPostInfo createFirstFloorPost(int barId, long threadId, long postId, byte[] protoInfo) {
		DBBarPostInfo model = new DBBarPostInfo(postId);
		model.barId = barId; 
		model.threadId = threadId; 
		model.postId = postId;
		model.protoInfo = protoInfo;
		model.addTime = 0;
		model.updateTime = 0;
		model.index = 1; 
		model.commentCount = 0; 
		model.statTime = 0;
		model.status = 0; 
		model.likeCount = 0; 
		
		return model;
	}
	
	/**
	 * to update post info from a create-post request
	 */
	public void update(CreatePost data) {
		// A null message is ignored. Only bar, content and thread are taken from a create request,
		// so the id, counters and status keep their current values.
		if (data == null) {
			return;
		}
		
		if (data.barid != null) {
			this.barId = data.barid;
		}
		
		if (data.protoinfo != null) {
			this.protoInfo = data.protoinfo.toByteArray();
		}
		
		if (data.threadid != null) {
			this.threadId = data.threadid;
		}
	}
	
	/**
	 * Copies every non-null field from a server PostInfo, including postId, so this call can
	 * change the primary key. Content is stored re-encoded with toByteArray.
	 */
	public void update(PostInfo data) {
		if (data == null) {
			return;
		}
		if (data.postid != null) {
			this.postId = data.postid;
		}
		
		if (data.barid != null) {
			this.barId = data.barid;
		}
		
		if (data.userid != null) {
			this.userId = data.userid;
		}
		
		if (data.threadid != null) {
			this.threadId = data.threadid;
		}
		
		if (data.addtime != null) {
			this.addTime = data.addtime;
		}
		
		if (data.protoinfo != null) {
			this.protoInfo = data.protoinfo.toByteArray();
		}
		
		if (data.index != null) {
			this.index = data.index;
		}
		
		if (data.commentcount != null) {
			this.commentCount = data.commentcount;
		}
		
		if (data.stattime != null) {
			this.statTime = data.stattime;
		}
		
		if (data.updatetime != null) {
			this.updateTime = data.updatetime;
		}
		
		if (data.status != null) {
			this.status = data.status;
		}
		
		if (data.likecount != null) {
			this.likeCount = data.likecount;
		}
		
	}
	
	public void updateProtoFirstFloor(byte[] firstFloorContent) {
		if (firstFloorContent != null) {
			this.protoInfo = firstFloorContent;
		}
	}
	
	public void setProtoInfo(byte[] protoInfo) {
		this.protoInfo = protoInfo;
	}
	
	public int getAddTime() {
		return addTime;
	}
	
	/**
	 * 
	 * @return could be null
	 */
	public PostExtraInfo getPostExtraInfo() {
		// Decodes the stored bytes as PostExtraInfo; it returns null when there are no bytes or
		// parsing throws, and any exception is logged.
		if (this.protoInfo != null) {
			try {
				return ProtoCodec.CursorCodec.parseFrom(protoInfo, PostExtraInfo.class);
			} catch (Exception e) {
				Logger.logError(e);
			}
		}
		return null;
	}
	
	public int getBarId() {
		return barId;
	}
	
	public int getUserId() {
		return userId;
	}
	
	public long getThreadId() {
		return threadId;
	}
	
	public int getCommentCount() {
		return commentCount;
	}
	
	public long getPostId() {
		return postId;
	}
	
	public int getUpdateTime() {
		return updateTime;
	}
	
	public int getStatTime() {
		return statTime;
	}
	
	public int getStatus() {
		return status;
	}

	/**
	 * A status of 1 marks a post as deleted; any other value counts as not deleted.
	 */
	public void setStatusDeleted() {
		status = 1;
	}
	
	public boolean isDeleted() {
		return status == 1;
	}

	public Long[] getBriefCommentIds() {
		return briefCommentIds;
	}

	/**
	 * Returns null when no preview ids were stored; otherwise the comment DAO loads the comments
	 * for those ids.
	 */
	public List<DBBarCommentInfo> getBriefComments() {
		return briefCommentIds == null ? null : DatabaseManager.getInstance().getBarCommentDao().get(briefCommentIds);
	}

	/**
	 * Asks the comment DAO which preview ids are invalid; it returns null if there are no ids or
	 * the lookup throws.
	 */
	public List<Long> getCommentBriefNotValid() {
		List<Long> notValidPostComment = null;
		try {
			if (briefCommentIds != null) {
				notValidPostComment = DatabaseManager.getInstance().getBarCommentDao().getInvalid(briefCommentIds);
			}
		} catch (Exception ex) {
			Logger.logError(ex);
		}
		return notValidPostComment;
	}

	public void setBriefCommentIds(Long[] briefCommentIds) {
		this.briefCommentIds = briefCommentIds;
	}

	public void setBriefCommentsLastUpdateTime(int briefCommentsLastUpdateTime) {
		this.briefCommentsLastUpdateTime = briefCommentsLastUpdateTime;
	}

	/**
	 * For example, with commentCount 0 and last update 100 the result is false, because previews
	 * were already fetched. With commentCount 3, last update 100, statTime 90 and now 130, the
	 * result is true, since 130-100=30 exceeds 20. At now 110 the result is false: 10 is not over
	 * 20, and 100 is not earlier than 90.
	 */
	public boolean isNeedRequestBriefComment() {
		// 1. 没有评论且已拉取过评论预览时，不需要再次拉取
		// 2. 否则，从未拉取、预览早于统计时间或距上次拉取超过20秒时需要拉取
		return (commentCount > 0 || briefCommentsLastUpdateTime <= 0) && (briefCommentsLastUpdateTime <= 0
				|| briefCommentsLastUpdateTime < statTime || TimeUtil
				.now() - briefCommentsLastUpdateTime > REQUEST_COMMENT_BRIEF_MIN_INTERVAL);
	}

	/**
	 * Resetting to 0 makes the next isNeedRequestBriefComment call return true, whatever the
	 * comment count.
	 */
	public void clearBriefUpdateTime() {
		briefCommentsLastUpdateTime = 0;
	}

	/**
	 * 本帖是否需要重新发出请求
	 * @return true if the post should be requested again
	 */
	public boolean isNeedRequestFromServer() {
		return BTBarSessionManager.getInstance().isPostNeedRequestAgain(getPostId());
	}
	
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	
	/**
	 * Depends on index being exactly 1, as set by createFirstFloorPost or by a server index.
	 */
	public boolean isFirstFloor() {
		return index == 1;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getLikeCount() {
		return likeCount;
	}
	
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}
	
	public boolean getIsLikingPost() {
	        return (isLiked & IS_LIKING_MASK) != 0;	
	}
	
	public boolean getLikedBefore() {
        return (isLiked & LIKED_BEFORE_MASK) != 0; 
	}
	
	/**
	 * Liking sets both bits, so isLiked becomes 3. Unliking clears only bit 0, which gives 2, so
	 * getLikedBefore stays true. No method in this class ever clears the liked-before bit.
	 */
	public void setLikingPost(boolean isLiking) {
		if(isLiking) {
			this.isLiked |= IS_LIKING_MASK;
			this.isLiked |= LIKED_BEFORE_MASK;
		} else {
			this.isLiked &= ~IS_LIKING_MASK;
		}
	}
}
