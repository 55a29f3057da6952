/*
 * Moves whisper settings out of the chat and discussion message tables into a new bb_whisper_info
 * table when the database crosses version 42. getScriptSQL first copies the whisper and
 * whispertimer values of type 1 messages into bb_whisper_info. It then rebuilds each message table
 * without those columns: create a temporary backup, copy the kept columns, drop the table,
 * recreate it, copy the rows back and drop the backup. The copy into bb_whisper_info must come
 * first, because the columns it reads are gone after the rebuild.
 */
package com.veltenex.dbupgrade;

final class WhisperInfoScript extends BaseUpgradeScript {
    private static final int minVer = 0;
    private static final int maxVer = 42;
    private static final String SQL_DROP = "DROP TABLE `bb_chat_msg_info`;";
    private static final String SQL_DROP_DISCUSSION = "DROP TABLE `bb_discussion_chat_msg_info`;";
    private static final String CREATE_CHAT_MSG_INFO = "CREATE TABLE `bb_chat_msg_info`(`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );";
    private static final String CREATE_DISCUSSION_CHAT_MSG_INFO = "CREATE TABLE `bb_discussion_chat_msg_info`(`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );";

    /**
     * Both %s take the same table name. For bb_chat_msg_info, this reads from `bb_chat_msg_info`
     * into `bb_chat_msg_info_backup`, naming only the kept columns so the whisper ones are left
     * out.
     */
    private static final String COPY_TABLE = "INSERT INTO `%s_backup` SELECT `content`,`userid`,`metatag`,`submetatag`,`createtime`,`msgid`,`fromId`,`timestamp`,`type`,`state` FROM `%s`;";
    private static final String COPY_TABLE_DISCUSSION = "INSERT INTO `%s_backup` SELECT `content`,`submetatag`, `metatag`, `msgid`,`discussionid`,`createtime`,`timestamp`,`type`,`userid`,`state` FROM `%s`;";

    private static final String DROP_TEMP = "DROP TABLE `%s_backup`;";
    /**
     * SELECT * copies by position, so each backup template must list its columns in the same order
     * as the matching CREATE statement, which both pairs here do.
     */
    private static final String APP_DATA = "INSERT INTO `%s` SELECT * FROM `%s_backup`;";
	
	WhisperInfoScript() {
		super(minVer, maxVer);
	}
	/**
	 * TEMPORARY keeps these backup tables out of the main database, and each is dropped explicitly
	 * once its table is rebuilt.
	 */
	static final String template = 
			"CREATE TEMPORARY TABLE `%s_backup` (`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );";
	static final String discussion_template = 
			"CREATE TEMPORARY TABLE IF NOT EXISTS `%s_backup` (`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );";

	@Override
	public final String getScriptSQL() {
		final String CHAT_MSG_INFO = "bb_chat_msg_info";
		final String DISCUSSION_CHAT_MSG_INFO = "bb_discussion_chat_msg_info";
		final String WHISPER_INFO = "bb_whisper_info";
		StringBuilder sb = new StringBuilder();
		//add whisper information table
		sb.append("CREATE TABLE IF NOT EXISTS `bb_whisper_info` (`chat_id` VARCHAR , `start_time` INTEGER DEFAULT 0 , `status` INTEGER , `timer` INTEGER DEFAULT 10, PRIMARY KEY (`chat_id`) );");
		//add prepared data into whisper information table

		sb.append(String.format("INSERT INTO `%s`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_chat'),`whisper`,`whispertimer` from %s WHERE type=1;",WHISPER_INFO,CHAT_MSG_INFO));
		// The '_chat' and '_discussion' suffixes keep chat_id, the primary key, unique when a chat
		// message and a discussion message share a msgid.
		sb.append(String.format("INSERT INTO `%s`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_discussion'),`whisper`,`whispertimer` from %s WHERE type=1;",WHISPER_INFO,DISCUSSION_CHAT_MSG_INFO));
		
		// The backup copy must precede the drop; reversing these steps would lose every message
		// row.
		sb.append(String.format(template, CHAT_MSG_INFO));
		sb.append(String.format(COPY_TABLE, CHAT_MSG_INFO, CHAT_MSG_INFO));
		// drop the original chat table
		sb.append(SQL_DROP);
		// recreate the chat table without the whisper columns
		sb.append(CREATE_CHAT_MSG_INFO);
		sb.append(String.format(APP_DATA, CHAT_MSG_INFO, CHAT_MSG_INFO));
		sb.append(String.format(DROP_TEMP, CHAT_MSG_INFO));

		// The discussion rebuild repeats the same five steps with its own column list.
		sb.append(String.format(discussion_template, DISCUSSION_CHAT_MSG_INFO));
		sb.append(String.format(COPY_TABLE_DISCUSSION, DISCUSSION_CHAT_MSG_INFO, DISCUSSION_CHAT_MSG_INFO));
		// drop the original discussion chat table
		sb.append(SQL_DROP_DISCUSSION);
		// recreate the discussion chat table without the whisper columns
		sb.append(CREATE_DISCUSSION_CHAT_MSG_INFO);
		sb.append(String.format(APP_DATA, DISCUSSION_CHAT_MSG_INFO, DISCUSSION_CHAT_MSG_INFO));
		sb.append(String.format(DROP_TEMP, DISCUSSION_CHAT_MSG_INFO));
		return sb.toString();
	}
}
