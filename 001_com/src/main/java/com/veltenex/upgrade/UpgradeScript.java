package com.veltenex.upgrade;

import com.veltenex.dbupgrade.BaseUpgradeScript;

/**
 * An upgrade script built from SQL statements: it runs when upgrading from a version in
 * [minVersion, scriptVersion) to scriptVersion or later (see BaseUpgradeScript).
 */
public class UpgradeScript extends BaseUpgradeScript {
    private final StringBuilder sql = new StringBuilder();

    public UpgradeScript(int minVersion, int scriptVersion) {
        super(minVersion, scriptVersion);
    }

    public UpgradeScript addSql(String statement) {
        sql.append(statement).append(';');
        return this;
    }

    @Override
    public String getScriptSQL() {
        return sql.toString();
    }
}
