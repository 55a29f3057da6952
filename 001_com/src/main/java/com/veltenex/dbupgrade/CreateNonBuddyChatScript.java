/*
 * For upgrades that cross version 48, creates the non-buddy chat message table with an index on
 * usage. It also adds a last_update column to bb_extra_buddy_info and marks some of those rows,
 * then creates bb_look_around_info. The five statements are returned as one ';'-separated string.
 */
package com.veltenex.dbupgrade;

final class CreateNonBuddyChatScript extends BaseUpgradeScript {
    private static final String CREATE_NONBUDDY_CHAT_MSG_INFO_TABLE = "CREATE TABLE `bb_nonbuddy_chat_msg_info` (`content` BLOB , `user_id` INTEGER , `usage` VARCHAR , `metatag` VARCHAR , `submetatag` VARCHAR , `from_id` INTEGER , `create_time` BIGINT , `msgid` BIGINT , `timestamp` INTEGER , PRIMARY KEY (`msgid`) );";
    private static final String CREATE_NONBUDDY_CHAT_MSG_INFO_TABLE_INDEX = "CREATE INDEX `bb_nonbuddy_chat_msg_info_usage_idx` ON `bb_nonbuddy_chat_msg_info` ( `usage` );";
    private static final String ADD_LAST_UPDATE_FIELD = "ALTER TABLE `bb_extra_buddy_info` ADD COLUMN last_update INT DEFAULT `0`;";
    private static final String TAG_NOTSHORTLISTED_FRIENDS = "UPDATE `bb_extra_buddy_info` SET last_update = -1 WHERE remote_state = 0 AND state <> 3;";

    /**
     * This table is dropped again by the version 56 script, but only when the old version is 48
     * through 55.
     */
    private static final String CREATE_LOOK_AROUND_INFO_TABLE = "CREATE TABLE `bb_look_around_info` (`id` INTEGER, `latitude` FLOAT , `longitude` FLOAT , `userid` INTEGER, PRIMARY KEY (`id`) );";
    private final static int minVer = 0;
    private final static int maxVer = 48;

    @Override
    public final String getScriptSQL () {
        StringBuilder sb = new StringBuilder("");

        sb.append(CREATE_NONBUDDY_CHAT_MSG_INFO_TABLE);
        sb.append(CREATE_NONBUDDY_CHAT_MSG_INFO_TABLE_INDEX);
        // The UPDATE must follow this ALTER because it writes last_update. It sets -1 where
        // remote_state is 0 and state is not 3, and every other row keeps the column default.
        sb.append(ADD_LAST_UPDATE_FIELD);
        sb.append(TAG_NOTSHORTLISTED_FRIENDS);
        sb.append(CREATE_LOOK_AROUND_INFO_TABLE);
        return sb.toString();
    }

    CreateNonBuddyChatScript() {
      super(minVer, maxVer);
    }
}
