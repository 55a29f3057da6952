/*
 * Builds a request for information about posts in one thread. Each constructor serializes a
 * RequestObjectInfo message up front, with the thread id as superior id and one ObjectInfo per
 * post. getNetworkPacket then frames those bytes as command 163/51. Before returning, it stores a
 * context under the request id: the post id for a forced check, otherwise the extra info. This
 * lets the handler of the shared post-list event tell which request a response answers.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPostInfoRequest extends TCPBarNetworkRequest
{
	public static int INITIAL_REQUEST_TIME = 0;
	public static int IGNORE_TIME = -1;
	
	/**
	 * Serialized message, fixed once a constructor finishes; getNetworkPacket only wraps these
	 * bytes, so the message cannot change after construction.
	 */
	private byte[] data;
		
	private GetPostInfoRequestExtraInfo mExtraInfo;
	
	
	/**
	 * Decides which context getNetworkPacket stores; only the first constructor can set it to
	 * true.
	 */
	private boolean mForceCheck = false;
	private long mForceCheckPostId;
	
	/**
	 * Single-post lookup with update time 0, so no cached time is sent; forceCheck goes both into
	 * the message and into the later choice of context.
	 */
	public GetPostInfoRequest(long threadId, long postId, boolean forceCheck, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		
		RequestObjectInfo.Builder reqBuilder = new RequestObjectInfo.Builder();
		reqBuilder.requestid(getId().toByteString());
		reqBuilder.superiorid(threadId);
		List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
		ObjectInfo.Builder req = new ObjectInfo.Builder();
		req.objid(postId).updatetime(0);
		objInfos.add(req.build());
		reqBuilder.needfullcheck(forceCheck);
		
		mForceCheck = forceCheck;
		mForceCheckPostId = postId;
		
		reqBuilder.objs(objInfos);
		data = reqBuilder.build().toByteArray();
	}
	
	/**
	 * Batch lookup with a fresh request id and no subscriber; every post gets update time 0, and
	 * neither forceCheck nor extra info is set, so the context stored later is the
	 * still-unassigned mExtraInfo.
	 */
	public GetPostInfoRequest(long threadId, List<Long> postIdList)
	{
		super(new RequestId());
		
		RequestObjectInfo.Builder reqBuilder = new RequestObjectInfo.Builder();
		reqBuilder.requestid(getId().toByteString());
		reqBuilder.superiorid(threadId);
		List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
		for (Long postId : postIdList)
		{
			ObjectInfo.Builder req = new ObjectInfo.Builder();
			req.objid(postId).updatetime(0);
			objInfos.add(req.build());
		}
		reqBuilder.objs(objInfos);
		data = reqBuilder.build().toByteArray();
	}
	
	/**
	 * Incremental lookup: a time equal to IGNORE_TIME is left unset, and any other value, 0
	 * included, is sent; e.g. updateTime 1500 with statTime -1 sends only the update time. The
	 * cursor start and server id list are kept as extra info for the response handler.
	 */
	public GetPostInfoRequest(RequestId requestId, long threadId, List<PostInfoRequestObject> requestList, int cursorStart, List<Long> serverPostIdList)
	{
		super(requestId);
		
		RequestObjectInfo.Builder reqBuilder = new RequestObjectInfo.Builder();
		reqBuilder.requestid(getId().toByteString());
		reqBuilder.superiorid(threadId);
		
		List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
		
		for (PostInfoRequestObject obj : requestList)
		{
			ObjectInfo.Builder req = new ObjectInfo.Builder();
			req.objid(obj.postId);
			if(obj.updateTime != IGNORE_TIME)
			    req.updatetime(obj.updateTime);
			if(obj.statTime != IGNORE_TIME)
			    req.stattime(obj.statTime);
			
			objInfos.add(req.build());
		}
		
		reqBuilder.objs(objInfos);
		data = reqBuilder.build().toByteArray();
		mExtraInfo = new GetPostInfoRequestExtraInfo(cursorStart, serverPostIdList);
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		// The context must be stored before the packet is returned, keyed by the same request id
		// that was written into the message.
		if (mForceCheck)
			putContext(this.mRequestId, mForceCheckPostId);
		else
		    putContext(this.mRequestId, mExtraInfo);
		
		return new FramedPacket(163, 51, data);
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_thread_post_list_or_info_received";
	}

	/**
	 * Paging state carried alongside the request; toJson and the String constructor use the same
	 * two keys, so a value can round-trip through JSON.
	 */
	public static class GetPostInfoRequestExtraInfo
	{
		private static final String KEY_ORIGIN_CURSOR_START = "cursor_start";
		private static final String KEY_POST_ID_LIST = "post_id_list";
		
		private int mCursorStart;
		private List<Long> mServerPostIdListInfo;
		
		
		public GetPostInfoRequestExtraInfo(int cursorStart, List<Long> serverPostIdListInfo)
		{
			this.mServerPostIdListInfo = serverPostIdListInfo;
			mCursorStart = cursorStart;
		}

		
		/**
		 * Logs and returns an empty string if building the JSON throws; e.g. cursor 40 with ids
		 * [7, 9] yields an object holding post_id_list [7,9] and cursor_start 40.
		 */
		public String toJson()
		{
			String ret = "";
			try
			{
				JSONObject obj = new JSONObject();
				obj.put(KEY_POST_ID_LIST, new JSONArray(mServerPostIdListInfo));
				obj.put(KEY_ORIGIN_CURSOR_START, mCursorStart);
				ret = obj.toString();
			}
			catch (JSONException e)
			{
				ErrorLogger.logException(e);
			}
			
			return ret;
		}
		
		/**
		 * Throws JSONException when either key is missing or a list entry cannot be read as a
		 * long, rather than falling back to defaults.
		 */
		public GetPostInfoRequestExtraInfo(String jsonString) throws JSONException
		{
			JSONObject obj = new JSONObject(jsonString);
			this.mCursorStart = obj.getInt(KEY_ORIGIN_CURSOR_START);
			
			JSONArray arr = obj.getJSONArray(KEY_POST_ID_LIST);
			this.mServerPostIdListInfo = new ArrayList<Long>();
			for (int i = 0; i < arr.length(); ++ i)
			{
				long postId = arr.getLong(i);
				this.mServerPostIdListInfo.add(postId);
			}
		}
		
		public int getCursorStart()
		{
			return mCursorStart;
		}
		
		
		public List<Long> getServerPostIdList()
		{
			return this.mServerPostIdListInfo;
		}
	}

	/**
	 * One post to query with its cached update and stat times; IGNORE_TIME in either field omits
	 * that field from the message.
	 */
	public static class PostInfoRequestObject {
	    long postId;
	    int updateTime;
	    int statTime;
	    
	    public PostInfoRequestObject(int updateTime, int statTime, long postId)
	    {
	        this.updateTime = updateTime;
	        this.statTime = statTime;
	        this.postId = postId;
	    }
	}
}
