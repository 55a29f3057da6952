/*
 * Adds an integer club_id column with default 0 to bb_dl_item_info. It runs when the database
 * moves from a version below 64 to version 64 or later.
 */
package com.veltenex.dbupgrade;

final class AddDlItemClubIdScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 64;

    
    private static final String ADD_CLUB_ID_TO_BB_DL_ITEM_INFO = "ALTER TABLE 'bb_dl_item_info' ADD COLUMN 'club_id' INTEGER DEFAULT 0;";
    
    @Override
    public final String getScriptSQL () {
        return ADD_CLUB_ID_TO_BB_DL_ITEM_INFO;
    }

    AddDlItemClubIdScript() {
        super(minVer, maxVer);
    }
}
