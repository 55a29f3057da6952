package com.zalbedor;

/**
 * One upgrade step covering versions from fromVersion (inclusive) up to toVersion (exclusive).
 */
abstract class Migration
{
	/**
	 * The lower version (inclusive) to apply this migration from.
	 */
	private int fromVersion;

	/**
	 * The upper version (exclusive) to apply this migration to.
	 */
	private int toVersion;

	/**
	 * Constructor for all derived classes.
	 * 
	 * @param fromVersion
	 *          the lower version (inclusive) from which to apply the migration.
	 * @param toVersion
	 *          the upper version (exclusive) to which to apply the migration.
	 */
	protected Migration(final int fromVersion, final int toVersion)
	{
		this.fromVersion = fromVersion;
		this.toVersion = toVersion;
	}

	/**
	 * Returns {@code true} if and only if the migration applies to the given
	 * migration range.
	 * 
	 * @param migrateFromVersion
	 *          the lower version of the pair to migrate between.
	 * @param migrateToVersion
	 *          the upper version of the pair to migrate between.
	 * @return true if the migration applies to the given range.
	 */
	public final boolean appliesTo(int migrateFromVersion, int migrateToVersion)
	{
		// Applies when the upgrade starts inside this step's range and ends at or past its upper
		// bound; e.g. (2,3) matches 2 to 3 and 2 to 5, but not 3 to 5 or 1 to 2.
		return migrateFromVersion >= fromVersion && migrateFromVersion < toVersion && migrateToVersion >= toVersion;
	}

	/**
	 * Returns the SQL to be run for the migration. Multiple statements may be
	 * included so long as they are separated with semicolons, though they will be
	 * run as separate executions.
	 * 
	 * @return a string containing one or more SQL statements to run.
	 */
	public abstract String getSql();
}
