package com.veltenex.upgrade;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Runs the scripts that a subclass lists in loadScripts(), in list order, each one whose version
 * range covers the upgrade from oldVersion to newVersion.
 */
public abstract class BaseUpgradeHelper {
    protected final SQLiteDatabase database;
    protected final int oldVersion;
    protected final int newVersion;
    protected final ArrayList<UpgradeScript> scripts = new ArrayList<UpgradeScript>();

    public BaseUpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.database = database;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    protected abstract void loadScripts();

    public void runAllUpgrades() {
        scripts.clear();
        loadScripts();
        for (UpgradeScript script : scripts) {
            if (!script.shouldRunScript(oldVersion, newVersion)) {
                continue;
            }
            // execSQL runs one statement at a time, so joined statements are split on ";".
            for (String statement : script.getScriptSQL().split(";")) {
                if (!TextUtils.isEmpty(statement.trim())) {
                    database.execSQL(statement);
                }
            }
        }
    }
}
