package com.zalsabex.club.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The club database's schema upgrade: which scripts a version step runs, and that a failing one stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradeHelperTest {

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<String>();
        Cursor c = db.rawQuery("PRAGMA table_info('" + table + "')", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        return names;
    }

    private static SQLiteDatabase oldSchema() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE bb_club_profileinfo (clubid INTEGER)");
        db.execSQL("CREATE TABLE bb_club_chat_info (msgid INTEGER)");
        db.execSQL("CREATE TABLE bb_club_buzz_info (id TEXT)");
        db.execSQL("CREATE TABLE bb_club_info (clubid INTEGER)");
        db.execSQL("INSERT INTO bb_club_chat_info (msgid) VALUES (7)");
        return db;
    }

    @Test
    public void upgradeFromAnOldVersionAddsTheLaterColumnsAndKeepsTheRows() {
        SQLiteDatabase db = oldSchema();
        new UpgradeHelper(db, 4, 15).runAllUpgrades();

        assertTrue(columns(db, "bb_club_profileinfo").containsAll(List.of("cur_level", "level_activeness", "max_members")));
        assertTrue(columns(db, "bb_club_chat_info").containsAll(List.of("member_count", "display_order")));
        assertTrue(columns(db, "bb_club_info").containsAll(List.of("club_title", "club_title_icon", "profile_frame", "club_frame")));
        assertTrue(columns(db, "bb_user_club").contains("club_id"));
        assertTrue(columns(db, "bb_dist_to_db_event").contains("event_type"));
        // The public club buzz column comes only from version 9 on; below it the step leaves it out.
        assertTrue(columns(db, "bb_club_buzz_info").contains("coverid"));
        assertFalse(columns(db, "bb_club_buzz_info").contains("club_buzz"));

        Cursor c = db.rawQuery("SELECT msgid, display_order FROM bb_club_chat_info", null);
        try {
            assertTrue(c.moveToFirst());
            assertEquals(7, c.getInt(0));
            assertEquals(0, c.getInt(1));
        } finally {
            c.close();
        }
    }

    @Test
    public void recentVersionRunsOnlyTheScriptsPastIt() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE bb_club_chat_info (msgid INTEGER)");
        db.execSQL("CREATE TABLE bb_club_buzz_info (id TEXT, coverid INTEGER)");
        new UpgradeHelper(db, 11, 15).runAllUpgrades();
        assertTrue(columns(db, "bb_club_buzz_info").contains("club_buzz"));
        assertTrue(columns(db, "bb_club_chat_info").contains("display_order"));
        assertFalse(columns(db, "bb_club_chat_info").contains("member_count"));
    }

    @Test(expected = SQLException.class)
    public void aScriptOnAMissingTableFailsTheUpgrade() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new UpgradeHelper(db, 12, 15).runAllUpgrades();
    }
}
