/*
 * Adds an integer like column with default '0' to bb_user_info. It runs when the database moves
 * from a version below 52 to version 52 or later.
 */
package com.veltenex.dbupgrade;

final class AddLikeFieldScript extends BaseUpgradeScript {
    private final static int minVer = 0;
    private final static int maxVer = 52;

    
    private static final String ADD_LIKE_TO_USER_INFO = "ALTER TABLE 'bb_user_info' ADD COLUMN like int DEFAULT '0';"; 
    
    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");

        sb.append(ADD_LIKE_TO_USER_INFO);

        return sb.toString();
    }

    AddLikeFieldScript() {
      super(minVer, maxVer);
    }
}
