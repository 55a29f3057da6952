package com.veltenex.dbupgrade;

abstract public class BaseUpgradeScript {
	
	/**
	 * Creates a script that runs when upgrading from a version in
	 * [minVersion, scriptVersion) to scriptVersion or later.
	 * @param minVersion
	 * @param scriptVersion
	 */
	protected BaseUpgradeScript(int minVersion, int scriptVersion) {
		this.minVersion = minVersion;
		this.scriptVersion = scriptVersion;
	}
	
	private int minVersion, scriptVersion;
	
	/**
	 * The range is half-open: a script runs when minVersion <= oldVersion < scriptVersion <=
	 * newVersion. Example: with (0, 44), an upgrade from 43 to 45 runs it, and one from 44 to 45
	 * does not.
	 */
	public boolean shouldRunScript(int oldVersion, int newVersion) {
		int oldVersionNumber = oldVersion;
		int newVersionNumber = newVersion;
		if (oldVersionNumber >= this.minVersion && oldVersionNumber < this.scriptVersion && newVersionNumber >= this.scriptVersion) {
			return true;
		}
		return false;
	}
	
	/**
	 * The default returns "", which runs no SQL.
	 */
	public String getScriptSQL() {
		return "";
	}
}
