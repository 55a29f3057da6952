/*
 * Builds the request that asks for fresh info on one or more posts of a thread. Each post becomes
 * a RequestObject that carries the update and stat times stored in the local post table, or
 * INITIAL_REQUEST_TIME when the post is not stored. getMessage turns the list into ObjectInfo
 * entries under the thread id. preStartRequest stores an ObjectId as request context, but only
 * when a single post is force-checked. Both the request and the response use command 51.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.util.Logger;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class GetPostInfoRequest extends TCPBarRequest {
    private long mThreadId;
    private int mBarId;
    private List<RequestObject> mRequestObjects;
    /**
     * Sent as needfullcheck. Only the first constructor can set it true, and only then does
     * preStartRequest store context.
     */
    private boolean mForceCheck = false;

    public GetPostInfoRequest(int barId, long threadId, long postId, boolean forceCheck) {
        mBarId = barId;
        mThreadId = threadId;

        mRequestObjects = new ArrayList<RequestObject>(1);
        // Looks the post up locally. A stored post supplies its saved update and stat times;
        // otherwise both start at INITIAL_REQUEST_TIME (0).
        DBBarPostInfo postDb = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if (postDb != null) {
            mRequestObjects.add(new RequestObject(postDb.getUpdateTime(), postDb.getStatTime(), postDb.getPostId()));
        } else {
            mRequestObjects.add(new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, postId));
        }

        mForceCheck = forceCheck;
    }

    /**
     * Keeps the caller's list as given and leaves mBarId at its default 0. The forced check is
     * off.
     */
    public GetPostInfoRequest(long threadId, List<RequestObject> requestObjects) {
        mThreadId = threadId;
        mRequestObjects = requestObjects;
        mForceCheck = false;

    }

    /**
     * Starts the instance with a null list, then fills it with one RequestObject per id, in input
     * order. Each entry gets the stored times, or INITIAL_REQUEST_TIME when the post is not
     * stored. Duplicate ids give duplicate entries, and an empty input gives an empty request.
     * Each id costs one DAO lookup.
     */
    public static GetPostInfoRequest build(long threadId, List<Long> postIds) {
        GetPostInfoRequest instance = new GetPostInfoRequest(threadId, null);
        List<RequestObject> ids = new ArrayList<RequestObject>();
        for (long id : postIds) {
            RequestObject ro = null;
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(id);
            if (post != null) {
                ro = new RequestObject(post.getUpdateTime(), post.getStatTime(), id);
            } else {
                ro = new RequestObject(INITIAL_REQUEST_TIME, INITIAL_REQUEST_TIME, id);
            }
            ids.add(ro);
        }
        instance.mRequestObjects = ids;
        return instance;
    }

    /**
     * When updateTime or statTime is -1, that field is left out of the ObjectInfo entirely. A
     * value of 0 (INITIAL_REQUEST_TIME) is still sent.
     */
    public static int IGNORE_TIME = -1;
    public static int INITIAL_REQUEST_TIME = 0;

    public static class RequestObject {
        public final int updateTime;
        public final int statTime;
        public final long postId;

        public RequestObject(int updateTime, int statTime, long postId) {
            this.updateTime = updateTime;
            this.statTime = statTime;
            this.postId = postId;
        }

        @Override
        public String toString() {
            // Prints only the post id, so the log line in getMessage shows the list as, for
            // example, [12, 34].
            return postId + "";
        }
    }

    @Override
    protected void preStartRequest() {
        // Context is stored only for a forced check of exactly one post. It is keyed by this
        // request's id and pairs the bar, thread and post ids.
        if (mForceCheck) {
            if ((mRequestObjects != null) && (mRequestObjects.size() == 1)) {
                ObjectId objId = new ObjectId(mBarId, mThreadId, mRequestObjects.get(0).postId);
                putContext(getId(), objId);
            }
        }
    }

    @Override
    protected Message getMessage() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(getId().toByteString());
        builder.superiorid(mThreadId);
        Logger.log("threadId="+mThreadId +", postIds="+mRequestObjects.toString(), new Object[0]);

        // set objs
        List<ObjectInfo> objInfos = new ArrayList<ObjectInfo>();
        // Each RequestObject becomes one ObjectInfo. For example, updateTime 0 with statTime -1
        // sends updatetime 0 and no stattime.
        for(RequestObject ro : mRequestObjects) {
            ObjectInfo.Builder objBuilder = new ObjectInfo.Builder();
            objBuilder.objid(ro.postId);
            if(ro.updateTime != IGNORE_TIME) {
                objBuilder.updatetime(ro.updateTime);
            }
            if(ro.statTime != IGNORE_TIME) {
                objBuilder.stattime(ro.statTime);
            }
            objInfos.add(objBuilder.build());
        }
        builder.objs(objInfos);
        builder.needfullcheck(mForceCheck);
        return builder.build();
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
