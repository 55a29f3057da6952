/*
 * Adds a VARCHAR extras column to bb_dl_item_info for upgrades that cross version 60, building the
 * single ALTER statement from the table name.
 */
package com.veltenex.dbupgrade;

final class AddDlItemExtrasScript extends BaseUpgradeScript {

    private final static int minVer = 0;
    private final static int maxVer = 60;

    @Override
    public final String getScriptSQL () {
        String tableName = "bb_dl_item_info";
        
        StringBuilder sb = new StringBuilder();
        
        sb.append("ALTER TABLE `").append(tableName).append("` ");
        // The trailing ';' ends the statement for the upgrader's split on ';'.
        sb.append("ADD COLUMN extras VARCHAR DEFAULT `{}`;");
        return sb.toString();
    }

    AddDlItemExtrasScript() {
      super(minVer, maxVer);
    }
}
