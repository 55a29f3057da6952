/*
 * Maps one row of bb_club_members: a user's membership in one club, keyed by club and user ids,
 * with a role type and an opt bit field holding notification flags and a rank title.
 */
package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_club_members")
public class DBClubMember {
	public static String FIELD_ADD_TIME = "addTime";
	public static String FIELD_TYPE = "type";
	public static String FIELD_STATUS = "status";
	public static final int ADMIN_TITLE_LEVEL = 6;
	public static final int OWNER_TITLE_LEVEL = 7;
	/**
	 * Primary key built by composeId, so each club and user pair has at most one row.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private int clubId;
	@DatabaseField
	private int userId;
	@DatabaseField
	private int type;
	@DatabaseField
	private int addTime;
	@DatabaseField
	private int opt;
	@DatabaseField
	private int status;
	
	/**
	 * Leaves id null; ORMLite calls a no-arg constructor when it builds members from rows.
	 */
	@Deprecated
	public DBClubMember() {        
    }    
    
    public DBClubMember(int clubId, int userId) {
        this.clubId = clubId;
        this.userId = userId;
        this.id = composeId(clubId, userId);
    }
    
    public String getId() {
    	return id;
    }
	
	public int getUserId() {
		return userId;
	}

	public int getClubId() {
		return clubId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAddTime() {
		return addTime;
	}

	public void setAddTime(int addTime) {
		this.addTime = addTime;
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
	
	/**
	 * Type codes: 0 is a normal member, 1 an admin, 2 the owner.
	 */
	public boolean isAdmin() {
		return getType() == 1;
	}
	
	public boolean isOwner() {
		return getType() == 2;
	}
	
	public boolean isNormal() {
		return getType() == 0;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DBClubMember) {
			DBClubMember another = (DBClubMember) obj;
			return another.getId().equals(id);
		} else {
			return false;
		}
	}
	
	/**
	 * Club 12 and user 345 give the id "12_345".
	 */
	private String composeId(int clubId, int userId) {
		return String.valueOf(clubId) + "_" + String.valueOf(userId);
	}
	
	public void setSilence(){
		// Sets bit 1 only; isSilentMode also needs bit 0, so this has no effect there while
		// notifications are off.
		opt = opt | 0x02;
	}
	
	public int getTitleLevel(){
		if(isAdmin()){
			return ADMIN_TITLE_LEVEL;
		}
		if(isOwner()){
			return OWNER_TITLE_LEVEL;
		}
		// the rank title is stored in the top bits of opt
		return (opt >> 28) + 1;
	}
	
    public boolean isSilentMode() {
        // True only when bits 0 and 1 are both set: opt 3 is silent, opt 2 is not.
        return isMyNotificationOn() && (0x01 == ((opt & 0x2) >> 1));
    }

    public boolean isMyNotificationOn() {
        return 0x0 != ((opt & 0x1) >> 0);
    }
}
