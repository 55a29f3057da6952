/*
 * Stores a club buzz post as an ORMLite row keyed by "clubId_buzzId". Rows are built from a Buzz
 * record or a ClubBuzzSysMsg. Both keep the raw content bytes and parse them with
 * BTClubBuzzPostCommonInfo.parseBuzzContent to fill memo, address, location, item type and
 * mentions. The (buzzId, clubId) constructor builds a key-only instance, which
 * DBClubBuzzCommentInfo uses to look up a parent post. Comments attach through the commentInfos
 * foreign collection, and isCommentOutDated compares the stored server comment version against a
 * newer one. Mentioned user ids are kept as one '|'-joined string.
 */
package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Buzz;

import android.text.TextUtils;

import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.geo.GeoPoint;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "db_club_buzz_post")
public class DBClubBuzzPost {
    public final static String FIELD_NAME_COMMENTS = "commentInfos";

    public final static String FIELD_BUZZ_ID = "buzzId";
    public final static String FIELD_CLUB_ID = "club_id";
    public final static String FIELD_CLUB_CTIME = "ctime";
    public final static String FIELD_STATUS = "status";
    public final static String FIELD_REQUEST_ID = "requestId";
    public final static String FIELD_IS_PUBLIC = "is_public";

    public static long NEW_POST_BASE_ID = Long.MAX_VALUE - 1000L;

    private static ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    /**
     * ORMLite fills this collection from comment rows whose item_id holds this post's id; the
     * foreignFieldName ties it to DBClubBuzzCommentInfo.itemInfo.
     */
    @ForeignCollectionField(columnName = FIELD_NAME_COMMENTS, foreignFieldName = "itemInfo")
    private ForeignCollection<DBClubBuzzCommentInfo> commentInfos;

    /**
     * Primary key built by composeId from the club id and buzz id.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField(columnName = FIELD_BUZZ_ID)
    private long buzzId;

    @DatabaseField(columnName = FIELD_CLUB_ID)
    private int clubId;

    @DatabaseField
    private int userId;

    @DatabaseField
    private int status;

    @DatabaseField(columnName = FIELD_CLUB_CTIME)
    private int ctime;
    
    @DatabaseField
    private int updateTime;

    @DatabaseField(columnName = "mention_user")
    private String mentionUserIds;
    
    @DatabaseField
    private int timestamp;
    
    /**
     * These fields have no DatabaseField annotation, so they are not persisted; rows loaded from
     * the table keep the float default of 0.
     */
    public float latitude;
    public float longitude;

    @DatabaseField(defaultValue = "0")
    private int itemType;

    @DatabaseField
    private String memo;

    /**
     * Holds the GeoPoint transfer-string form, which getAddress decodes.
     */
    @DatabaseField
    private String address;

    @DatabaseField
    private int serverCommentVersion;

    @DatabaseField
    private int localCommentVersion;
    
    /**
     * Filled from Buzz.status in the Buzz constructor; the separate status field is not set there.
     */
    @DatabaseField(columnName = FIELD_IS_PUBLIC)
    private int isPublic;
    
    @DatabaseField
    private String requestId;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public DBClubBuzzPost(){

    }
    
    public DBClubBuzzPost(Buzz buzz) {
        this.buzzId = buzz.buzzid;
        this.clubId = buzz.clubid;
        this.isPublic = buzz.status;
        this.id = composeId(this.clubId, this.buzzId);
        this.userId = buzz.userid;
        // content is read without a null check, so a Buzz without content makes this constructor
        // throw.
        this.content = buzz.content.toByteArray();
        BTClubBuzzPostCommonInfo info =
                BTClubBuzzPostCommonInfo.parseBuzzContent(this.content);

        this.memo = info.memo;
        this.address = info.address;
        this.latitude = info.latitude;
        this.longitude = info.longitude;
        this.itemType = info.itemType;
        this.setMentionUserIds(info.mentionUserIds);
        // Both ctime and timestamp start from the server creation time.
        this.ctime = buzz.ctime;
        this.timestamp = this.ctime;
    }

    /**
     * Key-only instance: only buzzId, clubId and id are set, which is enough to compute a key for
     * a DAO lookup.
     */
    public DBClubBuzzPost(long buzzId, int clubId) {
        this.buzzId = buzzId;
        this.clubId = clubId;
        this.id = composeId(this.clubId, buzzId);
    }

    public DBClubBuzzPost(ClubBuzzSysMsg clubBuzzSysMsg) {
        this.clubId = clubBuzzSysMsg.ClubId;
        this.buzzId = clubBuzzSysMsg.Buzzid;
        this.id = composeId(this.clubId, this.buzzId);
        this.userId = clubBuzzSysMsg.OpId;
        this.content = clubBuzzSysMsg.BuzzInfo.content.toByteArray();
        BTClubBuzzPostCommonInfo info =
                BTClubBuzzPostCommonInfo.parseBuzzContent(clubBuzzSysMsg.BuzzInfo.content.toByteArray());

        this.memo = info.memo;
        this.address = info.address;
        this.latitude = info.latitude;
        this.longitude = info.longitude;
        this.itemType = info.itemType;
        this.setMentionUserIds(info.mentionUserIds);
        this.timestamp = clubBuzzSysMsg.Timestamp;
        this.ctime = this.timestamp;
        // commentversion is boxed and may be null, which maps to 0; the Buzz constructor leaves
        // serverCommentVersion at 0.
        this.serverCommentVersion = clubBuzzSysMsg.BuzzInfo.commentversion == null ? 0 : clubBuzzSysMsg.BuzzInfo.commentversion;
    }

    public long getBuzzId() {
        return buzzId;
    }

    public void setBuzzId(long buzzId) {
        this.buzzId = buzzId;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCtime() {
        return ctime;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    // Stored as user ids joined by '|'
    public void setMentionUserIds(List<Integer> mentionUserIds) {
        // Example: [7, 9, 11] is stored as "7|9|11", and a null or empty list is stored as "".
        if (mentionUserIds != null && mentionUserIds.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            String separator = "";
            for (int uid : mentionUserIds) {
                stringBuilder.append(separator);
                stringBuilder.append(uid);
                separator = "|";
            }
            this.mentionUserIds = stringBuilder.toString();
        } else {
            this.mentionUserIds = "";
        }
    }

    public List<Integer> getMentionUserIds() {
        // Returns null, not an empty list, when nothing is stored. Ids equal to the poster's
        // userId are dropped and non-numeric entries are logged and skipped; for example, "7|9|x"
        // with userId 9 gives [7].
        List<Integer> retList = null;
        if (!TextUtils.isEmpty(mentionUserIds)) {
            // split takes a regular expression, so the pipe is escaped; an unescaped "|" would
            // split between every character.
            String[] ids = mentionUserIds.split("\\|");
            if (ids.length > 0) {
                retList = new ArrayList<Integer>(ids.length);
                for (String idString: ids) {
                    try {
                        int uid = Integer.valueOf(idString);
                        if (uid != this.userId) {
                            retList.add(uid);
                        }
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                    }
                }
            }
        }
        return retList;
    }

    public GeoPoint getAddress() {
        GeoPoint location = null;
        // Returns null when no address is stored; otherwise returns a new GeoPoint decoded from
        // the stored string.
        if (TextUtils.isEmpty(this.address)) {
            location = null;
        } else {
            location = new GeoPoint();
            location.fromTransferString(address);
        }

        return location;
    }


    /**
     * Example: a stored server version of 3 compared against 4 gives true, and 4 against 4 gives
     * false.
     */
    public boolean isCommentOutDated(int compareToCommentVersion) {
        return (this.serverCommentVersion < compareToCommentVersion);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }
    
    
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DBClubBuzzPost)) {
            return false;
        }
        
        // Two posts are equal when their composite ids match, whatever their other fields; the
        // other object must have an id set.
        return ((DBClubBuzzPost) o).getId().equals(id);
    }

    private String composeId(int clubId, long buzzId) {
        return String.valueOf(clubId) + "_" + String.valueOf(buzzId);
    }
    
    public void setId(int clubId, long buzzId) {
    	// Recomputes only the key; the buzzId and clubId fields are not updated to match.
    	this.id = composeId(clubId, buzzId);
    }
    
    public int getServerCommentVersion() {
        return serverCommentVersion;
    }

    public void setServerCommentVersion(int serverCommentVersion) {
        this.serverCommentVersion = serverCommentVersion;
    }

    public int getLocalCommentVersion() {
        return localCommentVersion;
    }

    public void setLocalCommentVersion(int localCommentVersion) {
        this.localCommentVersion = localCommentVersion;
    }

    public void setRequestId(RequestId id) {
      // The RequestId is persisted as its decimal string form.
      this.requestId = id.toDecimalString();
    }

    public String getRequestId() {
      return requestId;
    }

    public void setRequestId(String requestId) {
      this.requestId = requestId;
    }

    public int getIsPublic() { return isPublic; }

    public void setIsPublic(int status) {
      this.isPublic = status;
    }
}
