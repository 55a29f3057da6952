/*
 * Caches one user's club membership as an ORMLite row keyed by user id. The club ids are held as a
 * comma-separated string, and timestamp records the time of the last setClubIds call.
 */
package com.zalsabex.club.orm.bean;

import android.text.TextUtils;

import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "bb_user_clubs_info")
public class DBUserClub {
	
	@DatabaseField(columnName = "userId", id = true)
	private int userId;
	
	@DatabaseField
	private int clubCount;
	
	@DatabaseField
	private String clubIds;
	
	@DatabaseField
	private long timestamp;
	
	public DBUserClub() {
		
	}
	
	public DBUserClub(int userId) {
		this.userId = userId;
		this.timestamp = TimeUtil.currentTimeMillis();
	}

	public int getUserId() {
		return userId;
	}
	
	public void setClubCount(int count) {
		this.clubCount = count;
	}
	
	public List<Integer> getClubIds() {
		List<Integer> ids = new ArrayList<Integer>();
		if (!TextUtils.isEmpty(clubIds)) {
			// The string keeps a trailing comma, and the empty pieces it leaves are skipped; a
			// piece that is not a number makes parseInt throw.
			String[] numStr = clubIds.split(",");
			for (String id : numStr) {
				if (!TextUtils.isEmpty(id))
					ids.add(Integer.parseInt(id));
			}
		}
		return ids;
	}
	
	public void setClubIds(List<Integer> ids) {
		String idStr = "";
		if (ids != null) {		
			for (Integer id : ids) {
				// Example: [3, 8] is stored as "3,8,", and a null list is stored as "".
				idStr += id + ",";
			}			
		}
		this.clubIds = idStr;
		// clubCount is set on its own and is not updated here.
		this.timestamp = TimeUtil.currentTimeMillis();
	}
}
