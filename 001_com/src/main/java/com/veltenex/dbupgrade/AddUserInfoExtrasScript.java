/*
 * Adds an integer extras column with default '0' to bb_user_info. It runs when the database moves
 * from a version below 54 to 54 or later.
 */
package com.veltenex.dbupgrade;

final class AddUserInfoExtrasScript extends BaseUpgradeScript {
    private static final String ADD_USER_INFO_EXTRAS_FIELD = "ALTER TABLE 'bb_user_info' ADD COLUMN extras int DEFAULT '0';";

    private final static int minVer = 0;
    private final static int maxVer = 54;

    @Override
    public final String getScriptSQL () {
        return ADD_USER_INFO_EXTRAS_FIELD;
    }

    AddUserInfoExtrasScript() {
      super(minVer, maxVer);
    }
}
