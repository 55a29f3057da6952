/*
 * Asks the server for the current info of one or more posts under a thread. For each post it sends
 * the update and stat times last stored in the local post table. The constructor covers one post
 * and can ask for a full check, while build covers a list of post ids under a superior id.
 * getMessage turns the request objects into one RequestObjectInfo message. preStartRequest, which
 * startRequest runs after building the message and before sending, records an ObjectId context
 * only for a forced single-post check.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.h.Logger;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetPostInfoRequest extends TCPBarRequest {
	private int mBarId;
	private long mThreadId;
	private List<RequestObject> mRequestObjects;
	
	/**
	 * A time equal to this is left out of the message instead of being sent.
	 */
	public static int IGNORE_TIME = -1;
	/**
	 * Used as both times for a post with no local row, so an unknown post 7 goes out with update
	 * and stat time 0.
	 */
	public static int INITIAL_REQUEST_TIME = 0;
	
	private boolean mForceCheck;
	
	{
		mForceCheck = false;
	}
	
	public GetPostInfoRequest(int barId, long threadId, long postId, boolean forceCheck) {
		mBarId = barId;
		mThreadId = threadId;
		mRequestObjects = new ArrayList<RequestObject>(1);
		
		// A stored row supplies its own times; otherwise the post is asked for from the initial
		// time.
		DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
		if(postInfo == null) {
			mRequestObjects.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId));
		} else {
			mRequestObjects.add(new RequestObject(postInfo.getUpdateTime(), postInfo.getStatTime(), 
					postInfo.getPostId()));
		}
		
		mForceCheck = forceCheck;
	}
	
	public GetPostInfoRequest(long superiorId, List<RequestObject> objects) {
		mThreadId = superiorId;
		mRequestObjects = objects;
		mForceCheck = false;
	}
	
	public static GetPostInfoRequest build(long supId, List<Long> ids){
		// The list is filled in afterwards; mBarId stays 0 and mForceCheck stays false here, so
		// preStartRequest puts no context for requests built this way.
		GetPostInfoRequest request = new GetPostInfoRequest(supId, null);
		List<RequestObject> objects = new ArrayList<RequestObject>();
		for(Long id : ids){
			long postId = id;
			DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
			RequestObject object = null;
			if(postInfo == null){
				object = new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId);
			}else{
				object = new RequestObject(postInfo.getUpdateTime(), postInfo.getStatTime(), postId);
			}
			objects.add(object);
		}
		request.mRequestObjects = objects;
		return request;
	}

	@Override
	protected void preStartRequest() {
		// Context is put only for a forced check of exactly one post, keyed by this request's id,
		// as ObjectId(bar, thread, post).
		if(mForceCheck && mRequestObjects != null && mRequestObjects.size() == 1) {
			final RequestObject requestObject = mRequestObjects.get(0);
			ObjectId objectId = new ObjectId(mBarId, mThreadId, requestObject.postId);
			putContext(getId(), objectId);
		}
	}
	
	@Override
	protected Message getMessage() {
		RequestObjectInfo.Builder request = new RequestObjectInfo.Builder();
		
		request.requestid(getId().getProtoId());
		request.superiorid(mThreadId);
		Logger.debug("threadId="+mThreadId+", postIds="+mRequestObjects.toString());
		List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
		for(RequestObject o : mRequestObjects) {
			ObjectInfo.Builder infoBu = new ObjectInfo.Builder();
			infoBu.objid(o.postId);
			if(o.updateTime != IGNORE_TIME) {
				infoBu.updatetime(o.updateTime);
			}
			
			if(o.statTime != IGNORE_TIME) {
				infoBu.stattime(o.statTime);
			}
			
			objs.add(infoBu.build());
		}

		request.objs(objs);
		request.needfullcheck(mForceCheck);
		
		return request.build();
	}

	@Override
	protected int getRequestCommand() {
		return 51;
	}

	@Override
	protected int getResponseCommand() {
		return 51;
	}
}
