package com.veltenex.bean;

import com.zalsabex.StringResources;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Local database snapshot of a ZalsaBex user
 * 
 */
@DatabaseTable(tableName="bb_user_info")
public class BBUserInfo
{
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIKE = 1;
    /**
     * Dislike shares the stored value 0 with TYPE_NORMAL, so a disliked user and a user with no
     * record read back the same.
     */
    public static final int TYPE_DISLIKE = TYPE_NORMAL;    
    /**
     * Constant to denote service accounts
     */
    public static final int TYPE_SERVICE = 256;
    
    /**
     * Constants to denote game "friends"
     */
    public static final int TYPE_SERVICE_GAME = 257;
    
    /**
     * Default name mapped to an id when no name information is available
     */
    public static final int DEFAULT_USERNAME = StringResources.label_zalsabex_user;
    
    /**
     * Constants for SQL table fields
     */
    public static String FIELD_NAME_NAME = "name";

    /**
     * Database Table Field name for user id 
     */
    public static final String FIELD_USER_ID   = "userid";
    
    /**
     * Database Table Field name for users' like/dislike record 
     */
    public static final String FIELD_LIKE_NAME = "like";
    
    /**
     * Database Table Field name for the user type
     */
    public static final String FILE_USER_TYPE = "type";
    /**
     * Flag bits of the extras field
     */

    private static final int FLIP_FLAG = 0x02;
    private static final int BUZZ_FLAG = 0x01;
    private static final int SHAKE_FLAG = 0x04;
    private static final int LOOK_AROUND_FLAG = 0x08;
    private static final int CLUB_FLAG = 0x10;
    private static final int FORUM_FLAG = 0x40;
    private static final int LAST_SEEN_FLAG = 0x20;    
    /**
     * Sign bit of the int, so a banned user's extras field is negative as a whole number.
     */
    private static final int BAN_FLAG = 0x80000000;
    /**
     * Values of the extras field
     */
    private static final int NO_PUBLIC_BUZZ_INT = 0x00000000;
    private static final int HAS_PUBLIC_BUZZ_INT = 0x00000001;
    
    private static final int FLIP_LIMITED_BEHAVIOR_INT = 0x00000002;
    private static final int FLIP_NO_LIMIT_BEHAVIOR_INT = 0x00000000;
    
    private static final int SHAKE_LIMITED_INT = 0X00000004;
    private static final int SHAKE_NO_LIMIT_INT = 0x00000000;
    
    private static final int LOOK_AROUND_LIMITED_INT = 0x00000008;
    private static final int LOOK_AROUND_NO_LIMIT_INT = 0x00000000;    
    
    public static final int ALIAS_LIMIT = 16;

    /**
     * Expressed in seconds, matching TimeUtils.getCurrentSeconds and updateTime in isValidVersion.
     */
    private static final int CACHE_EXPIRED_DATE = 30 * 60; // 30 min
    
    /**
     * These three fields carry no DatabaseField annotation, so they are never written to or read
     * from the table.
     */
    private boolean hasClub;       //Indicates if currently the user has club
    private List<Integer> mClubIds;
    private int joinLimit;       

    @DatabaseField(columnName="userid", id=true)
    private Integer userId;

    @DatabaseField(foreign=true, foreignAutoRefresh=true)
    private BBBuddyAliasInfo aliasInfo;

    
    @DatabaseField(defaultValue="0")
    private long cover;

    @DatabaseField
    private long avatar = 1;

    @DatabaseField
    private String name;
    
    @DatabaseField
    private int gender;
    
    @DatabaseField
    private int updateTime = 0;
    
    @DatabaseField
    private int version = 0;
    
    @DatabaseField
    private String signature;

    @DatabaseField(columnName="relationship", defaultValue="0")
    private int relationship;

    @DatabaseField(columnName="birthday", defaultValue="")
    private String birthday;
    
    @DatabaseField(columnName="like", defaultValue="0")
    private int like;
    
    @DatabaseField(columnName="customized_id", defaultValue="")
    private String customizedId;
    
    @DatabaseField(defaultValue="0")
    private int type;

    /**
     * Not persisted; it starts at 0 on every load, which isValidVersion reads as "server version
     * not yet known".
     */
    private int m_nServerVersion = 0;

    
    /**
     * Bit set decoded by the flag constants above; BUZZ, FLIP, SHAKE, LOOK_AROUND, CLUB,
     * LAST_SEEN, FORUM and BAN each own one bit.
     */
    @DatabaseField(columnName="extras", defaultValue="0")
    private int extras;
    
    @ForeignCollectionField(eager=false)
    private ForeignCollection<BBChatMsgInfo> items;
    
    public BBUserInfo() {        
    }

    public BBBuddyAliasInfo getAliasInfo() {
        return aliasInfo;
    }
    
    public void setAliasInfo(BBBuddyAliasInfo aliasInfo) {
        this.aliasInfo = aliasInfo;
    }
    
    /** returns a read-only view of the chat items */
    public Collection<BBChatMsgInfo> getReadonlyChatList() {
        // Fails if the foreign collection was never attached, as on an instance built with new
        // rather than loaded by ORMLite.
        return Collections.<BBChatMsgInfo>unmodifiableCollection(items);
    }
    
    /**
     * Get user info version
     * @return stored version
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
   
    /**
     * Get the gender of this user
     * @return gender
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getAvatar() {
        return avatar;
    }

    
    public void setAvatar(long avatarId) {
        this.avatar = avatarId;
    }
    
    /**
     * Get the name of this user. May be overridden by an alias in the display name.
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get the user's id
     * @return user id
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
    

    public String getCustomizedId() {
        return customizedId;
    }

    public void setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
    }

    @Override
    public String toString() {
        return "BBUserInfo{" +
                "hash="+ hashCode() + 
                ",avatar=" + avatar +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", cover=" + cover +
                ", updateTime=" + updateTime +
                ", version=" + version +
                ", signature=" + signature +
                ", m_nServerVersion=" + m_nServerVersion +
                ", aliasInfo=" + aliasInfo + 
                ", customizedId=" + customizedId +
                '}';
    }

    /**
     * Prevents a missing name from being shown as null
     * @return a valid display name for the user or default username that maps to the id
     */
    public String getDisplayName()
    {
        // An alias wins only when present, non-empty and not cleared by the user; otherwise the
        // stored name or the default label is shown, so the result is never null.
        if (aliasInfo != null && !aliasInfo.isEmpty() && !aliasInfo.isUserSetAliasCleared()) {
            return aliasInfo.getAlias();
        } else if (name != null) {
            return name;
        } else {
            return ResourceHelper.getString(DEFAULT_USERNAME);
        }
    }

    /**
     * Returns a more suited display name when showing it to yourself, example "You" instead of your nickname
     * @return "You" for the current user, otherwise the display name
     */
    public String getContextDisplayName() {
        // The current user sees the "You" label instead of their own alias or name.
        boolean isMe = MyUserInfoManager.getInstance().isMe(userId);
        return isMe ? ResourceHelper.getString(StringResources.label_you) : getDisplayName();
    }

    public int getServerVersion()
    {
        return this.m_nServerVersion;
    }

    public void setServerVersion(int nVersion)
    {
        m_nServerVersion = nVersion;
    }

    /**
     * 
     * @return true if version is valid or if version = serverversion or not stale and is only temporary
     */
    public boolean isValidVersion()
    {
        boolean bIsValid = false;

        // Version 0 means no version is stored, and such a record is never valid.
        if (version != 0) { // valid version, test it  

            // Matching the server's version makes the record valid no matter how old it is.
            if (m_nServerVersion == version) {
                bIsValid = true;
            } else if (m_nServerVersion == 0) {
                int nCurrentTime = TimeUtils.getCurrentSeconds(); // we should not be less than updated time 

                int nCachedTime = nCurrentTime - updateTime;

                if (nCachedTime < CACHE_EXPIRED_DATE) {
                    bIsValid = true;
                }              
            }
        } 
        
        return bIsValid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    
    /**
     * Creates the alias record on first use, so a later getAliasInfo call is non-null after this.
     */
    public void setAlias(String aliasInfo, int aliasType) {
        if (this.aliasInfo == null) {
            this.aliasInfo = new BBBuddyAliasInfo();
        }
        this.aliasInfo.setAlias(aliasInfo, aliasType);
    }

    /**
     * Set info type
     * 
     */
    public void setType(int nType)
    {
        type = nType;
    }
    
    public int getType() {
        return type;
    }

    public boolean isService()
    {
        /* Game service accounts are not included */
        return (type == TYPE_SERVICE);
    }
    
    public long getCover() {
        return cover;
    }

    public void setCover(long cover) {
        this.cover = cover;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }   

    public String getBirthday() {
        return this.birthday;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getRelationship() {
        return this.relationship;
    }
    
    public void setLike(boolean like)
    {
        // False stores 0, the same as TYPE_NORMAL, so isLike cannot tell a dislike apart from no
        // record.
        this.like = like ? TYPE_LIKE : TYPE_DISLIKE;
    }

    public boolean isLike()
    {
        return like == TYPE_LIKE;
    }

    public boolean isPublicBuzzAvailable() {
        return getBuzzState() == BBUserInfo$BUZZ_STATE.HAS_PUBLIC_BUZZ ? true : false;
    }
    
    
    /************************************************************************
     * Get user info extra fields parsing
     ************************************************************************/

    public void setExtras(int nExtraBits)
    {
        // Replaces every bit at once, including the ones the per-feature setters keep.
        this.extras= nExtraBits;
    }

    public BBUserInfo$BUZZ_STATE getBuzzState()
    {
        return (extras & BUZZ_FLAG) == BUZZ_FLAG ? BBUserInfo$BUZZ_STATE.HAS_PUBLIC_BUZZ : BBUserInfo$BUZZ_STATE.NO_PUBLIC_BUZZ;
    }
    
    public boolean isUserBanned() {
        return (extras & BAN_FLAG) == BAN_FLAG;
    }
    
    public boolean isUserJointAForum()
    {
        return (extras & FORUM_FLAG) != 0;
    }

    /**
     * Feature 1: Buddy Flip
     */
    public BBUserInfo$FLIP_STATE getFlipState()
    {
        return (extras & FLIP_FLAG) == FLIP_FLAG ? BBUserInfo$FLIP_STATE.FLIP_LIMITED_BEHAVIOR : BBUserInfo$FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR;
    }

    public void setFlipState(BBUserInfo$FLIP_STATE flipState)
    {
        int flagInt = flipState == BBUserInfo$FLIP_STATE.FLIP_LIMITED_BEHAVIOR ? FLIP_LIMITED_BEHAVIOR_INT : FLIP_NO_LIMIT_BEHAVIOR_INT;
        // Clears only the flip bit and then sets it again when limited, so other bits in extras
        // are kept.
        extras &= (~FLIP_FLAG);
        extras |= flagInt;
    }

    /**
     * Feature 2: Buddy Shake
     */
    public BBUserInfo$SHAKE_STATE getShakeState()
    {
        return (extras & SHAKE_FLAG) == SHAKE_FLAG ? BBUserInfo$SHAKE_STATE.SHAKE_LIMITED : BBUserInfo$SHAKE_STATE.SHAKE_NO_LIMIT;
    }
    
    public void setShakeState(BBUserInfo$SHAKE_STATE shakeState)
    {
        int flagInt = shakeState == BBUserInfo$SHAKE_STATE.SHAKE_LIMITED ? SHAKE_LIMITED_INT : SHAKE_NO_LIMIT_INT;
        // Clears only the shake bit first, so a shift from limited to no-limit does not leave the
        // old bit set.
        extras &= (~SHAKE_FLAG);
        extras |= flagInt;
    }

    /**
     * Feature 3: Buddy LookAround
     */
    public BBUserInfo$LOOK_AROUND_STATE getLookAroundState()
    {
        return (extras & LOOK_AROUND_FLAG) == LOOK_AROUND_FLAG ? BBUserInfo$LOOK_AROUND_STATE.LOOK_AROUND_LIMITED : BBUserInfo$LOOK_AROUND_STATE.LOOK_AROUND_NO_LIMIT;
    }

    /**
     * Feature 4: Buddy User has at least one club
     */
    public BBUserInfo$CLUB_STATE getClubState()
    {
        // Checks only the extras bit; it does not consult hasClub or mClubIds.
        return (extras & CLUB_FLAG) == 0 ? BBUserInfo$CLUB_STATE.NO_CLUB : BBUserInfo$CLUB_STATE.HAS_CLUB;
    }

    // true sets the last seen flag, which getLastSeenState reports as DISABLED
    public void setLastSeenState(boolean bEnable) {
        int flagBit = bEnable ? LAST_SEEN_FLAG : 0x0;
        extras &= (~LAST_SEEN_FLAG);
        extras |= flagBit;
    }
    
    public BBUserInfo$LAST_SEEN_STATE getLastSeenState() {
        return (extras & LAST_SEEN_FLAG) == 0x0 ? BBUserInfo$LAST_SEEN_STATE.ENABLED : BBUserInfo$LAST_SEEN_STATE.DISABLED;
    }
}
