/*
 * Creates the bb_flake_info table keyed by flake_id when the database crosses version 43. IF NOT
 * EXISTS keeps the statement from failing when the table is already there.
 */
package com.veltenex.dbupgrade;

final class CreateFlakeTableScript extends BaseUpgradeScript {
    private static final String CREATE_FLAKES_TABLE = "CREATE TABLE IF NOT EXISTS `bb_flake_info` (`flake_id` INTEGER, `version` INTEGER DEFAULT 0, `type` INTEGER DEFAULT 0, `image` VARCHAR DEFAULT ``, `pattern` VARCHAR DEFAULT ``, `valid_start` VARCHAR DEFAULT ``, `valid_days` INTEGER DEFAULT 0, `repeat` INTEGER DEFAULT 1, PRIMARY KEY (`flake_id`) );";
    private final static int minVer = 0;
    private final static int maxVer = 43;
    
	CreateFlakeTableScript() {
		super(minVer, maxVer);
	}

	@Override
    public final String getScriptSQL () {
        return CREATE_FLAKES_TABLE;
    }
}
