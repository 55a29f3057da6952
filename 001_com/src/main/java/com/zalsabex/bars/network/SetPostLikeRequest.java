package com.zalsabex.bars.network;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.SetPostLike;
import com.veltenex.util.Logger;
import com.squareup.wire.Message;

/**
 * Queued like or unlike of one post; the context event is built once in the constructor and reused
 * each time the request starts.
 */
public class SetPostLikeRequest extends TCPBarNetworkQueueRequest {
	private long postId;
	private long threadId;
	private boolean setLike;
	private boolean noNeedNoti;
	protected SetPostLikeEvent mContextObj;

	public SetPostLikeRequest(long threadId, long postId, boolean setLike, boolean noNeedNoti) {
		this.postId = postId;
		this.threadId = threadId;
		this.setLike = setLike;
		this.noNeedNoti = noNeedNoti;
		mContextObj = new SetPostLikeEvent(threadId, postId, setLike, noNeedNoti);
	}

	@Override
	protected Message getMessage() {
		SetPostLike.Builder builder = new SetPostLike.Builder();
		builder.isremove(!this.setLike).requestid(getId().getProtoId()).threadid(threadId).postid(postId);
		builder.noneednoti(noNeedNoti);
		return builder.build();
	}

	@Override
	protected int getRequestCommand() {
		return 55;
	}

	@Override
	protected int getResponseCommand() {
		return 55;
	}

	/**
	 * Still valid only while the cached like state differs from the wanted one, for example
	 * liked=true with setLike=true gives false and the request is dropped.
	 */
	@Override
	public boolean isStillValid() {		
		SetPostLikeEvent ctx = mContextObj;
		
		DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(ctx.mPostId);
		// usually, postInfo should not be null at this time
		if (postInfo != null) {
			boolean likeState = postInfo.getIsLikingPost();
			return likeState ^ ctx.mSetLike;
		} else {
			Logger.error("Usually, PostInfo should not be null at this time ");
			// With no cached post there is nothing to compare against, so the request is kept.
			return true;
		}
	}

	@Override
	public boolean isDuplicateRequest(TCPBarNetworkQueueRequest request) {
		if (request instanceof SetPostLikeRequest) {
			if (postId == ((SetPostLikeRequest) request).postId) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void preStartRequest() {
		super.preStartRequest();
		
		putContext(getId(), mContextObj);
	}
}
