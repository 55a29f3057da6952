/*
 * Opens the per-user bars database through OrmLite: on first creation it creates a table for each
 * DAO class that DatabaseManager has registered, and on a version increase it runs the
 * BTBarUpgradeHelper scripts. DatabaseManager has to fill its DAO map before calling init, because
 * opening the database is what calls onCreate, which reads that map. rawQuery runs a SELECT given
 * as text and returns the rows as tab-separated lines, using mapRow from this class to read each
 * row.
 */
package com.zalsabex.bars.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalsabex.bars.orm.dao.BarBaseDao;
import com.veltenex.util.Logger;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.RawResultsImpl;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * One SQLite file per module and user, named module + "_" + userId + ".db", for example
 * "zalsabex_bars_42.db". It also serves as the row mapper for raw debug queries.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements GenericRowMapper<String[]> {

    /**
     * Raising this makes Android call onUpgrade with the stored and the new number on the next
     * open.
     */
    private static final int DATABASE_VERSION = 15;

    private final DatabaseManager mDatabaseManager;

    public DatabaseHelper(Context context, String module, int userId, DatabaseManager manager) {
        super(context, module + "_" + String.valueOf(userId) + ".db", null, DATABASE_VERSION);
        mDatabaseManager = manager;
    }

    void init() {
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        //upgrade from oldVersion to newVersion
        Logger.debug("Start upgrade DB from version " + oldVersion + " to " + newVersion);
        // Only an increase runs scripts; equal or lower versions do nothing here.
        if (newVersion > oldVersion) {
            new BTBarUpgradeHelper(db, oldVersion, newVersion).runAllUpgrades();
        }
    }

    @Override
    public AndroidConnectionSource getConnectionSource() {
        return connectionSource;
    }

    /**
     * createTableIfNotExists lets this run both on first creation and after resetDatabase; any
     * SQLException is logged and rethrown unchecked, which stops creation at that table.
     */
    public void createTables() {
        try {
            Logger.info("Init DB");
            HashMap<String, BarBaseDao> daoHashMap = mDatabaseManager.getDaoMap();
            for(String key : daoHashMap.keySet()) {
                Class clazz = daoHashMap.get(key).getDBObjectClass();
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            }
        } catch (SQLException e) {
            Logger.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            throw new RuntimeException(e);
        }
    }

    public String rawQuery(String query) throws SQLException {
        try {
            DatabaseConnection connection = connectionSource.getReadOnlyConnection();
            CompiledStatement stmt = null;
            GenericRawResults<String[]> results;
            try {
                stmt = connection.compileStatement(query, StatementBuilder.StatementType.SELECT, new FieldType[0], DatabaseConnection.DEFAULT_RESULT_FLAGS);
                results = new RawResultsImpl<String[]>(connectionSource, connection, query, String[].class, stmt, this, null);
            } catch (Throwable e) {
                // Until the results object exists nothing else closes the statement or connection,
                // so both are released here before the error is rethrown.
                if (stmt != null) {
                    stmt.close();
                }
                connectionSource.releaseConnection(connection);
                throw e;
            }
            // from here on the results own the statement and the connection
            List<String[]> resultArray = results.getResults();
            StringBuilder outBuilder = new StringBuilder();
            outBuilder.append("\n");
            for (String str : results.getColumnNames()) {
                outBuilder.append(str + "\t");
            }
            // The trailing tab becomes a newline, so columns a and b give a header line of a, tab,
            // b.
            outBuilder.replace(outBuilder.length()-1, outBuilder.length(), "\n");

            // Each value gets a space and tab, and the last tab of the row becomes a newline, so
            // row {1, x} gives 1, space, tab, x, space, newline; a null value appears as the text
            // null.
            for (String[] arr : resultArray) {
                for (String str : arr) {
                    outBuilder.append(str + " \t");
                }
                outBuilder.replace(outBuilder.length() - 1, outBuilder.length(), "\n");
            }
            return outBuilder.toString();
        } catch (Throwable e) {
            // Rethrows the original Throwable, checked SQLException included, without wrapping it;
            // sneakyThrow always throws, so the throw here never executes.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String[] mapRow(DatabaseResults resultSet) throws SQLException {
        // A column whose getString throws is left null in the array instead of failing the whole
        // row.
        int columnCount = resultSet.getColumnCount();
        String[] result = new String[columnCount];
        HashSet<Integer> ignoreIndex = new HashSet<Integer>();
        for (int i = 0; i < columnCount; i++) {
            if (!ignoreIndex.contains(i))
                try {
                    result[i] = resultSet.getString(i);
                } catch (SQLiteException | SQLException e) {
                    ignoreIndex.add(i);
                }
        }
        return result;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // Throwable pass the compiler's checks and be thrown as the same object.
        throw (T) thrown;
    }
}
