/*
 * Asks for specific posts spread over several threads while offering cached versions. The
 * constructor gathers the post ids and loads cached posts for them from the local database in one
 * call. It then builds one ObjectInfo per ObjectId, with the post id as objid and the thread id as
 * superiorid, and serializes the payload once. getNetworkPacket only frames it.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetPostFromMultipleThreadsRequest extends TCPBarNetworkRequest{

	private byte[] data;
	

	public GetPostFromMultipleThreadsRequest(List<ObjectId> source) {
	    this(source, (MainThreadSubscriber) null);
	}
	public GetPostFromMultipleThreadsRequest(List<ObjectId> source,MainThreadSubscriber sub) {
		super(sub);
		
		RequestObjectInfoEx.Builder b = new RequestObjectInfoEx.Builder();		
		b.requestid(getId().toByteString()).needfullcheck(true);
		List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
		List<Long> requestposts = new ArrayList<>();
		for (ObjectId id:source){
			requestposts.add(id.getPostId());
		}

		// This local map shadows the byte-array field, which is why the final assignment uses
		// this.data.
		HashMap<Long,DBBarPostInfo> data = DatabaseManager.getInstance().getBarPostDao().get(requestposts);
		
		for (ObjectId id:source){
			long postid = id.getPostId();
			ObjectInfo.Builder build = new ObjectInfo.Builder().objid(postid).superiorid( id.getThreadId() );
			// With posts 10 and 11 and only 10 cached, post 10 sends its stored update and stat
			// times and post 11 sends 0 for both. A null map treats every post as uncached.
			if (data!=null&&data.containsKey(postid)){
				DBBarPostInfo post = data.get(postid);
				build.updatetime(post.getUpdateTime()).stattime(post.getStatTime());
			}
			else{
				build.updatetime(0).stattime(0);
			}
			objs.add(build.build());
		}
		
		this.data = b.objs(objs).build().toByteArray();	
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		return new FramedPacket(163, 54, data);
	}

	@Override
	protected String getResponseEvent() {
		return "get_post_from_multiple_thread";
	}
	
}
