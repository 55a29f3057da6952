/*
 * Records a queued task in bb_pending_task_info as a type code plus a string payload stored as
 * bytes, with the database generating task_id.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="bb_pending_task_info")
public class BBPendingTaskInfo {

    @DatabaseField(columnName="task_id", generatedId=true)
    private int taskId;

    @DatabaseField(columnName="task_type", index=true)
    private int taskType;

    @DatabaseField(columnName="extra_info", dataType=DataType.BYTE_ARRAY)
    private byte[] extras;

    public static final int TASK_TYPE_BUDDY_CHAT_PENDING_ACK=1;
    public static final int TASK_TYPE_GROUP_CHAT_PENDING_ACK=2;

    /**
     * Encodes with the platform default charset, which getStringExtra also uses; a null extra_info
     * throws NullPointerException.
     */
    public void setStringExtra(int task_type, String extra_info) {
        taskType = task_type;
        extras = extra_info.getBytes();
    }

    public String getStringExtra(){
        return new String(extras);
    }
}
