/*
 * Runs the registered upgrade scripts against an SQLite database when its schema version changes
 * from oldVersion to newVersion. runAllUpgrades fills the script list through loadScripts and
 * walks it in list order. It asks each script through shouldRunScript whether the version jump
 * crosses that script's version. For each script that does, it splits the SQL on ';' and executes
 * every non-empty piece with execSQL. A script returning an empty string runs no SQL, and the
 * first SQLException stops the run and is rethrown to the caller.
 */
package com.veltenex.dbupgrade;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

public class DatabaseUpgrader {
	/**
	 * To add a database upgrade, declare a new BaseUpgradeScript field
	 * below and register it in loadScripts().
	 */

    private BaseUpgradeScript checkUpgradeScript = new WhisperInfoScript(); 
    private BaseUpgradeScript addColumnForAliasSource = new AddAliasSourceScript();
    private BaseUpgradeScript createFlakeScript = new CreateFlakeTableScript();
    private BaseUpgradeScript createConfigTableScript = new CreateConfigTableScript();
    private BaseUpgradeScript supportNonBuddyChat = new CreateNonBuddyChatScript();
    private BaseUpgradeScript supportExtendedInfo = new CreateUserInfoExtensiveScript();
    private BaseUpgradeScript supportLookAroundInfo = new AddLookAroundTimestampScript();
    private BaseUpgradeScript resetBuzzShareMode = new ResetShareModeScript();
    private BaseUpgradeScript addLikeField = new AddLikeFieldScript();
    private BaseUpgradeScript resetUnreadCount = new ClearUnreadCountScript();
    private BaseUpgradeScript addUserInfoExtraField = new AddUserInfoExtrasScript();
    private BaseUpgradeScript addUserInfoExtraDistanceField = new AddExtraBuddyDistanceScript();
    
    private BaseUpgradeScript addFlipTable = new CreateFlipTablesScript();
    private BaseUpgradeScript dropLookAroundTable = new DropLookAroundTableScript();
    
    private BaseUpgradeScript addFlipImageInfo = new AddFlipProfileImagesScript();

    private BaseUpgradeScript addBannerInfo = new CreateBannerAdTableScript();
    
    private BaseUpgradeScript upgradeNewStickerStatus = new UpdateStickerStatusScript();
    
    private BaseUpgradeScript updateBuzzTableSupportAppSharing = new AddDlItemExtrasScript();
    private BaseUpgradeScript addBuzzTableSupportNearby = new AddDlItemLocationScript();
    private BaseUpgradeScript updateBuzzTableForOptimization = new RecreateDlItemTableScript();
    
    private BaseUpgradeScript supportPendingTask = new CreatePendingTaskTableScript();
    
    private BaseUpgradeScript supportPublicClubBuzz = new AddDlItemClubIdScript();
    
	/**
	 * Receives every execSQL call; it is supplied by the caller.
	 */
	protected SQLiteDatabase databaseDao;
	/**
	 * Starts empty after construction and is filled by loadScripts.
	 */
	protected ArrayList<BaseUpgradeScript> scripts;
	
	protected int oldVersion;
	protected int newVersion;
	
    public DatabaseUpgrader(SQLiteDatabase databaseDao, int oldVersion, int newVersion) {
    	this.oldVersion = oldVersion;
    	this.newVersion = newVersion;
    	
    	this.databaseDao = databaseDao;
    	
    	this.scripts = new ArrayList<BaseUpgradeScript>();
    }
    
    /**
     * Registration order is execution order, not version order. For example, the version 43 flake
     * script runs before the version 44 alias script. Likewise, the version 61 and 60 item scripts
     * run before the version 62 script that drops and recreates bb_dl_item_info.
     */
    protected void loadScripts() {
    	// Load the registered SQL scripts
    	this.scripts.add(this.checkUpgradeScript);
        this.scripts.add(this.createFlakeScript);
        this.scripts.add(this.addColumnForAliasSource);
        this.scripts.add(this.createConfigTableScript);
        this.scripts.add(this.supportNonBuddyChat);
        this.scripts.add(this.supportExtendedInfo);
        this.scripts.add(this.supportLookAroundInfo);
        this.scripts.add(this.resetBuzzShareMode);
        this.scripts.add(this.addLikeField);
        this.scripts.add(this.resetUnreadCount);
        this.scripts.add(this.addUserInfoExtraField);
        this.scripts.add(this.addUserInfoExtraDistanceField);
        this.scripts.add(this.addFlipTable);
        this.scripts.add(this.dropLookAroundTable);
        this.scripts.add(this.addFlipImageInfo);
        this.scripts.add(this.addBannerInfo);
        this.scripts.add(this.upgradeNewStickerStatus);
        this.scripts.add(this.addBuzzTableSupportNearby);
        this.scripts.add(this.updateBuzzTableSupportAppSharing);
        this.scripts.add(this.updateBuzzTableForOptimization);
        this.scripts.add(this.supportPendingTask);
        
        this.scripts.add(this.supportPublicClubBuzz);
     }
    
    public void runAllUpgrades() {
    	// Each call appends all scripts again, so a second call on the same instance would run
    	// each due script twice.
    	this.loadScripts();
    	try {
    		// Perform the database upgrade for each upgrade script registered in this class
	    	for (BaseUpgradeScript script : scripts) {
	    		if (script.shouldRunScript(this.oldVersion, this.newVersion)) {
	    			// Split the script content into multiple SQL statements and run them one by one
	    			String[] sqlStatementArray = script.getScriptSQL().split(";");
	    			for (String singleStatement : sqlStatementArray) {
	    				if (!TextUtils.isEmpty(singleStatement)) {
	    					this.databaseDao.execSQL(singleStatement);
	    				}
	    			}
	    		}
	    	}
    	} catch (SQLException e) {
    		// A failing statement stops all later statements and scripts, and the exception is
    		// rethrown unchanged.
    		if (null != e.getMessage()) {
    			new StringBuilder().append("Upgrade SQL fails").append(e.getMessage());
    		}
    		throw e;
    	}
    }
}
