/*
 * Creates the bb_banner_ad_info table, holding text fields, a game id and a weightage per banner,
 * for upgrades that cross version 58.
 */
package com.veltenex.dbupgrade;

final class CreateBannerAdTableScript extends BaseUpgradeScript {

    private final static int minVer = 0;
    private final static int maxVer = 58;    
    
    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");
        // banner_id is an autoincrementing primary key, so inserts may leave it out and SQLite
        // assigns the next id.
        sb.append("CREATE TABLE `bb_banner_ad_info` ")
          .append("(`title` VARCHAR , ")
          .append("`caption` VARCHAR , ")
          .append("`countries` VARCHAR , ")
          .append("`indicator` VARCHAR , ")
          .append("`icon_url` VARCHAR , ")
          .append("`game_id` INTEGER , ")
          .append("`banner_id` INTEGER PRIMARY KEY AUTOINCREMENT , ")
          .append("`weightage` INTEGER );");
          
        return sb.toString();
    }

    CreateBannerAdTableScript() {
        super(minVer, maxVer);
    }
}
