package com.zalbedor;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

public final class DatabaseMigrator
{
	/**
	 * Covers upgrades starting at version 2 and reaching at least version 3.
	 */
	private Migration initialMigration = new InitialMigration(this, 2, 3);
	private int fromVersion;
	private int toVersion;
	private SQLiteDatabase database;
	private ArrayList<Migration> migrations;

	/**
	 * Creates a new instance for migrating the given database between two
	 * versions.
	 * 
	 * @param db
	 *          the database to migrate.
	 * @param prevVersion
	 *          the version to migrate from.
	 * @param nextVersion
	 *          the version to migrate to.
	 */
	public DatabaseMigrator(final SQLiteDatabase db, final int prevVersion, final int nextVersion)
	{
		this.fromVersion = prevVersion;
		this.toVersion = nextVersion;
		this.database = db;

		// Migrations run in list order, so add them in ascending version order.
		migrations = new ArrayList<Migration>();

		// Add all the migrations here
		migrations.add(this.initialMigration);
	}

	/**
	 * Actually do the migration. This will run every version upgrade between the
	 * previous and next versions.
	 * 
	 * @throws SQLException
	 *           if anything goes wrong migrating database.
	 */
	public final void migrate()
	{
		try {
			// iterate over all the migrations looking for those which apply
			for (final Migration m : migrations) {
				if (m.appliesTo(fromVersion, toVersion)) {
					// split each block of migration SQL by the semicolons and run them
					for (final String s : m.getSql().split(";")) {
						// Skips the empty piece after a trailing semicolon; whitespace-only pieces
						// still reach execSQL.
						if (!TextUtils.isEmpty(s)) {
							database.execSQL(s);
						}
					}
				}
			}
		} catch (SQLException e) {
			// re-throw the SQLException caught if anything goes wrong
			throw e;
		}
	}
}
