/*
 * Creates bb_user_flip_info, bb_user_geo_info and bb_look_around_listing_info for upgrades that
 * cross version 56. Each table is keyed by a user id column, and the three statements are returned
 * ';'-terminated.
 */
package com.veltenex.dbupgrade;

final class CreateFlipTablesScript extends BaseUpgradeScript {

    private final static int minVer = 0;
    private final static int maxVer = 56;

    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");
        
        // Plain CREATE TABLE fails if the table exists, and the upgrader then rethrows and stops.
        sb.append("CREATE TABLE `bb_user_flip_info` (`reason` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `post_status` INTEGER DEFAULT 0, `timestamp` INTEGER DEFAULT 0 , `user_id` INTEGER , PRIMARY KEY (`user_id`) );");    
        sb.append("CREATE TABLE `bb_user_geo_info` (`latitude` FLOAT DEFAULT 0.0 , `longitude` FLOAT DEFAULT 0.0 , `timestamp` INTEGER DEFAULT 0 , `uid` INTEGER , PRIMARY KEY (`uid`) );");
        sb.append("CREATE TABLE `bb_look_around_listing_info` (`timestamp` INTEGER DEFAULT 0 ,`uid` INTEGER , PRIMARY KEY (`uid`) );");
        return sb.toString();
    }
    
    CreateFlipTablesScript() {
        super(minVer, maxVer);
    }
}
