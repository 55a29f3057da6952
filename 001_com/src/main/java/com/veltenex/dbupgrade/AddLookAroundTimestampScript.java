/*
 * Adds an integer timestamp column with default '0' to bb_look_around_info. It runs when the
 * database moves from a version below 50 to version 50 or later, and returns the single ALTER
 * statement.
 */
package com.veltenex.dbupgrade;

final class AddLookAroundTimestampScript extends BaseUpgradeScript {
    private final static int minVer = 0;
    private final static int maxVer = 50;

    private static final String ADD_LAST_UPDATED_TO_LOOK_AROUND_INFO = "ALTER TABLE 'bb_look_around_info' ADD COLUMN timestamp int DEFAULT '0';";
    
    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");

        sb.append(ADD_LAST_UPDATED_TO_LOOK_AROUND_INFO);

        return sb.toString();
    }

    AddLookAroundTimestampScript() {
      super(minVer, maxVer);
    }
}
