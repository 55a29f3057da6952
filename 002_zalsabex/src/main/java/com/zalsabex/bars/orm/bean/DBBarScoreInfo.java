/*
 * Stores, for each bar, the check-in and like scores that were last displayed, so later values can
 * be compared with them. The bar id is the row key.
 */
package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_score_info")
public class DBBarScoreInfo {
	

	@DatabaseField(columnName = "last_display_check_in_score")
	private int lastDisplayCheckInScore;
	
	@DatabaseField(columnName = "last_display_like_score")
	private int lastDisplayLikeScore;
	
	/**
	 * Primary key, so there is one row per bar; updateNewScore replaces both scores together.
	 */
	@DatabaseField(id = true, columnName = "bar_id")
	private int barId;
	
	public DBBarScoreInfo() {
		
	}
	
	public DBBarScoreInfo(int barid) {
		this.barId = barid;
	}
	
	public void updateNewScore(int lastDisplayCheckInScore, int lastDisplayLikeScore) {
		this.lastDisplayCheckInScore = lastDisplayCheckInScore;
		this.lastDisplayLikeScore = lastDisplayLikeScore;
	}
	
	public int getLastDisplayCheckInScore() {
		return lastDisplayCheckInScore;
	}
	
	public int getLastDisplayLikeScore() {
		return lastDisplayLikeScore;
	}
	
}
