/*
 * Wraps one club's locally stored data for display and membership checks. The id constructor looks
 * up both the reviewed club row and the audit row, chooses which one fills the fields, and records
 * a review state. When neither row exists it uses placeholder values instead. Most fields are
 * copied once at construction, but member lists, membership and notification flags, chats, buzz
 * posts and coordinates are re-read from the database on each call. Both rows stay referenced
 * after construction because getState and getComment read them directly, and the review state
 * decides whether the member, admin and check-in id lists are empty.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.data.DataCallback;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.Filter;
import com.veltenex.util.Logger;
import com.veltenex.util.Mapper;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ListUtil;
import com.veltenex.manager.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTClubInfo {

    /**
     * Review-state values for mReviewState; only STATE_AUDIT_ONLY is read back, to short-circuit
     * the admin, member and check-in id lookups to empty results.
     */
    private static final int STATE_AUDIT_ONLY = 0;   // 群被创建，从未被审核通过
    private static final int STATE_PENDING_REVIEW = 1;
    private static final int STATE_REVIEWED = 2;     // 群被审核通过。

    public static final int NAME_MAX_LENGTH = 20;
    public static final int DESCRIPTION_MAX_LENGTH = 200;


    private int mClubId; //Required (set from constructer)

    private long mPoiId;
    private int mCreateTime;
    private int mOwnerId;
    private String mName;
    private List<Long> mIconIds;
    private String mDescription;//Description text
    private int mVersion;

    private int mMemberVersion;
    private int mBuzzVersion;

    /**
     * Option bits for this club. Default value 1
     * <ol>
     * <li>bit 0: 0 = 隐藏模式， 1 = 可见模式</li>
     * <li>bit 2: 1 = 开启职位系统 0 = 关闭职位系统</li>
     * <li>bit 3: 1 = 申请招募中， 0 = 没有申请招募</li>
     * <li>bit 4: 1 = 招募中, 0 = 招募结束</li>
     * </ol>
     */
    private int mOpt;

    /**
     * Row status copied as stored; getState does not use it and instead asks the held row for its
     * state field.
     */
    private int mStatus;

    private int mMaxMemberCount;
    private int mMaxAdminCount;

    private double latitude;

    private double longtitude;

    private boolean mUnderReview;

    private boolean mIsStayOnTop; //机身功能，不需要服务器通知

    /**
     * 当群被审核无法通过的时候，会有服务器推送备注信息说明。
     */
    private String mComment;

    private int activeDays;
    private int myBuddyCount;

    private int level;

    /**
     * Title names whose last entry belongs to position 0, because getTitle indexes from the end;
     * this stays null when the object is filled from an audit row.
     */
    private ArrayList<String> titles;
    /**
     * Member count carried on the club row, zero for audit-filled or dummy clubs; isFull and
     * isAlmostFull use it, while getMemberCount counts local member rows instead.
     */
    private int mMemberCount;

    private long buzzCoverId;

    private boolean isDummy = false;

    
    /**
     * Both source rows are kept after construction because getState and getComment consult them
     * directly rather than the copied fields.
     */
    private DBAuditClubInfo auditInfo;
    private DBClubInfo clubInfo;
    private int mReviewState;
    
    /**
     * Example: club row at version 3 and audit row at version 5 gives STATE_PENDING_REVIEW with
     * fields from the club row, while equal versions give STATE_REVIEWED. No row at all gives a
     * dummy, and validateDB is not run on this path.
     */
    public BTClubInfo(int clubId) {
        clubInfo = DatabaseManager.getInstance().getClubInfoDao().get(clubId);
        auditInfo = DatabaseManager.getInstance().getAuditClubInfoDao().get(clubId);
        
        if (auditInfo == null && clubInfo == null) {
            initDummy(clubId);
        } else if (auditInfo == null) {
            initFromDB(clubInfo);
            mReviewState = STATE_REVIEWED;
        } else if (clubInfo == null) {
            initFromDB(auditInfo);
            mReviewState = STATE_AUDIT_ONLY;
        } else {
            // the reviewed data is used even while a newer update is pending review
            if(clubInfo.getVersion() >= auditInfo.getVersion()) {
                initFromDB(clubInfo);
                mReviewState = STATE_REVIEWED;
            } else {
                initFromDB(clubInfo);
                mReviewState = STATE_PENDING_REVIEW;
            }
        }
    }
    
    /**
     * The audit-row constructor leaves mReviewState at 0, which equals
     * STATE_AUDIT_ONLY, so member and admin lists come back empty.
     */
    public BTClubInfo(DBAuditClubInfo dbInfo) {
        auditInfo = dbInfo;
        initFromDB(dbInfo);
        // Fills null name, icon list or description with defaults so later getters can read them.
        validateDB();
    }
   
    /**
     * Takes the row as already reviewed without querying the database, so member and admin lookups
     * are enabled.
     */
    public BTClubInfo(DBClubInfo dbInfo) {
        clubInfo = dbInfo;
        mReviewState = STATE_REVIEWED;
        initFromDB(dbInfo);
        validateDB();
    }

    /**
     * Replaces a null name or description with a resource string and a null icon list with a
     * one-entry list holding 1, so getIcon has an index 0 to read.
     */
    private void validateDB() {
        if (mName == null) {
            mName = ResourceHelper.getString(R.string.club_profile_default_name);
        }
        if (mIconIds == null) {
            mIconIds = new ArrayList<Long>();
            mIconIds.add(1L);
        }
        if (mDescription == null) {
            mDescription = ResourceHelper.getString(R.string.club_profile_default_name);
        }
    }

    /**
     * With no rows held, getState returns 4, so a dummy club reports isDeleted and is dropped from
     * BTClubList results; myBuddyCount keeps its default 0.
     */
    private void initDummy(int clubID) {
        isDummy = true;
        
        int currentTime = TimeUtil.now();
        
        mClubId = clubID;
        mPoiId = 0;
        mCreateTime = currentTime;
        mOwnerId = 0;
        mName = ResourceHelper.getString(R.string.club_profile_default_name);

        // Arrays.asList gives a fixed-size list, so adding icons to it throws
        // UnsupportedOperationException; getIcon returns 0 for a dummy.
        mIconIds = Arrays.asList(new Long[]{0l});

        mDescription = "";

        mVersion = 1;
        mMemberVersion = 1;
        mBuzzVersion = 1;
        mOpt = 1;

        mStatus = 0;

        mMaxMemberCount = 20;
        mMaxAdminCount = 2;
        latitude =0;
        longtitude = 0;


        mUnderReview = false;
        mIsStayOnTop = false;

        mComment = "";
        activeDays = 0;
        level=1;
        
        mMemberCount = 0;

        buzzCoverId = 0;
        titles =new ArrayList<String>();
    }

    /**
     * Copies every column of the reviewed row, including buddy count, cover id and titles, and
     * leaves isDummy unchanged.
     */
    private void initFromDB(DBClubInfo dbClubInfo) {
        mClubId = dbClubInfo.getClubId();
        mPoiId = dbClubInfo.getPoiId();
        mCreateTime = dbClubInfo.getAddtime();
        mOwnerId = dbClubInfo.getOwnerId();
        mName = dbClubInfo.getName();
        mIconIds = dbClubInfo.getIconIds();
        mDescription = dbClubInfo.getDescription();
        mVersion = dbClubInfo.getVersion();

        mMemberVersion = dbClubInfo.getMemberVersion();
        mBuzzVersion = dbClubInfo.getBuzzVersion();
        mOpt = dbClubInfo.getOpt();

        mStatus = dbClubInfo.getStatus();

        mMaxMemberCount = dbClubInfo.getMemberMax();
        mMaxAdminCount = dbClubInfo.getAdminMax();
        latitude = dbClubInfo.getLatitude();
        longtitude = dbClubInfo.getLongtitude();
      

        mUnderReview = dbClubInfo.isUnderReview();
        mIsStayOnTop = dbClubInfo.isStayOnTop();

        mComment = dbClubInfo.getAudit_command();
        activeDays = dbClubInfo.getActiveDays();
        myBuddyCount = dbClubInfo.getMyBuddyCount();
        level = dbClubInfo.getLevel();
       
        mMemberCount = dbClubInfo.getMemberCount();

        buzzCoverId = dbClubInfo.getCoverId();
        titles = dbClubInfo.getTitles();
    }
    
    /**
     * Audit rows carry no buddy count, cover id or titles, so those fields keep their defaults,
     * and the member count is forced to zero.
     */
    private void initFromDB(DBAuditClubInfo dbClubInfo) {
        isDummy = false;
        mClubId = dbClubInfo.getClubId();
        mPoiId = dbClubInfo.getPoiId();
        mCreateTime = dbClubInfo.getAddtime();
        mOwnerId = dbClubInfo.getOwnerId();
        mName = dbClubInfo.getName();
        mIconIds = dbClubInfo.getIconIds();
        mDescription = dbClubInfo.getDescription();
        mVersion = dbClubInfo.getVersion();

        mMemberVersion = dbClubInfo.getMemberVersion();
        mBuzzVersion = dbClubInfo.getBuzzVersion();
        mOpt = dbClubInfo.getOpt();

        mStatus = dbClubInfo.getStatus();

        mMaxMemberCount = dbClubInfo.getMemberMax();
        mMaxAdminCount = dbClubInfo.getAdminMax();
        latitude = dbClubInfo.getLatitude();
        longtitude = dbClubInfo.getLongtitude();
      

        mUnderReview = dbClubInfo.isUnderReview();
        mIsStayOnTop = dbClubInfo.isStayOnTop();

        mComment = dbClubInfo.getAudit_command();
        activeDays = dbClubInfo.getActiveDays();
        level = dbClubInfo.getLevel();
       
        mMemberCount = 0;
    }

    public int getClubId() {
        return mClubId;
    }

    /**
     * Delegates to the user API; the owner info arrives only through the callback.
     */
    public void getOwnerInfo(DataCallback<BBUserInfo> callback) {
        ApiManager.getInstance().getUserAPI().getUserInfo(mOwnerId, callback);
    }

    public String getName() {
        return mName;
    }

    /**
     * get the first icon
     */
    public long getIcon() {
        // A null icon list yields -1; otherwise the first stored id is returned.
        return mIconIds == null ? (long) -1 : mIconIds.get(0);
    }

    /**
     * @return icons
     */
    public List<Long> getIconIds() {
        return mIconIds;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getVersion() {
        return mVersion;
    }

    public int getOpt() {
        return mOpt;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getMemberMax() {
        return getMaxMemberCount();
    }

    public int getMaxMemberCount() {
        return mMaxMemberCount;
    }

    public int getMaxAdminCount() {
        return mMaxAdminCount;
    }

    public boolean isOwnerMe() {
        return mOwnerId == UserSession.getInstance().getUserId();
    }

    /**
     * Audit-only clubs have no admin data, so this returns false; otherwise the current user must
     * appear among member rows of type 1.
     */
    public boolean isAdminMe() {
        if (mReviewState == STATE_AUDIT_ONLY) {
            return false;
        }
        return getAdminIds().contains(UserSession.getInstance().getUserId());
    }

    /**
     * Builds the whole club list for the current user on every call, including audit-only clubs
     * and excluding deleted ones, and falls back to this club's member rows when the id is not
     * found there.
     */
    public boolean isMemberMe() {
        List<BTClubInfo> myClubs = new BTClubList().getAllMyClubs();
        if (myClubs != null && myClubs.size() > 0) {
            for (BTClubInfo myClub : myClubs) {
                if (myClub.getClubId() == mClubId) {
                    return true;
                }
            }
        }
        return getMemberIds().contains(UserSession.getInstance().getUserId());
    }

    /**
     * Example: maximum 50 and count 46 leaves 4 slots, giving true; a count of 50 leaves 0 and
     * gives false.
     */
    public boolean isAlmostFull() {
        int leftMembers = getMemberMax() - getLookAroundMemberCount();
        return leftMembers > 0 && leftMembers <= 5;
    }

    /**
     * Only exactly zero free slots counts as full; a count above the maximum gives a negative
     * remainder and returns false.
     */
    public boolean isFull() {
        int leftMembers = getMemberMax() - getLookAroundMemberCount();
        return leftMembers == 0;
    }

    public String getDisplayLocation() {
        // Each call builds a fresh BTPoiInfo from the stored POI id; the two distance getters
        // below do the same.
        BTPoiInfo info = new BTPoiInfo(mPoiId);
        return info.getName();
    }

    public double getDistance() {
    	 BTPoiInfo info = new BTPoiInfo(mPoiId);
         return info.getDistance();
    }

    public String getDisplayDistance() {
    	 BTPoiInfo info = new BTPoiInfo(mPoiId);
         return info.getDistanceStr();
    }

    public int getOwnerId() {
        return mOwnerId;
    }

    public boolean isModeVisible() {
        // Bit 0 set means visible. With the dummy default mOpt of 1, a club is visible and has
        // bits 2, 3 and 4 clear.
        return ((mOpt & (1 << 0)) >> 0) == 1;
    }

    public boolean isRecruiting() {
        return (mOpt & 1 << 4) != 0;
    }

    public boolean appliedRecruiting() {
        return (mOpt & 1 << 3) != 0;
    }

    public boolean isTitleShown() {
        return (mOpt & 1 << 2) != 0;
    }

    /**
     * Position counts from the end of the titles list and is clamped to the last index with an
     * error log. Example: with titles [A, B, C], position 0 gives C and position 5 is clamped to
     * 2, giving A.
     */
    public String getTitle(int position) {
        int level = position;
        if (level >= titles.size()) {
            Logger.error("Wrong title level=" + level);
            level = titles.size() - 1;
        }

        return titles.get(titles.size() - 1 - level);
    }

    /**
     * Audit-only clubs return an empty list without touching member rows; otherwise every local
     * member row of the club is mapped to its user id.
     */
    public List<Integer> getMemberIds() {

        if (mReviewState == STATE_AUDIT_ONLY) {
            return new ArrayList<Integer>();
        }

        return ListUtil.map(getMembers(), new Mapper<Integer, DBClubMember>() {
            @Override
            public Integer map(DBClubMember obj) {
                return obj.getUserId();
            }
        });
    }

    public List<Integer> getAdminIds() {

        if (mReviewState == STATE_AUDIT_ONLY) {
            return new ArrayList<Integer>();
        }

        // Admins are member rows whose type equals 1.
        return ListUtil.filterAndMap(getMembers(), new Filter<DBClubMember>() {

            @Override
            public boolean shouldInclude(DBClubMember obj) {
                return obj.getType() == 1;
            }

        }, new Mapper<Integer, DBClubMember>() {
            @Override
            public Integer map(DBClubMember obj) {
                return obj.getUserId();
            }
        });
    }

    public boolean isStayOnTop() {
        return mIsStayOnTop;
    }

    public boolean isMyNotificationOn() {
        int userId = UserSession.getInstance().getUserId();
        DBClubMember clubMember = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);
        // Without a member row for the current user, notifications count as on.
        return clubMember == null ? true : clubMember.isMyNotificationOn();
    }

    /**
     * Updates the field and persists it through getOrCreate, so the flag is saved even when no
     * club row existed before.
     */
    public void setStayOnTop(boolean value) {

        mIsStayOnTop = value;

        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo clubInfo = clubInfoDao.getOrCreate(mClubId);
        clubInfo.setStayOnTop(value);
        clubInfoDao.save(clubInfo);
    }

    public List<DBClubMember> getMembers() {
        return DatabaseManager.getInstance().getClubMemberDao().getMembersInClub(mClubId);
    }

    /**
     * Reads the POI row rather than the copied latitude field and returns -1 when no POI row
     * exists; getLongtitude works the same way.
     */
    public double getLatitude() {
        DBPoiInfo poiInfo = DatabaseManager.getInstance().getPoiInfoDao().get(mPoiId);
        return poiInfo != null ? poiInfo.getLatitude() : -1;
    }

    public double getLongtitude() {
        DBPoiInfo poiInfo = DatabaseManager.getInstance().getPoiInfoDao().get(mPoiId);
        return poiInfo != null ? poiInfo.getLongitude() : -1;
    }

    public int getMemberCount() {
        return DatabaseManager.getInstance().getClubMemberDao().getMembersInClub(mClubId).size();
    }

    public String getMemberCountInfo() {
        int memberCount = getMemberCount();
        // A zero count is shown as 1, e.g. no local member rows and a maximum of 20 gives "1/20".
        return String.format("%d/%d", memberCount == 0 ? 1 : memberCount, getMemberMax());
    }

    public int getLookAroundMemberCount() {
        return mMemberCount;
    }

    public long getPoiId() {
        return mPoiId;
    }

    /**
     * A maximum above 100 always gives the star label; otherwise level 0 gives an empty string and
     * any other level is formatted into the level label.
     */
    public String getLevelInfo() {
        if (this.getMaxMemberCount() > 100) {
            return ResourceHelper.getString(R.string.label_club_star_level);
        } else {
            if (getLevel() == 0) {
                return "";
            }
            return ResourceHelper.getFormattedString(R.string.label_club_current_level, getLevel());
        }
    }

    public int getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object another) {
        // Equality depends only on the club id, so dummy and real objects for the same id compare
        // equal.
        return another instanceof BTClubInfo && ((BTClubInfo) another).getClubId() == getClubId();
    }

    public String getSimpleCreateTime() {
        return TimeUtil.formatSimpleDate(mCreateTime);
    }

    /**
     * 是否正在审核新建群中
     */
    public boolean isCreateUnderReview() {
        return getState() == 3;
    }
    
    /**
     * 被服务器拒绝
     */
    public boolean isCreateRejected() {
        return getState() == 5;
    }
    
    /**
     * 可以聊天
     */
    public boolean isChattingAllowed() {
        // Chatting is blocked for states 3, 5 and 4.
        return !isCreateRejected() && !isCreateUnderReview() && !isDeleted();
    }
    
    public boolean isUpdateRejected() {
        return getState() == 1;
    }
    
    /**
     * 正常状态
     */
    public boolean isNormal() {
        return getState() == 0;
    }
    
    /**
     * 修改信息正在审核中
     */
    public boolean isUpdateUnderReview() {
        return getState() == 2;
    }
    
    public boolean isDeleted() {
        return getState() == 4;
    }

    /**
     * With no rows held, this returns 4, which isDeleted treats as deleted. When an audit row
     * exists its state wins over the club row's, even if the club row is newer.
     */
    public int getState() {
        if (auditInfo ==null && clubInfo == null) {
            return 4;
        } else if (auditInfo == null) {
            return clubInfo.getState();
        }
        return auditInfo.getState();
    }

    /**
     * A club id of zero marks the object invalid.
     */
    public boolean isValid() {
        return mClubId != 0;
    }
    
    public String getComment() {
        // A held audit row's note takes precedence over the copied comment.
        return auditInfo != null ? auditInfo.getAudit_command() : mComment;
    }
    
    public List<ChatMessage> getAllChats() {
        return ListUtil.map(DatabaseManager.getInstance().getClubChatInfoDao().getAllChats(getClubId()), new Mapper<ChatMessage, DBClubChatInfo>() {
            @Override
            public ChatMessage map(DBClubChatInfo chatInfo) {
                return new BTClubChatItem(chatInfo);
            }
        });
    }
    
    public boolean isSilentMode() {
        int userId = UserSession.getInstance().getUserId();
        DBClubMember clubMember = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);
        // Without a member row for the current user, silent mode counts as on.
        return clubMember==null ? true : clubMember.isSilentMode();
    }

    public int getActiveDays() {
        return activeDays;
    }

    /** How many of the user's buddies are in this club, as the recommendation list gave it. */
    public int getMyBuddyCount() {
        return myBuddyCount;
    }

    public long getBuzzCoverId() {
        return buzzCoverId;
    }

    public List<BTClubBuzzItem> getClubBuzzList() {
        return ListUtil.map(DatabaseManager.getInstance().getClubBuzzPostDao().getAllBuzzPost(getClubId()),
                new Mapper<BTClubBuzzItem, DBClubBuzzPost>() {
                    @Override
                    public BTClubBuzzItem map(DBClubBuzzPost obj) {
                        return new BTClubBuzzItem(obj);
                    }
                });
    }

    /**
     * Returns null when no titles exist and an empty string when the user has no member row.
     * Otherwise titleLevel minus 1 goes to getTitle, so title level 1 maps to the last title.
     */
    public String getMemberTitle(int userId) {
        if (titles == null || titles.isEmpty()) {
            return null;
        }
        DBClubMember club = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);

        return club == null ? "" : getTitle(club.getTitleLevel() - 1);
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    /**
     * Treats the time difference as seconds and truncates it to whole days. Example: 47 hours
     * gives 1 day and true, while 48 hours gives 2 and false.
     */
    public boolean isNewCreated() {
        int today = TimeUtil.now();

        return (today - mCreateTime) / 60 / 60 / 24 < 2;
    }
    
    public List<DBClubMember> getCheckedIns() {
        return DatabaseManager.getInstance().getClubMemberDao().getCheckIns(mClubId);
    }
    
    /**
     * Audit-only clubs return an empty list without querying check-in rows.
     */
    public List<Integer> getCheckedInIds() {
        if (mReviewState == STATE_AUDIT_ONLY) {
            return new ArrayList<Integer>();
        }

        return ListUtil.map(getCheckedIns(), new Mapper<Integer, DBClubMember>() {
            @Override
            public Integer map(DBClubMember obj) {
                return obj.getUserId();
            }
        });
    }

    /**
     * Requires membership and a member row whose add time is either earlier on the current day or
     * still in the future.
     */
    public boolean isCheckedIn() {
        int userId = UserSession.getInstance().getUserId();
        DBClubMember clubMember = DatabaseManager.getInstance().getClubMemberDao().get(mClubId, userId);
        return isMemberMe() && clubMember!=null && ((TimeUtil.now()>clubMember.getAddTime()&& TimeUtil.isSameDay(clubMember.getAddTime(),TimeUtil.now()))
        		||(TimeUtil.now()<clubMember.getAddTime()));
    }

    public boolean isDummy() {
        return isDummy;
    }
}
