/*
 * Adds an integer source column to bb_buddy_alias_info. It runs when the database moves from a
 * version between 0 and 43 to version 44 or later.
 */
package com.veltenex.dbupgrade;

final class AddAliasSourceScript extends BaseUpgradeScript {
    private static final String ADD_SOURCE_COL_TO_BB_BUDDY_ALIAS_INFO = "ALTER TABLE `bb_buddy_alias_info` ADD COLUMN source INT DEFAULT `0`;";
   
    private final static int minVer = 0;
    private final static int maxVer = 44;

    @Override
    public final String getScriptSQL () {
        return ADD_SOURCE_COL_TO_BB_BUDDY_ALIAS_INFO;
    }

    AddAliasSourceScript() {
      super(minVer, maxVer);
    }
}
