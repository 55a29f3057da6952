/*
 * Holds a club's details, as they stood when submitted for review, as an ORMLite row in table
 * bb_audit_club_info. An instance is created empty for ORMLite to fill, or seeded from a
 * ClubSimpleInfo with its version counters, type, status and review flag. updateFromClub then
 * copies a server Club record over it and reports in a bit flag which version counters moved
 * forward. Icon ids are stored as a JSON string holding a "list" array. setIconIds writes that
 * string, and getIconIds decodes it on every call, falling back to a single id of 1. The state
 * values 3 and 5 drive the creation-review checks.
 */
package com.zalsabex.club.orm.bean;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.protocol.ClubSimpleInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.media.MessageParser;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "bb_audit_club_info")
public class DBAuditClubInfo {

    /**
     * clubid is the primary key column, so the table holds one row per club id.
     */
    @DatabaseField(columnName = "clubid", id = true)
    private int clubId;

    @DatabaseField
    private long poiId;

    @DatabaseField
    private int ownerId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String description;

    @DatabaseField
    private int addtime;
    
    /**
     * Kept as a JSON object of the form {"list":[...]} and read or written only through getIconIds
     * and setIconIds.
     */
    @DatabaseField
    private String iconIdsJson;

    @DatabaseField
    private int version;
    
    @DatabaseField
    private int activeDays;

    @DatabaseField
    private int memberVersion;

    @DatabaseField
    private int buzzVersion;

    @DatabaseField
    private int opt;

    @DatabaseField
    private int memberMax;

    @DatabaseField
    private int adminMax;

    @DatabaseField
    private double longtitude;

    @DatabaseField
    private double latitude;

    //提审时状态
    @DatabaseField
    private int state;

    //运营提审信息
    @DatabaseField
    private String audit_command;

    @DatabaseField
    private int status;

    @DatabaseField
    private int Type;

    /**
     * The defaults of false here and true below apply to rows built by the no-arg constructor; the
     * ClubSimpleInfo constructor overwrites underReview from its source.
     */
    @DatabaseField
    private boolean isStayOnTop = false;

    @DatabaseField
    private boolean underReview = true;

    /**
     * Has no DatabaseField annotation, so ORMLite does not persist it; each instance fetches the
     * logger when it is constructed.
     */
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();


    public DBAuditClubInfo() {

    }

    /**
     * Copies only the id, version counters, type, status and review flag; name, icons, description
     * and location stay unset until updateFromClub runs.
     */
    public DBAuditClubInfo(ClubSimpleInfo clubSimpleInfo) {
        this.clubId = clubSimpleInfo.ClubId;
        this.version = clubSimpleInfo.Version;
        this.memberVersion = clubSimpleInfo.MemberVersion;
        this.buzzVersion = clubSimpleInfo.BuzzVersion;
        this.setType(clubSimpleInfo.Type);
        this.status = clubSimpleInfo.Status;
        this.underReview = clubSimpleInfo.UnderReview;
        this.isStayOnTop = false;
    }


    // Returns flag 0x01 if the club version is newer, 0x02 if the member version is newer.
    public int updateFromClub(Club club) {
        // Example: stored version 4 with club.version 5, and memberVersion 2 with
        // club.memberversion 3, gives 0x01 | 0x02 = 0x03; if neither counter is newer, the result
        // is 0.
        int updateFlag = 0;
        this.poiId = club.poiid;
        this.addtime = club.addtime;
        // The name bytes are decoded with the platform default charset.
        this.name = new String(club.name.toByteArray());
        this.ownerId = club.ownerid;
        try {
            // If the extra info fails to parse, the error is logged and icons and description keep
            // their old values, while every later field is still updated.
            LocalClubExtraInfo extraInfo = MessageParser.parser.parseFrom(club.protoinfo.toByteArray(), LocalClubExtraInfo.class);
            this.setIconIds(extraInfo.IconId);
            this.description = extraInfo.Detail;
        } catch (Exception e) {
            mLogger.exception(e);
        }

        if (this.version < club.version) {
            this.version = club.version;
            updateFlag |= 0x01;
        }

        // Unlike version, memberVersion is not advanced here, so repeated calls with the same Club
        // keep setting 0x02 until setMemberVersion raises the stored value.
        if (this.memberVersion < club.memberversion) {
            updateFlag |= 0x02;
        }

        // opt is boxed on Club and may be null, which maps to 0.
        this.opt = (club.opt == null) ? 0 : club.opt;
        this.status = club.status;
        this.memberMax = club.membermax;
        this.adminMax = club.adminmax;
        this.latitude = club.latitude;
        this.longtitude = club.longitude;
        this.audit_command = club.audit_comments;
        this.activeDays = club.active_days;
        return updateFlag;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Cannot fail on an empty list, because getIconIds always returns at least one element.
     */
    public long getIcon() {
        return this.getIconIds().get(0);
    }

    /**
     * Decodes on each call. If the JSON is malformed or has no "list", the error is logged and any
     * ids read before the failure are kept.
     */
    public List<Long> getIconIds() {
        List<Long> retList = new ArrayList<Long>();
        if (this.iconIdsJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(this.iconIdsJson);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    long icon = jsonArray.getLong(i);
                    retList.add(icon);
                }
            } catch (JSONException e) {
                mLogger.exception(e);
            } catch (Exception e) {
                mLogger.exception(e);
            }
        }

        // Fallback for a null string, an empty array or a parse failure with nothing read; each of
        // these returns [1].
        if (retList.size() <= 0) {
            retList.add(1L);
        }

        return retList;
    }

    public void setIconIds(List<Long> iconIds) {
        // A null list is stored as [1], matching the getIconIds fallback; an empty list is stored
        // as an empty array and reads back as [1].
        if (iconIds == null) {
            iconIds = new ArrayList<Long>();
            iconIds.add(1L);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list", new JSONArray(iconIds));
            this.iconIdsJson = jsonObject.toString();
        } catch (JSONException e) {
            mLogger.exception(e);
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getAddtime() {
        return addtime;
    }

    public int getBuzzVersion() {
        return buzzVersion;
    }

    public void setBuzzVersion(int buzzVersion) {
        this.buzzVersion = buzzVersion;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberMax() {
        return memberMax;
    }

    public void setMemberMax(int memberMax) {
        this.memberMax = memberMax;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(int memberVersion) {
        this.memberVersion = memberVersion;
    }

    public int getAdminMax() {
        return adminMax;
    }

    public void setAdminMax(int adminMax) {
        this.adminMax = adminMax;
    }

    public boolean isUnderReview() {
        return underReview;
    }

    public void setUnderReview(boolean underReview) {
        this.underReview = underReview;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public boolean isStayOnTop() {
        return isStayOnTop;
    }

    /**
     * True when the stored version is older than the check version, or was never set; for example,
     * version 0 with check 0 is still out of date.
     */
    public boolean isInfoOutOfDate(int infoCheckVersion) {
        return (version < infoCheckVersion)
                || (version == 0);
    }

    public double getLongtitude() {
        return longtitude;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    
    
    // state 3: creation is waiting for review
    public boolean isCreateUnderReview() {
        return state == 3;
    }
    
    // state 5: creation was rejected
    public boolean isCreateRejected(){
        return state == 5;
    }
    
    
    public String getAudit_command() {
        return audit_command;
    }

    public void setAudit_command(String audit_command) {
        this.audit_command = audit_command;
    }

    public int getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(int activeDays) {
        this.activeDays = activeDays;
    }

    /**
     * level is declared at the end of the class but is still a persisted column; getLevel boxes
     * the int and so never returns null.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    @DatabaseField
    private int level;
}
