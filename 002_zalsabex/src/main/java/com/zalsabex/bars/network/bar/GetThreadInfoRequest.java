/*
 * Asks the server for information about one or more threads, each described by a
 * ThreadRequestObject holding cached update and stat times. Constructors only collect that list,
 * some of them reading times from the local thread DAO. getNetworkPacket assembles the message as
 * command 163/35 and stores a context under the request id: the paging extra info for ordinary
 * paging requests, or the lone request object when one thread is force-checked. The static
 * buildRequest turns plain thread ids into request objects using cached times, ready to pass to a
 * constructor.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetThreadInfoRequest extends TCPBarNetworkRequest
{
	public static final int INITIAL_REQUEST_TIME = 0;
	public static final int IGNORE_TIME = -1;
	
	private GetThreadInfoRequestExtraInfo mGetThreadInfoRequestExtraInfo;
	

	    
	/**
	 * Threads to query; package-visible and only read when the packet is built.
	 */
	List<ThreadRequestObject> threadRequestList;
	
	private boolean mForceCheck = false;

	/**
	 * No subscriber and no force check; extra info stays null, so getNetworkPacket stores no
	 * context for this request.
	 */
	public GetThreadInfoRequest(RequestId requestId, List<ThreadRequestObject> requestList)
	{
	    super(requestId);
        this.threadRequestList = requestList;
	}
	public GetThreadInfoRequest(RequestId requestId, List<ThreadRequestObject> requestList, boolean forceCheck, MainThreadSubscriber subscriber)
	{
		super(requestId, subscriber);
		
		this.mForceCheck = forceCheck;
		this.threadRequestList = requestList;
	}
	
	/**
	 * Looks the thread up locally: with no stored row both times are sent as 0, otherwise the
	 * stored update and stat times are sent.
	 */
	public GetThreadInfoRequest(boolean forceCheck, long threadId, Subscriber subscriber)
	{
	    super(subscriber);
	    this.mForceCheck = forceCheck;
	    DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
	    threadRequestList = new ArrayList<ThreadRequestObject>(1);
	    if(info == null)
	    {
	        ThreadRequestObject request = new ThreadRequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, threadId);
	        threadRequestList.add(request);
	    }
	    else
	    {
	        ThreadRequestObject request = new ThreadRequestObject(info.getUpdateTime(), info.getStatTime(), threadId);
	        threadRequestList.add(request);
	    }
	}
	
	public GetThreadInfoRequest(List<ThreadRequestObject> request, MainThreadSubscriber subscriber)
	{
	    this(new RequestId(), request, false, subscriber);
	}
	
	public GetThreadInfoRequest(RequestId requestId, List<ThreadRequestObject> request, MainThreadSubscriber subscriber)
	{
	    this(requestId, request, false, subscriber);
	}
	
	/**
	 * Keeps the order of the input ids. If the batch lookup returns null, every id falls back to
	 * time 0; otherwise only ids missing from the map do. E.g. ids [5, 8] with only 8 cached give
	 * (0, 0, 5) followed by (cached update, cached stat, 8).
	 */
	public static List<ThreadRequestObject> buildRequest(List<Long> threadInfoList)
	{
	    List<ThreadRequestObject> req = new ArrayList<ThreadRequestObject>(threadInfoList.size());
	    
	    HashMap<Long, DBBarThreadInfo> infoHash = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadInfoList);
	    if(infoHash != null)
	    {
	        for (Long id : threadInfoList)
	        {
	            DBBarThreadInfo info = infoHash.get(id);
	            if(info == null)
	            {
	                req.add(new ThreadRequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, id));
	            }
	            else
	            {
	                req.add(new ThreadRequestObject(info.getUpdateTime(), info.getStatTime(), id));
	            }
	        }
	    }
	    else
	    {
	        for (Long id : threadInfoList)
            {
                req.add(new ThreadRequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, id));
            }
	    }
	    
	    return req;
	}
	/**
	 * Paging variant: keeps the original id list and cursor start for the response handler; force
	 * check is always false on this path.
	 */
	public GetThreadInfoRequest(RequestId requestId, List<ThreadRequestObject> request, List<Long> originThreadIdList, Integer cursorStart, MainThreadSubscriber subscriber)
	{
		this(requestId, request, subscriber);
		
		mGetThreadInfoRequestExtraInfo = new GetThreadInfoRequestExtraInfo(originThreadIdList, cursorStart);
	}
	
	@Override
	protected FramedPacket getNetworkPacket()
	{
		RequestObjectInfo.Builder reqBuilder = new RequestObjectInfo.Builder();
		reqBuilder.requestid(getId().toByteString());
		
		List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
		for (ThreadRequestObject obj : threadRequestList)
		{
			ObjectInfo.Builder req = new ObjectInfo.Builder();
			req.objid(obj.threadId);
			// IGNORE_TIME omits the field, while 0 is still sent as a real time.
			if(obj.updateTime != IGNORE_TIME)
			    req.updatetime(obj.updateTime);
			if(obj.staTime != IGNORE_TIME)
			    req.stattime(obj.staTime);
			objInfos.add(req.build());
		}
		reqBuilder.objs(objInfos).build();
		reqBuilder.needfullcheck(mForceCheck);
		// Extra info is stored only without a force check, and only when the paging constructor
		// supplied it.
		if ( ! mForceCheck && mRequestId != null && mGetThreadInfoRequestExtraInfo != null)
		{
			this.putContext(mRequestId, mGetThreadInfoRequestExtraInfo);
		}
		
		// a forced check of a single thread keeps its request object as context
		if (mForceCheck && threadRequestList != null && threadRequestList.size() == 1)
		{
			this.putContext(mRequestId, threadRequestList.get(0));
		}
		return new FramedPacket(163, 35, reqBuilder.build().toByteArray());
	}
	
	@Override
	protected String getResponseEvent()
	{
		return "get_threads_info_received";
	}

	public static class GetThreadInfoRequestExtraInfo
	{
		List<Long>		mOriginThreadIdList;
		Integer			mCursorStart;

		public GetThreadInfoRequestExtraInfo(List<Long> originThreadIdList, Integer cursorStart)
		{
			mOriginThreadIdList = originThreadIdList;
			mCursorStart = cursorStart;
		}

		public List<Long> getOriginThreadIdList()
		{
			return mOriginThreadIdList;
		}

		public Integer getCursorStart()
		{
			return mCursorStart;
		}
	}

	/**
	 * Its public fields are read directly when the packet is built; note that the constructor
	 * takes the two times before the thread id.
	 */
	public static class ThreadRequestObject {
	    public long threadId;
	    public int updateTime;
	    public int staTime;
	    
	    public ThreadRequestObject(int updateTime, int staTime, long threadId)
	    {
	        this.updateTime = updateTime;
	        this.staTime = staTime;
	        this.threadId = threadId;
	    }
	}
}
