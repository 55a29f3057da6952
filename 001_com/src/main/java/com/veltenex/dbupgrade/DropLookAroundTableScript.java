/*
 * Drops bb_look_around_info, but only when the old version is 48 through 55 and the new one is at
 * least 56.
 */
package com.veltenex.dbupgrade;

final class DropLookAroundTableScript extends BaseUpgradeScript {
    private static final String DROP_TABLE = "DROP TABLE bb_look_around_info";
    
    private final static int minVer = 48;
    private final static int maxVer = 56;

    @Override
    public final String getScriptSQL () {
        return DROP_TABLE;
    }

    DropLookAroundTableScript() {
      super(minVer, maxVer);
    }
}
