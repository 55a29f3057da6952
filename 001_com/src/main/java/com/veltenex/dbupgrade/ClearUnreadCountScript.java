/*
 * Deletes every bb_unread_count_info row whose sessionId starts with 'buddy.' when the database
 * crosses version 53; all other unread counts stay.
 */
package com.veltenex.dbupgrade;

final class ClearUnreadCountScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 53;
    private static final String CLEAR_UNREAD_COUNT = "DELETE FROM bb_unread_count_info WHERE sessionId LIKE 'buddy.%';";

    @Override
    public final String getScriptSQL () {
        return CLEAR_UNREAD_COUNT;
    }
    
    ClearUnreadCountScript () {
      super(minVer, maxVer);
    }
}
