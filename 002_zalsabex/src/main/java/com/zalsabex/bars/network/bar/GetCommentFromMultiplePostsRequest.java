/*
 * Asks for comments across several posts in one message. The constructor builds the whole payload
 * at once: each ObjectId contributes an ObjectInfo with its comment id as objid and its post id as
 * superiorid, and full check is turned on. getNetworkPacket only frames those stored bytes.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A Network Request for comments from multiple posts
 */
public class GetCommentFromMultiplePostsRequest extends TCPBarNetworkRequest{

	/**
	 * Serialized once in the constructor, so later changes to the source list do not affect what
	 * is sent.
	 */
	private byte[] data;
	/**
	 * 
	 * @param source A list of {@link com.zalsabex.bars.data.ObjectId ObjectId}s
	 */

	public GetCommentFromMultiplePostsRequest(List<ObjectId> source) {
	    this(source, (MainThreadSubscriber) null);
	}
	public GetCommentFromMultiplePostsRequest(List<ObjectId> source,MainThreadSubscriber sub) {
		super(sub);
		RequestObjectInfoEx.Builder b = new RequestObjectInfoEx.Builder();
		b.requestid(getId().toByteString()).needfullcheck(true);
		
		List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
		// A null source list throws NullPointerException here; an empty one sends a message with
		// no objects.
		for (ObjectId id:source){
			objs.add(new ObjectInfo.Builder().objid(id.getCommentId()).superiorid(id.getPostId()).build());
		}
		
		data = b.objs(objs).build().toByteArray();
		
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		return new FramedPacket(163, 69, data);
	}


	@Override
	protected String getResponseEvent() {
		return "get_comment_from_multiple_post";
	}

}
