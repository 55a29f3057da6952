/*
 * Applies schema changes to a club SQLite database when its version moves from oldVersion to
 * newVersion. The constructor registers eight UpgradeScript instances in a fixed order.
 * runAllUpgrades goes through them, asks each whether it should run for the version pair, and
 * executes its SQL one semicolon-separated statement at a time on the given database. A script can
 * also change the schema directly inside getScriptSQL and return an empty string, as the
 * level-feature script does.
 */
package com.zalsabex.club.orm;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalsabex.game.orm.UpgradeScript;

import java.util.ArrayList;
import java.util.List;

public class UpgradeHelper
{
    private int oldVersion;
    private int newVersion;
    
    private SQLiteDatabase databaseDao;

    /**
     * The anonymous script fields are initialized before this constructor body runs, so
     * loadScripts adds non-null objects.
     */
    public UpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        this.databaseDao = database;
        
        scripts = new ArrayList<UpgradeScript>();
        loadScripts();
    }

    /**
     * The order of this list is the order in which the scripts are executed.
     */
    private ArrayList<UpgradeScript> scripts;
    private void loadScripts()
    {
        scripts.add(mIncludeLevelFeature);
        scripts.add(mCreateUserClubTable);
        scripts.add(mAddMemberCountColumn);
        scripts.add(mAddClubBuzzCoverId);
        scripts.add(mGetClubTitleInfo);
        scripts.add(mAddDist2DBSysEvent);
        scripts.add(mAddPublicClubBuzz);
        scripts.add(mAddDisplayOrder);
    }

    /**
     * The SQL is split on ";" so that execSQL gets one statement at a time; empty pieces, such as
     * a script that returns "", are skipped. A SQLException is rethrown, which stops any later
     * statements and scripts, and statements already executed are not undone here.
     */
    public void runAllUpgrades()
    {
        try
        {
            for (UpgradeScript script : scripts)
            {
                if (script.shouldRunScript(oldVersion, newVersion))
                {
                    String databaseScript = script.getScriptSQL();
                    for (String sql : databaseScript.split(";"))
                    {
                        if (!TextUtils.isEmpty(sql))
                        {
                            databaseDao.execSQL(sql);
                        }
                    }
                }
            }
        }
        catch (SQLException e)
        {
            throw e;
        }
    }

    /**
     * Adds its three INTEGER columns to bb_club_profileinfo directly through SQLiteDAOUtils and
     * returns "", so runAllUpgrades executes nothing more for it.
     */
    private UpgradeScript mIncludeLevelFeature = new UpgradeScript(0, 5)
    {
        @Override
        public String getScriptSQL()
        {
            List<String> names = new ArrayList<String>();
            names.add("cur_level");
            names.add("level_activeness");
            names.add("max_members");

            SQLiteDAOUtils.addColumns(UpgradeHelper.this.databaseDao, "bb_club_profileinfo", names, "INTEGER");
            return "";
        }
    };

    private UpgradeScript mCreateUserClubTable = new UpgradeScript(0, 7)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();

            // IF NOT EXISTS lets this statement run again without error when the table is already
            // there.
            sb.append("CREATE TABLE IF NOT EXISTS `bb_user_club` ( ");
            sb.append("`club_id` INTEGER NOT NULL , ");
            sb.append("`club_contact_id` INTEGER, ");
            sb.append("`user_id` BIGINT NOT NULL) ");

            return sb.toString();
        }
    };

    /**
     * SQLite's ADD COLUMN fails if the column already exists, and that SQLException propagates out
     * of runAllUpgrades.
     */
    private UpgradeScript mAddMemberCountColumn = new UpgradeScript(0, 8)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE 'bb_club_chat_info' ADD COLUMN 'member_count' INTEGER DEFAULT 0;");

            return sb.toString();
        }
    };

    private UpgradeScript mAddClubBuzzCoverId = new UpgradeScript(0, 9)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE 'bb_club_buzz_info' ADD COLUMN 'coverid' INTEGER DEFAULT 0;");

            return sb.toString();
        }
    };

    private UpgradeScript mGetClubTitleInfo = new UpgradeScript(0, 10)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();
            // Four statements in one string; runAllUpgrades splits them and executes each
            // separately.
            sb.append("ALTER TABLE 'bb_club_info' ADD COLUMN 'club_title' TEXT;");
            sb.append("ALTER TABLE 'bb_club_info' ADD COLUMN 'club_title_icon' TEXT;");
            sb.append("ALTER TABLE 'bb_club_info' ADD COLUMN 'profile_frame' TEXT;");
            sb.append("ALTER TABLE 'bb_club_info' ADD COLUMN 'club_frame' TEXT;");

            return sb.toString();
        }
    };

    private UpgradeScript mAddDist2DBSysEvent = new UpgradeScript(0, 11)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE IF NOT EXISTS `bb_dist_to_db_event` ( ");
            // event_id is assigned automatically on insert.
            sb.append("`event_id` INTEGER PRIMARY KEY AUTOINCREMENT, ");
            sb.append("`event_type` INTEGER NOT NULL, ");
            sb.append("`k1` TEXT, ");
            sb.append("`k2` TEXT, ");
            sb.append("`k3` TEXT, ");
            sb.append("`k4` TEXT, ");
            sb.append("`k5` TEXT, ");
            sb.append("`k6` TEXT, ");
            sb.append("`aux` TEXT ) ");
            return sb.toString();
        }
    };

    private UpgradeScript mAddPublicClubBuzz = new UpgradeScript (9, 12)
    {
        @Override
        public String getScriptSQL()
        {
            StringBuilder sb = new StringBuilder();
            // Adds a TEXT column to bb_club_buzz_info, the table that mAddClubBuzzCoverId also
            // alters.
            sb.append("ALTER TABLE 'bb_club_buzz_info' ADD COLUMN 'club_buzz' TEXT;");

            return sb.toString();
        }
    };

    private UpgradeScript mAddDisplayOrder = new UpgradeScript(0, 13)
    {
        @Override
        public String getScriptSQL()
        {
            // Returns a single statement; its trailing semicolon leaves only an empty piece after
            // the split, and that piece is skipped.
            return "ALTER TABLE 'bb_club_chat_info' ADD COLUMN 'display_order' INTEGER DEFAULT 0;";

        }
    };

}
