/*
 * Stores one thread of a bar as an ORMLite row keyed by thread id, together with its counters,
 * times, flag bits and the serialized ThreadExtraInfo bytes. A row starts out either from a bare
 * id or from a locally created thread, and update copies in whatever fields a server ThreadInfo
 * carries and marks the row as fetched. localStatus drives isNeedRequestFromServer, which stays
 * true for both local-created states. The formatted view count is a cache kept outside the table
 * and cleared whenever setViewCount changes the count.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.proto.WireHolder;
import com.veltenex.manager.UserSession;
import com.veltenex.util.NumberFormatUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_thread_info")
public class DBBarThreadInfo {
    /**
     * Column names exposed so query builders can refer to the id and status columns without
     * repeating the strings.
     */
    public static final String FIELD_NAME_THREAD_ID = "thread_id";
    public static final String FIELD_NAME_STATUS = "status";

    /**
     * Values for the liked column; LIKE_DEFAULT matches the column default of 0.
     */
    public static int LIKE_DEFAULT = 0;
    public static int NOT_LIKED = 1;
    public static int LIKED = 2;
    public static String FIELD_NAME_LIKED = "liked";
    /**
     * Values for localStatus: both local-created states make isNeedRequestFromServer return true,
     * while update always ends in STATUS_SERVER_FETCHED.
     */
    public static int STATUS_LOCAL_CREATED_NO_THREAD_INFO = 1;
    public static int STATUS_SERVER_FETCHED = 2;
    public static int STATUS_LOCAL_CREATED_WITH_THREAD_INFO = 3;

    /**
     * Bit set read by isSticky and isFullSticky through BarUtils, by isEditorChoice (bit 2) and by
     * isHot (bit 4).
     */
    @DatabaseField(columnName = "flag")
    private int flag;

    /**
     * Serialized ThreadExtraInfo, turned back into an object by getThreadExtraInfo.
     */
    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "thread_id", id = true)
    private long threadId;

    @DatabaseField(columnName = "like_count")
    private int likeCount;

    /**
     * Cached text of viewCount; it has no column, so it starts null for every loaded row and is
     * filled on the first call to getViewCountHumanReadable.
     */
    private String viewCountHumanReadable = null;

    @DatabaseField(columnName = "view_count")
    private long viewCount;

    @DatabaseField(columnName = "post_count")
    private int postCount;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "update_time")
    private int updateTime;

    @DatabaseField(columnName = "stat_time")
    private int statTime;

    /**
     * setStatusDeleted writes this value; update overwrites it with the server status whenever the
     * message carries one.
     */
    @DatabaseField(columnName = "status")         // 1 -deleted
    private int status;

    @DatabaseField(columnName = "active_time")
    private int activeTime;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "last_read_floor_num")
    private int lastReadFloorNum;

    @DatabaseField(columnName = "total_floor_num")
    private int totalFloorNum;

    @DatabaseField(columnName = "last_read_total_floor_num")
    private int lastReadTotalFloorNum;

    /**
     * Client-side state taken from the STATUS_ constants; only the constructors and update set it.
     */
    @DatabaseField(columnName = "local_status")
    private int localStatus;

    @DatabaseField(columnName = "liked", defaultValue = "0")
    private int liked;

    /**
     * Stored as one serialized Java array in a single column rather than as separate rows.
     */
    @DatabaseField(columnName = "liked_user_id_list", dataType = DataType.SERIALIZABLE)
    private Integer[] likedUserIdList;

    @DatabaseField(columnName = "first_post_id")
    private long firstPostId;

    @DatabaseField(columnName = "author_only", defaultValue = "false")
    private boolean authorOnly;

    public DBBarThreadInfo()
    {
    }

    /**
     * Bare row with only ids; marked local so that isNeedRequestFromServer asks the server for the
     * rest.
     */
    public DBBarThreadInfo(int barId_arg, long threadId_arg)
    {
        barId = barId_arg;
        threadId = threadId_arg;

        localStatus = STATUS_LOCAL_CREATED_NO_THREAD_INFO;
    }

    /**
     * Row for a thread the current user has just posted: one post and one floor,
     * lastReadTotalFloorNum equal to totalFloorNum so hasReadAllPostFloor starts true, and the
     * extra info serialized into protoInfo.
     */
    public DBBarThreadInfo(int barId_arg, long threadId_arg, ThreadExtraInfo threadExtraInfo) {
        barId = barId_arg;
        postCount = 1;
        totalFloorNum = 1;
        lastReadTotalFloorNum = 1;
        lastReadFloorNum = 0;

        threadId = threadId_arg;
        userId = UserSession.currentUserId;

        addTime = TimeUtils.getCurrentSeconds();
        activeTime = TimeUtils.getCurrentSeconds();

        protoInfo = threadExtraInfo.toByteArray();

        localStatus = STATUS_LOCAL_CREATED_WITH_THREAD_INFO;
    }
    /**
     * Same as the two-id constructor but with barId left at 0.
     */
    public DBBarThreadInfo(long threadId_arg) {
        threadId = threadId_arg;
        localStatus = STATUS_LOCAL_CREATED_NO_THREAD_INFO;
    }

    /**
     * Copies only the fields the server message actually set, so a partial message keeps the older
     * values of the rest. Like and view counts go through their setters, which clamp negatives to
     * 0 and, for views, clear the formatted cache. floornum replaces totalFloorNum without
     * touching lastReadTotalFloorNum: with 5 read and a new floornum of 7, hasReadAllPostFloor
     * turns false until setLastReadJustNow.
     */
    public void update(ThreadInfo thread) {
        if (thread.barid != null)
        {
            barId = thread.barid;
        }

        if (thread.protoinfo != null)
        {
            setProtoInfo(thread.protoinfo.toByteArray());
        }
        if (thread.addtime != null)
        {
            addTime = thread.addtime;
        }
        if (thread.flag != null) {
            flag = thread.flag;
        }

        if (thread.updatetime != null) {
            updateTime = thread.updatetime;
        }

        if (thread.userid != null)
        {
            userId = thread.userid;
        }

        if (thread.postcount != null)
        {
            setPostCount(thread.postcount);
        }

        if (thread.likecount != null)
        {
            setLikeCount(thread.likecount);
        }

        if (thread.stattime != null) {
            statTime = thread.stattime;
        }

        if (thread.activetime != null) {
            activeTime = thread.activetime;
        }

        if (thread.status != null) {
            status = thread.status;
        }

        if (thread.floornum != null) {
            totalFloorNum = thread.floornum;
        }

        if (thread.viewcount !=null) {
            setViewCount(thread.viewcount);
        }

        if (thread.firstpostid != null) {
            setFirstPostId(thread.firstpostid);
        }

        // Set last and unconditionally, so even a message with no fields set marks the row as
        // fetched.
        localStatus = STATUS_SERVER_FETCHED;
    }

    public void setProtoInfo(byte[] arg) {
        protoInfo =arg;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setThreadId(long tid) {
        this.threadId = tid;
    }


    public byte[] getProtoInfo() {
        return protoInfo;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns null both when no bytes are stored and when parsing fails; the parse error is only
     * logged.
     */
    public ThreadExtraInfo getThreadExtraInfo() {
        if (protoInfo != null) {
            try {
                return WireHolder.wire.parseFrom(protoInfo, ThreadExtraInfo.class);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return null;
    }

    public int getLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Formats on the first call and reuses the text until setViewCount resets the cache.
     */
    public String getViewCountHumanReadable() {
        if (viewCountHumanReadable != null)
        {
            return viewCountHumanReadable;
        } else
        {
            viewCountHumanReadable = NumberFormatUtils.format(viewCount);
            return viewCountHumanReadable;
        }
    }

    public int getPostCount() {
        return postCount;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public int getStatTime() {
        return statTime;
    }

    public int getFlag() {
        return flag;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatusDeleted()
    {
        status = 1;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public int getTotalFloorNum() {
        return totalFloorNum;
    }

    /**
     * Negative counts are stored as 0.
     */
    public void setLikeCount(int arg) {
        if (arg < 0) {
            likeCount = 0;
        } else {
            likeCount = arg;
        }
    }

    /**
     * Only update changes the view count. Clearing the cached text makes the next
     * getViewCountHumanReadable reformat the new value.
     */
    private void setViewCount(long arg) {
        if (arg < 0) {
            viewCount = 0;
        } else {
            viewCount = arg;
        }

        viewCountHumanReadable = null;
    }

    public void setActiveTime(int arg) {
        activeTime = arg;
    }

    public void setTotalFloorNum(int arg)
    {
        totalFloorNum = arg;
    }

    public void setPostCount(int arg)
    {
        postCount = arg;
    }

    /**
     * Static helper on a raw flag value: returns it with bit 2 set when v is true, or cleared with
     * the mask -3 (every bit but 2) when false; for flag 6 and false the result is 4. Only the
     * parameter copy changes, so the caller must store the returned value.
     */
    public static int setEditorChoice(int flag, boolean v)
    {
        return v ? flag |= 2 : (flag &= -3);
    }
    public void setFlag(int f)
    {
        flag = f;
    }

    public boolean isSticky()
    {
        return BarUtils.isThreadSticky(flag);
    }

    public boolean isFullSticky()
    {
        return BarUtils.isThreadFullSticky(flag);
    }

    public boolean isEditorChoice()
    {
        return (flag & 2) != 0;
    }

    public boolean isHot()
    {
        return (flag & 4) != 0;
    }

    /**
     * True for rows never filled from the server (either local-created state), or when the session
     * manager reports that the thread needs another request.
     */
    public boolean isNeedRequestFromServer() {
        return
                (getLocalStatus() == STATUS_LOCAL_CREATED_NO_THREAD_INFO
                        || getLocalStatus() == STATUS_LOCAL_CREATED_WITH_THREAD_INFO)

                || BTBarSessionManager.getInstance().isThreadNeedRequestAgain(getThreadId())
                ;
    }

    /**
     * Marks the current floor count as read, making hasReadAllPostFloor true until totalFloorNum
     * changes.
     */
    public void setLastReadJustNow() {
        lastReadTotalFloorNum = totalFloorNum;
    }

    public void setLastReadFloorNum(int floorNum) {
        lastReadFloorNum = floorNum;
    }

    public int getLastReadFloorNum() {
        return lastReadFloorNum;
    }

    /**
     * Compares total floors with the total recorded at the last read, not with lastReadFloorNum.
     */
    public boolean hasReadAllPostFloor() {
        return totalFloorNum ==  lastReadTotalFloorNum;
    }


    public Integer[] getLikedUserIdList() {
        return likedUserIdList;
    }

    public void setLikedUserIdList(Integer[] likedUserIdList) {
        this.likedUserIdList = likedUserIdList;
    }

    public long getFirstPostId() {
        return firstPostId;
    }
    public void setFirstPostId(long firstPostId) {
        this.firstPostId = firstPostId;
    }

    public boolean isAuthorOnly() {
        return authorOnly;
    }

    public void setAuthorOnly(boolean authorOnly) {
        this.authorOnly = authorOnly;
    }
}
