package com.zalsabex.bars.network;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.SetPostLike;
import com.veltenex.util.Logger;

/**
 * Queued like or unlike of one post; the context event is built once in the constructor and kept
 * again each time the packet is built.
 */
public class SetPostLikeRequest extends TCPBarNetworkQueueRequest {
	private long postId;
	private long threadId;
	private boolean setLike;
	private boolean noNeedNoti;
	protected SetPostLikeEvent mContextObj;

	public SetPostLikeRequest(long threadId, long postId, boolean setLike, boolean noNeedNoti) {
		// Command 55; the base keeps the event as this request's context when the packet is built.
		super(55, new SetPostLikeEvent(threadId, postId, setLike, noNeedNoti));
		this.postId = postId;
		this.threadId = threadId;
		this.setLike = setLike;
		this.noNeedNoti = noNeedNoti;
		mContextObj = (SetPostLikeEvent) super.mContextObj;
		SetPostLike.Builder builder = new SetPostLike.Builder();
		builder.isremove(!this.setLike).requestid(getId().getProtoId()).threadid(threadId).postid(postId);
		builder.noneednoti(noNeedNoti);
		mData = builder.build().toByteArray();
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
}
