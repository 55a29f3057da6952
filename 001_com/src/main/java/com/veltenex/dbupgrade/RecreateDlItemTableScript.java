/*
 * Replaces bb_dl_item_info with a fresh schema when the database crosses version 62. It drops both
 * bb_dl_photo_info and bb_dl_item_info, so their rows are lost. It then recreates the item table
 * keyed by item_id, with an index on user_id.
 */
package com.veltenex.dbupgrade;

final class RecreateDlItemTableScript extends BaseUpgradeScript {
    private final static int minVer = 0;
    private final static int maxVer = 62;

    private static final String CREATE_T_DL_ITEM_SCHEME = "CREATE TABLE `bb_dl_item_info` (`circleIds` VARCHAR , `share_user_ids` VARCHAR , `mediaBytesInfo` BLOB , `item_id` BIGINT , "
                                                  + "`itemType` INTEGER DEFAULT 0 , `item_state` INTEGER , `lastRequestComment` INTEGER DEFAULT 0 , `flags` INTEGER , `commentVersion` INTEGER DEFAULT 0 ,"
                                                  + " `timeStamp` INTEGER DEFAULT 0 , `user_id` INTEGER , `voice_length` INTEGER , PRIMARY KEY (`item_id`) );";

    private static final String CREATE_T_DL_ITEM_USER_INDEX = "CREATE INDEX `bb_dl_item_info_user_id_idx` ON `bb_dl_item_info` ( `user_id` );";

    private static final String DROP_T_DL_PHOTO_INFO = "DROP TABLE `bb_dl_photo_info`;";
    private static final String DROP_T_DL_ITEM = "DROP TABLE `bb_dl_item_info`;";


    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");

        // Plain DROP TABLE fails on a missing table, and the upgrader then rethrows. The index
        // needs the recreated table, so this order is required.
        sb.append(DROP_T_DL_PHOTO_INFO);
        sb.append(DROP_T_DL_ITEM);
        sb.append(CREATE_T_DL_ITEM_SCHEME);
        sb.append(CREATE_T_DL_ITEM_USER_INDEX);
        return sb.toString();
    }

    RecreateDlItemTableScript() {
      super(minVer, maxVer);
    }
}
