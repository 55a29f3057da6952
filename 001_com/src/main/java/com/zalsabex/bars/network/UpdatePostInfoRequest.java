/*
 * Sends the location, mentions and extra post and thread info of a post as a CreatePost message
 * with command 50. It goes through the TCPBarDBRequest base, which receives the given dbUrls.
 * getExtraInfo gives that base the bar, thread and post ids as ObjectId JSON. No response command
 * is expected.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public class UpdatePostInfoRequest extends TCPBarDBRequest {

	private int mBarId;
	private long mThreadId;
	private long mPostId;
	private LocationInfo mLocationInfo;
	private List<Integer> mMentionFriends;
	private PostExtraInfo mPostExtraInfo;
	private ThreadExtraInfo mThreadExtraInfo;
	
	public UpdatePostInfoRequest(int barId, long threadId, long postId, String[] dbUrls, LocationInfo locationInfo,
			List<Integer> mentionFriends, PostExtraInfo postExtraInfo, ThreadExtraInfo threadExtraInfo) {
		super(dbUrls);
		mBarId = barId;
		mThreadId = threadId;
		mPostId = postId;
		mLocationInfo = locationInfo;
		mMentionFriends = mentionFriends;
		mPostExtraInfo = postExtraInfo;
		mThreadExtraInfo = threadExtraInfo;
	}
	
	@Override
	protected String getExtraInfo() {
		ObjectId objectId = new ObjectId(mBarId, mThreadId, mPostId);
		return objectId.toJson();
	}


	@Override
	protected Message getMessage() {
		CreatePost.Builder updatePostBu = new CreatePost.Builder();
		
		// Unlike the requests that use getProtoId, this one puts the id in as its ByteString form.
		updatePostBu.requestid(mRequestId.toByteString());
		updatePostBu.barid(mBarId);
		updatePostBu.threadid(mThreadId);
		updatePostBu.postid(mPostId);
		updatePostBu.location(mLocationInfo);
		
		// Each extra info is serialized to bytes only when it is present; a null one leaves its
		// field unset.
		if(null != mPostExtraInfo){
			updatePostBu.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
		}
		
		if(null != mThreadExtraInfo){
			updatePostBu.threadprotoinfo(ByteString.of(mThreadExtraInfo.toByteArray()));
		}
		
		// A null mention list leaves the field unset rather than sending an empty one.
		if(mMentionFriends != null) {
			updatePostBu.mentionedUserIds(mMentionFriends);
		}
		
		return updatePostBu.build();
	}
	
	@Override
	protected int getRequestCommand() {
		return 50;
	}

	@Override
	protected int getResponseCommand() {
		return NO_RESPONSE_NETWORK_POLICY;
	}
}
