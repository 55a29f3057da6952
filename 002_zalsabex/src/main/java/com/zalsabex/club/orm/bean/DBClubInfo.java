/*
 * Stores one club's profile as an ORMLite row in bb_club_info, filled from a server Club record, a
 * ClubSimpleInfo or an audit record. updateFromClub copies the server fields, parses the two
 * protobuf blobs through MessageParser, and returns a bit mask that tells the caller which parts
 * of the club are newer on the server. Icon ids are kept as a JSON string of the form
 * {"list":[...]} and always read back as a list with at least one id. Parse errors are passed to
 * the shared static logger and do not stop the update.
 */
package com.zalsabex.club.orm.bean;

import LocalApp.AuthCache.LocalClubExtraInfo;
import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.protocol.ClubSimpleInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.media.MessageParser;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "bb_club_info")
public class DBClubInfo {
	
	public static final String FIELD_CLUB_ID = "clubid";
	
	@DatabaseField(columnName = FIELD_CLUB_ID, id = true)
	private int clubId;

	@DatabaseField
	private long poiId;

	@DatabaseField
	private int ownerId;

	@DatabaseField
	private String name;

	@DatabaseField
	private String iconIdsJson;

	@DatabaseField
	private String description;

	@DatabaseField
	private int addtime;

	@DatabaseField
	private int version;

	@DatabaseField
	private int memberVersion;

	@DatabaseField
	private int buzzVersion;

	@DatabaseField
	private int opt;
	
	@DatabaseField
	private int status;
	
	@DatabaseField
	private int memberMax;
	
	@DatabaseField
	private int adminMax;
	
	@DatabaseField
	private boolean underReview;
	
	@DatabaseField
	private double longtitude;
	
	@DatabaseField
	private double latitude;


	@DatabaseField
	private boolean isStayOnTop;
	
	@DatabaseField
	private String audit_command;
	
	@DatabaseField
	private int activeDays;

	@DatabaseField
	private int myBuddyCount;
	
	@DatabaseField
	private int level;
	
	@DatabaseField
	private int memberCount;
	
	@DatabaseField
	private int state;
	
	/**
	 * Kept as a serialized ArrayList blob; it stays null until a server record carries rank
	 * titles.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<String> titles;

	@DatabaseField
	private long coverId;
	
	public DBClubInfo() {
		isStayOnTop = false;
	}

	public DBClubInfo(ClubSimpleInfo clubInfo) {
		this.clubId = clubInfo.ClubId;
		this.version = clubInfo.Version;
		this.memberVersion = clubInfo.MemberVersion;
		this.buzzVersion = clubInfo.BuzzVersion;
		this.status = clubInfo.Status;
		this.underReview = clubInfo.UnderReview;
		// Only the id, versions, status and review flag are copied, so name reads as "" until a
		// full update arrives.
		this.isStayOnTop = false;
	}
	
	public DBClubInfo(Club serverClubInfo) {
		this.clubId = serverClubInfo.clubid;
		// The mask returned here is discarded; version starts at 0, so any newer server version is
		// taken.
		this.updateFromClub(serverClubInfo);
	}
	
	public void mapFromAudit(DBAuditClubInfo info) {
		this.addtime = info.getAddtime();
		this.name = info.getName();
		this.ownerId = info.getOwnerId();
		this.description = info.getDescription();
		this.setIconIds(info.getIconIds());
		this.longtitude = info.getLongtitude();
		this.latitude = info.getLatitude();
	}

	/**
	 * Shared static logger, obtained once when the class loads.
	 */
	static ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	/**
	 * Returns a bit mask of what is newer on the server: 1 info, 2 members, 4 buzz; 0 if nothing.
	 */
	public int updateFromClub(Club s) {
		this.poiId = s.poiid;
		this.addtime = s.addtime;
		// Decodes the name bytes with the platform default charset.
		this.name = new String(s.name.toByteArray());
		this.ownerId = s.ownerid;

		try {
			LocalClubExtraInfo proto = MessageParser.parser.parseFrom(s.protoinfo.toByteArray(),
					LocalClubExtraInfo.class);
			this.setIconIds(proto.IconId);
			this.description = proto.Detail;

		} catch (Exception e) {
			mLogger.exception(e);
		}

		int updateMask = 0;
		if (this.version < s.version) {
			this.version = s.version;
			// Only version is advanced here; memberVersion and buzzVersion stay unchanged, so
			// their bits show again on the next call until the caller updates them. Example: local
			// versions 3, 2, 1 against server 5, 2, 4 give mask 1 | 4 = 5, and version becomes 5.
			updateMask = updateMask | 1;
		}

		if (this.memberVersion < s.memberversion) {
			updateMask = updateMask | 2;
		}

		if (this.buzzVersion < s.buzzversion) {
			updateMask = updateMask | 4;
		}

		this.opt = s.opt != null ? s.opt : 0;
		this.status = s.status;
		this.memberMax = s.membermax;
		this.adminMax = s.adminmax;
		// A club without a place or active days leaves them out: they are stored as 0.
		this.latitude = s.latitude != null ? s.latitude : 0;
		this.longtitude = s.longitude != null ? s.longitude : 0;
        this.audit_command = s.audit_comments;
        this.activeDays = s.active_days != null ? s.active_days : 0;
        // Cover and titles change only when the server sends this blob and the fields are present;
        // otherwise the stored values stay.
        if (s.noauditprotoinfo != null) {
	        try {
	        	LocalClubNoAuditExtraInfo proto = MessageParser.parser.parseFrom(s.noauditprotoinfo.toByteArray(),
						LocalClubNoAuditExtraInfo.class);
	        	
	        	if (proto.cover != null) {
	        		this.coverId = proto.cover;
	        	}
	        	
	        	if (proto.rankTitles != null) {
	        		// A new list replaces any earlier titles and is not merged with them.
	        		titles = new ArrayList<String>();
	        		for (String key : proto.rankTitles) {
	        			titles.add(key);
	        		}
	        	}
	        	
			} catch (Exception e) {
				mLogger.exception(e);
			}        	
        }
		return updateMask;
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
		return name==null?"":name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getIcon() {
		// getIconIds never returns an empty list, so index 0 always exists.
		return getIconIds().get(0);
	}

	public List<Long> getIconIds() {
		List<Long> iconIds = new ArrayList<Long>();
		if (iconIdsJson != null) {
			try {
				JSONObject jsonObject = new JSONObject(iconIdsJson);
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					// Example: {"list":[5,7]} gives [5, 7].
					iconIds.add((Long) jsonArray.getLong(i));
				}

			} catch (JSONException e) {
				mLogger.exception(e);
			} catch (Exception e) {
				mLogger.exception(e);
			}

		}
		if (iconIds.size() <= 0) {
			// A missing, broken or empty JSON value falls back to the single id 1.
			iconIds.add(1L);
		}
		
		return iconIds;
	}

	public void setIconIds(List<Long> iconIds) {

		if (iconIds == null) {
			iconIds = new ArrayList<Long>();
			// A null list is stored as {"list":[1]}, the same fallback that getIconIds uses.
			iconIds.add(1L);
		}
		JSONObject jobj;
		try {
			jobj = new JSONObject();
			JSONArray jsonArray = new JSONArray(iconIds);
			jobj.put("list", jsonArray);
			this.iconIdsJson = jobj.toString();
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
		return this.opt;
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
		// Takes a boxed Double, so a null argument throws NullPointerException on unboxing.
		this.latitude = latitude;
	}

	public boolean isStayOnTop() {
		return isStayOnTop;
	}

	public void setStayOnTop(boolean isStayOnTop) {
		this.isStayOnTop = isStayOnTop;
	}
	
	public ArrayList<String> getTitles() {
		return titles;
	}

	public void setTitles(ArrayList<String> titles) {
		this.titles = titles;
	}

	
	@Override
	public boolean equals(Object other){
		if ( !(other instanceof DBClubInfo ) )
			return false;
		
		return ((DBClubInfo)other).getClubId() == this.clubId;
	}
	
	public boolean isInfoOutOfDate(int version) {
		// A local version of 0 always counts as out of date. Example: local 0 and server 0 returns
		// true; local 4 and server 4 returns false.
		return this.version < version || this.version == 0;
	}
	
	public boolean isMemberOutOfDate(int version) {
		return this.memberVersion < version || this.memberVersion == 0;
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
	
	public String getAudit_command() {
		return audit_command;
	}

	public int getActiveDays() {
		return activeDays;
	}

	public void setActiveDays(int activeDays) {
		this.activeDays = activeDays;
	}

	public int getMyBuddyCount() {
		return myBuddyCount;
	}

	public void setMyBuddyCount(Integer myBuddyCount) {
		// Unlike setLatitude, null is accepted here and stored as 0.
		this.myBuddyCount = myBuddyCount == null ? 0 : myBuddyCount;
	}

	public void setLevel(int lvl) {
		this.level = lvl;
	}

	public int getLevel() {		
		return level;
	}

	public void setMemberCount(int count) {
		this.memberCount = count;
	}

	public int getMemberCount() {		
		return this.memberCount;
	}

	public long getCoverId() {
		return coverId;
	}
	
	public void setCoverId(long cover) {
		this.coverId = cover;
	}
}
