package com.zalsabex.game.orm;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game database's upgrade scripts, in list order, that apply between the stored and the
 * new version (UpgradeScript.shouldRunScript). The game database has no scripts yet: its tables
 * are made by DatabaseHelper from the DAO map.
 */
public class UpgradeHelper {

    private final SQLiteDatabase mDatabase;
    private final int mOldVersion;
    private final int mNewVersion;
    private final List<UpgradeScript> mScripts = new ArrayList<UpgradeScript>();

    public UpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion) {
        mDatabase = database;
        mOldVersion = oldVersion;
        mNewVersion = newVersion;
    }

    public void runAllUpgrades() {
        for (UpgradeScript script : mScripts) {
            if (script.shouldRunScript(mOldVersion, mNewVersion)) {
                // A script may hold several statements joined by ";"; execSQL runs one at a time.
                for (String sql : script.getScriptSQL().split(";")) {
                    if (!TextUtils.isEmpty(sql.trim())) {
                        mDatabase.execSQL(sql);
                    }
                }
            }
        }
    }
}
