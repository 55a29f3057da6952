/*
 * Pairs subclass-supplied upgrade SQL with a version window that decides whether the SQL applies.
 */
package com.zalsabex.game.orm;

public abstract class UpgradeScript {

    private int minVersion;
    private int scriptVersion;
    
    protected UpgradeScript(int minVersion, int scriptVersion) {
        this.minVersion = minVersion;
        this.scriptVersion = scriptVersion;
    }
    
    public abstract String getScriptSQL();

    public boolean shouldRunScript(int oldVersion, int newVersion) {
        // With minVersion 2 and scriptVersion 5, an upgrade from 3 to 6 runs it, but one from 5 to
        // 6 skips it.
        return oldVersion >= minVersion && oldVersion < scriptVersion && newVersion >= scriptVersion;
    }
}
