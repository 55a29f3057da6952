/*
 * Creates bb_pending_task_info, whose task_id autoincrements, plus an index on task_type, for
 * upgrades that cross version 63.
 */
package com.veltenex.dbupgrade;

final class CreatePendingTaskTableScript extends BaseUpgradeScript {

    private final static int minVer = 0;
    private final static int maxVer = 63;    
    
    private static final String CREATE_T_PENDING_TASK_SCHEME = "CREATE TABLE `bb_pending_task_info` (`extra_info` BLOB , `task_id` INTEGER PRIMARY KEY AUTOINCREMENT , `task_type` INTEGER );";
    private static final String CREATE_PENDING_TASK_INDEX = "CREATE INDEX `bb_pending_task_info_task_type_idx` ON `bb_pending_task_info` ( `task_type` );";
    
    
    @Override
    public final String getScriptSQL () {
       
        StringBuilder sb = new StringBuilder("");
        sb.append(CREATE_T_PENDING_TASK_SCHEME);
        // The index statement must come after the table creation, because it refers to the table
        // just created.
        sb.append(CREATE_PENDING_TASK_INDEX);
        return sb.toString();    }

    CreatePendingTaskTableScript() {
        super(minVer, maxVer);
    }
}
