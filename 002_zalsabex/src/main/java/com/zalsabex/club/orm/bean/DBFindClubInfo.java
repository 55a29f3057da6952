/*
 * Maps a bb_find_club_info row that links a club id, the primary key, to a poi id; rows are built
 * from two numbers or copied from a Club record, and two objects are equal when their club ids
 * match.
 */
package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Club;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_find_club_info")
public class DBFindClubInfo{

	@DatabaseField(columnName= DBClubInfo.FIELD_CLUB_ID, id = true)
	private int clubId;
	@DatabaseField
	private long poiId;
	
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	public DBFindClubInfo() {
	}
	
	/**
	 * The int poiId widens to the long field.
	 */
	public DBFindClubInfo(int clubId, int poiId) {
		this.clubId = clubId;
		this.poiId = poiId;
	}
	
    public DBFindClubInfo(Club club){
    	this.clubId = club.clubid;
    	this.poiId = club.poiid;
    }
	
	public int getClubId() {
	    return this.clubId;
	}
	
	public void setClubId(int clubId) {
	    this.clubId = clubId;
	}
	
	public long getPoiId() {
	    return this.poiId;
	}
	
	@Override
    public boolean equals(Object o) {
	    if (!(o instanceof DBFindClubInfo)) {
	        return false;
	    }
	    DBFindClubInfo another = (DBFindClubInfo) o;
	    // poiId is ignored, so rows for the same club compare equal.
	    return this.clubId == another.clubId;
    }
}
