/*
 * Builds the request for fresh info on one or more threads. Each thread id goes into a
 * RequestObject with the update and stat times from the local thread table, or 0 and 0 when the
 * thread is not stored. buildRequest prepares such a list in bulk for the list constructors.
 * getMessage turns the list into ObjectInfo entries and adds the full-check and first-post flags.
 * A forced check of a single thread also records that thread id as request context. Command 35 is
 * used for both request and response.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetThreadInfoRequest extends TCPBarRequest {
    private List<RequestObject> threadRequestList;
    private boolean mForceCheck = false;
    /**
     * Sent as needfirstpostinfo. Only setRequestFirstPost changes it, so that call must come
     * before getMessage to have any effect.
     */
    private boolean mRequestFirstPostInfo = false;

    public void setRequestFirstPost(boolean mRequestFirstPostInfo) {
        this.mRequestFirstPostInfo = mRequestFirstPostInfo;
    }

    public GetThreadInfoRequest(boolean forceCheck, long threadId) {
        mForceCheck = forceCheck;
        // Single-thread form: one lookup, using the stored times, or 0 and 0 when the thread is
        // absent.
        DBBarThreadInfo threadDb = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        threadRequestList = new ArrayList<RequestObject>(1);
        if (threadDb == null) {
            threadRequestList.add(new RequestObject(0, 0, threadId));
        } else {
            threadRequestList.add(new RequestObject(threadDb.getUpdateTime(), threadDb.getStatTime(), threadId));
        }
    }

    public static List<RequestObject> buildRequest(List<Long> threadIds) {
        List<RequestObject> threadRequestList = new ArrayList<GetThreadInfoRequest.RequestObject>(threadIds.size());
        // Fetches all threads in one DAO call, as a map keyed by id. If the map is null, every
        // entry falls back to 0,0; ids missing from the map also get 0,0. The output keeps input
        // order and has one entry per id, duplicates included.
        HashMap<Long, DBBarThreadInfo> threadsHash = DatabaseManager.getInstance().getBarThreadDao()
                .getThreadsHash(threadIds);
        if (threadsHash != null) {
            for (long threadId : threadIds) {
                DBBarThreadInfo t = threadsHash.get(threadId);
                if (t == null) {
                    threadRequestList.add(new RequestObject(0, 0, threadId));
                } else {
                    threadRequestList.add(new RequestObject(t.getUpdateTime(), t.getStatTime(), threadId));
                }
            }
        } else {
            for (long threadId : threadIds) {
                threadRequestList.add(new RequestObject(0, 0, threadId));
            }
        }
        return threadRequestList;
    }

    public GetThreadInfoRequest(List<RequestObject> requestObjects, boolean forceCheck) {
        mForceCheck = forceCheck;
        threadRequestList = requestObjects;
    }

    public GetThreadInfoRequest(List<RequestObject> requestObjects) {
        this(requestObjects, false);
    }

    /**
     * Unknown threads get times of 0, which equals INITIAL_REQUEST_TIME, and those times are still
     * sent. Only -1 suppresses a time field.
     */
    public static final int IGNORE_TIME = -1;
    public static final int INITIAL_REQUEST_TIME = 0;

    /**
     * The fields are mutable, so callers can adjust times in a list from buildRequest before
     * passing it to a constructor.
     */
    public static class RequestObject {
        public int updateTime;
        public int statTime;
        public long threadId;

        public RequestObject(int updateTime, int statTime, long threadId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.threadId = threadId;
        }
    }

    @Override
    protected Message getMessage() {
        RequestObjectInfo.Builder requestInfo = new RequestObjectInfo.Builder();
        requestInfo.requestid(getId().toByteString());

        // set objs
        List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
        for (RequestObject ro : threadRequestList) {
            ObjectInfo.Builder objBuilder = new ObjectInfo.Builder();
            objBuilder.objid(ro.threadId);
            if (ro.updateTime != IGNORE_TIME) {
                objBuilder.updatetime(ro.updateTime);
            }
            if (ro.statTime != IGNORE_TIME) {
                objBuilder.stattime(ro.statTime);
            }
            objInfos.add(objBuilder.build());
        }
        requestInfo.objs(objInfos).build();
        requestInfo.needfullcheck(mForceCheck);
        requestInfo.needfirstpostinfo(mRequestFirstPostInfo);

        // Context is stored while the message is built, keyed by mRequestId, and only for a forced
        // check of exactly one thread. The stored value is the bare thread id.
        if (mForceCheck) {
            if ((threadRequestList != null) && (threadRequestList.size() == 1)) {
                putContext(mRequestId, threadRequestList.get(0).threadId);
            }
        }

        return requestInfo.build();
    }

    @Override
    protected int getRequestCommand() {
        return 35;
    }

    @Override
    protected int getResponseCommand() {
        return 35;
    }
}
