package com.veltenex.upgrade;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the bars' schema upgrade rests on: which scripts run, and joined statements. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseUpgradeHelperTest {

    private static final class Helper extends BaseUpgradeHelper {
        Helper(SQLiteDatabase db, int oldVersion, int newVersion) {
            super(db, oldVersion, newVersion);
        }

        @Override
        protected void loadScripts() {
            scripts.add(new UpgradeScript(0, 2).addSql("CREATE TABLE t (a INTEGER)"));
            scripts.add(new UpgradeScript(0, 3)
                    .addSql("ALTER TABLE t ADD COLUMN b INTEGER DEFAULT 0;" + "INSERT INTO t (a, b) VALUES (1, 2)"));
            scripts.add(new UpgradeScript(0, 4).addSql("DROP TABLE t"));
        }
    }

    private static int count(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    @Test
    public void runsEachScriptInRangeOnceAndSplitsJoinedStatements() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new Helper(db, 1, 3).runAllUpgrades();
        // The version 4 script lies past newVersion: the table stays, with both joined statements run.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM t WHERE b = 2"));

        // From version 2 the create script is skipped (it would fail on the existing table).
        SQLiteDatabase db2 = SQLiteDatabase.create(null);
        db2.execSQL("CREATE TABLE t (a INTEGER)");
        Helper helper = new Helper(db2, 2, 3);
        helper.runAllUpgrades();
        // A second run on one instance does not list the scripts twice.
        db2.execSQL("ALTER TABLE t RENAME TO u");
        db2.execSQL("CREATE TABLE t (a INTEGER)");
        helper.runAllUpgrades();
        assertEquals(1, count(db2, "SELECT COUNT(*) FROM t"));
        assertEquals(1, count(db2, "SELECT COUNT(*) FROM u"));
    }
}
