package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_recent_info")
public class BBDailyLifeRecentInfo {
	
	/**
	 * Column name for itemInfoId, which differs from the field name and so must be used in
	 * queries.
	 */
	public static final String FIELD_ITEM_ID = "iteminfo_id";
	public static final String FIELD_ITEMTYPE = "itemType";
	
	/**
	 * The item id is the primary key, so each item has at most one recent entry.
	 */
	@DatabaseField(id = true)
	private long itemid;
	
	@DatabaseField(defaultValue = "0")
	private int itemType;
	
	@DatabaseField(columnName = FIELD_ITEM_ID, defaultValue = "0")
	private long itemInfoId;
	
	/**
	 * Prints only the key.
	 */
	@Override
	public String toString() {
		return "BBDailyLifeRecentInfo{" +
				"itemid=" + itemid +
			    '}';
	}

	public long getItemid() {
		return itemid;
	}

	public void setItemid(long itemid) {
		this.itemid = itemid;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setItemInfoId(long itemInfoId) {
		this.itemInfoId = itemInfoId;
	}
}
