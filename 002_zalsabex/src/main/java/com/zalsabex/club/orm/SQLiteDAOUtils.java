package com.zalsabex.club.orm;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Schema helpers for the club database upgrades.
 */
public final class SQLiteDAOUtils
{
    private SQLiteDAOUtils()
    {
    }

    /**
     * Adds each named column of the given SQL type to the table, one ALTER TABLE statement a
     * column.
     */
    public static void addColumns(SQLiteDatabase database, String table, List<String> names, String type)
    {
        for (String name : names)
        {
            database.execSQL("ALTER TABLE '" + table + "' ADD COLUMN '" + name + "' " + type + ";");
        }
    }
}
