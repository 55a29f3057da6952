/*
 * Adds flags, longitude and latitude columns to bb_dl_item_info for upgrades that cross version
 * 61, as three ALTER statements in one string.
 */
package com.veltenex.dbupgrade;

final class AddDlItemLocationScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 61;

    @Override
    public final String getScriptSQL () {
        String tableName = "bb_dl_item_info";
        
        StringBuilder sb = new StringBuilder();
        
        // Each ALTER adds one column and ends in ';', so the upgrader's split runs them as three
        // separate statements.
        sb.append("ALTER TABLE `").append(tableName).append("` ");
        sb.append("ADD COLUMN flags INTEGER DEFAULT '0';");
        sb.append("ALTER TABLE `").append(tableName).append("` ");
        sb.append("ADD COLUMN longitude DOUBLE PRECISION;");
        sb.append("ALTER TABLE `").append(tableName).append("` ");
        sb.append("ADD COLUMN latitude DOUBLE PRECISION;");
        return sb.toString();
    }

    AddDlItemLocationScript() {
        super(minVer, maxVer);
    }
}
