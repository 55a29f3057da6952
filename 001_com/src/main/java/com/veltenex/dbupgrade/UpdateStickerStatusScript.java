/*
 * Rewrites package_state in every bb_sticker_pkg_info row for upgrades that cross version 59,
 * using one UPDATE with a CASE expression. The new values come from
 * BBStickerPackageInfo.convertNewStatusFromOld, which runs in Java while the SQL is built. The
 * results are inlined as constants into the statement.
 */
package com.veltenex.dbupgrade;

import com.veltenex.bean.BBStickerPackageInfo;

final class UpdateStickerStatusScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 59;
    
    @Override
    public final String getScriptSQL () {
        String tableName = "bb_sticker_pkg_info";
        String colNameNewStatus = "package_state";
        
        StringBuilder sb = new StringBuilder();        
        
        sb.append("UPDATE '").append(tableName).append("' SET  ").append(colNameNewStatus).append(" = ");
        
        // Old states -1 through 4 each get their own branch. CASE reads each row's value from
        // before the update, so rewriting one row cannot change which branch another row takes.
        String temp = " WHEN package_state = -1 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(-1);
        String temp2 = " WHEN package_state = 0 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(0);
        String temp3 = " WHEN package_state = 1 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(1);
        String temp4 = " WHEN package_state = 2 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(2);
        String temp5 = " WHEN package_state = 3 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(3);
        String temp6 = " WHEN package_state = 4 THEN " + BBStickerPackageInfo.convertNewStatusFromOld(4);
        // Any other old state, including NULL, gets the value converted from 10.
        String temp7 = " ELSE " + BBStickerPackageInfo.convertNewStatusFromOld(10);
        
        String wholeTamp =
                 " CASE "
                + temp
                + temp2
                + temp3
                + temp4
                + temp5 
                + temp6 
                + temp7 
                + " END;";
        
        sb.append(wholeTamp);
        return sb.toString();
    }
    
    UpdateStickerStatusScript() {
        super(minVer, maxVer);
    }
}
