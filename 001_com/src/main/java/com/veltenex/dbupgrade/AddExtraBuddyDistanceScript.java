/*
 * Adds a float distance column to bb_extra_buddy_info. It runs when the database moves from a
 * version below 55 to version 55 or later.
 */
package com.veltenex.dbupgrade;

final class AddExtraBuddyDistanceScript extends BaseUpgradeScript {
    private static final String ADD_DISTANCE_COL_TO_EXTRA_BUDDY = "ALTER TABLE `bb_extra_buddy_info` ADD COLUMN distance FLOAT DEFAULT `-1`;";
   
    private final static int minVer = 0;
    private final static int maxVer = 55;

    @Override
    public final String getScriptSQL () {
        return ADD_DISTANCE_COL_TO_EXTRA_BUDDY;
    }

    AddExtraBuddyDistanceScript() {
      super(minVer, maxVer);
    }
}
