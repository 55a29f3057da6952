package com.zalbedor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The database of analytics events waiting to be posted. */
final class EventDbHelper extends OrmLiteSqliteOpenHelper
{
	private static final int VERSION = 1;
	private Dao<BAEvent, Integer> eventDao;

	EventDbHelper(Context context, String name)
	{
		super(context, name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
	{
		try {
			TableUtils.createTableIfNotExists(connectionSource, BAEvent.class);
		} catch (SQLException e) {
			BALog.info(e.toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
	{
		onCreate(database, connectionSource);
	}

	Dao<BAEvent, Integer> getEventDao() throws SQLException
	{
		if (eventDao == null) {
			eventDao = getDao(BAEvent.class);
		}
		return eventDao;
	}
}
