package com.veltenex.orm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.media.MyUserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** After an app update, a user's database of an older version is brought to the current one when it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserDatabaseUpgradeTest {

    /** The buzz item table as version 62 rebuilt it (no club id yet). */
    private static final String ITEM_TABLE = "CREATE TABLE `bb_dl_item_info` (`circleIds` VARCHAR , `share_user_ids` VARCHAR ,"
            + " `mediaBytesInfo` BLOB , `item_id` BIGINT , `itemType` INTEGER DEFAULT 0 , `item_state` INTEGER ,"
            + " `lastRequestComment` INTEGER DEFAULT 0 , `flags` INTEGER , `commentVersion` INTEGER DEFAULT 0 ,"
            + " `timeStamp` INTEGER DEFAULT 0 , `user_id` INTEGER , `voice_length` INTEGER , PRIMARY KEY (`item_id`) )";

    private static Application oldDatabase(int userId, int version, String... statements) {
        Application app = RuntimeEnvironment.getApplication();
        new AppInitializer(app);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("user_" + userId + ".db"), null);
        for (String sql : statements) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        db.close();
        // the user signs in: the user's database is the one the program opens
        MyUserInfoManager.getInstance().updateFromLogin(new LoginUserInfo.Builder()
                .MyInfo(new UserInfo.Builder().UserId(userId).Name("me").Icon(0L).build()).build());
        return app;
    }

    private static SQLiteDatabase reopen(Application app, int userId) {
        return SQLiteDatabase.openDatabase(app.getDatabasePath("user_" + userId + ".db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Test
    public void aVersion63DatabaseKeepsItsBuzzItemsAndGainsTheirClub() {
        oldDatabase(63, 63, ITEM_TABLE,
                "INSERT INTO bb_dl_item_info (item_id, user_id, item_state, flags, voice_length) VALUES (6301, 9, 0, 0, 0)");

        BBDailyLifeItemInfo item = UserDatabase.getInstance().chatMsgOps.getItem(6301L);
        assertNotNull("the item is still there", item);
        assertEquals(9, item.getUserId());
        assertEquals(0, item.getClubId());
    }

    @Test
    public void aVersion39DatabaseKeepsItsStickerPackages() {
        // made at version 39: the chat tables already have submetatag, the sticker packages no position yet
        oldDatabase(39, 39,
                "CREATE TABLE `bb_chat_msg_info` (`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR ,"
                        + " `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER ,"
                        + " `state` INTEGER DEFAULT -1 , `whisper` INTEGER DEFAULT 0 , `whispertimer` INTEGER DEFAULT 10 , PRIMARY KEY (`msgid`) )",
                "CREATE TABLE `bb_discussion_chat_msg_info` (`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT ,"
                        + " `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER ,"
                        + " `state` INTEGER DEFAULT -1 , `whisper` INTEGER DEFAULT 0 , `whispertimer` INTEGER DEFAULT 10 , PRIMARY KEY (`msgid`) )",
                "CREATE TABLE `bb_sticker_pkg_info` (`normal_icon` VARCHAR , `disabled_icon` VARCHAR , `sample_icon` VARCHAR ,"
                        + " `description` VARCHAR , `directory` VARCHAR , `package_id` INTEGER , `package_name` VARCHAR ,"
                        + " `is_installed` SMALLINT DEFAULT 0 , `version` INTEGER DEFAULT 0 , `package_state` INTEGER DEFAULT 0 , PRIMARY KEY (`package_id`) )",
                "INSERT INTO bb_sticker_pkg_info (package_id, package_name, is_installed) VALUES (1, 'bee', 1)",
                "CREATE TABLE `bb_user_info` (`user_id` INTEGER , PRIMARY KEY (`user_id`) )",
                "CREATE TABLE `bb_buddy_alias_info` (`user_id` INTEGER , PRIMARY KEY (`user_id`) )",
                "CREATE TABLE `bb_extra_buddy_info` (`user_id` INTEGER , `state` INTEGER , `remote_state` INTEGER , PRIMARY KEY (`user_id`) )",
                "CREATE TABLE `bb_unread_count_info` (`sessionId` VARCHAR , `count` INTEGER , PRIMARY KEY (`sessionId`) )",
                "CREATE TABLE `bb_dl_item_info` (`item_id` BIGINT , `user_id` INTEGER , PRIMARY KEY (`item_id`) )",
                "CREATE TABLE `bb_dl_photo_info` (`id` INTEGER PRIMARY KEY)");

        BBStickerPackageInfo bee = UserDatabase.getInstance().packageDao.getPackageByName("bee");
        assertNotNull("the installed package is still listed", bee);
        assertEquals(1, bee.getPackageId());
    }

    @Test
    public void fromVersion61TheItemTableIsRebuiltBeforeTheClubColumnIsAdded() {
        Application app = oldDatabase(61, 61, ITEM_TABLE,
                "CREATE TABLE `bb_dl_photo_info` (`id` INTEGER PRIMARY KEY)",
                "INSERT INTO bb_dl_item_info (item_id, user_id) VALUES (6101, 9)");

        assertNull("the rebuilt table starts empty", UserDatabase.getInstance().chatMsgOps.getItem(6101L));
        SQLiteDatabase db = reopen(app, 61);
        try {
            assertEquals(64, db.getVersion());
            Cursor columns = db.rawQuery("SELECT * FROM bb_dl_item_info", null);
            assertTrue("club_id is on the rebuilt table", columns.getColumnIndex("club_id") >= 0);
            columns.close();
            Cursor tasks = db.rawQuery("SELECT task_id, task_type, extra_info FROM bb_pending_task_info", null);
            assertEquals(0, tasks.getCount());
            tasks.close();
        } finally {
            db.close();
        }
    }
}
