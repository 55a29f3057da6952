/*
 * Enumerates the message center kinds. getValue returns each kind's fixed wire number, not its
 * ordinal: MessageCenter_CMD sits at ordinal 0 but has value 234.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ProtoEnum;

public enum MessageCenterType implements ProtoEnum {
    MessageCenter_CMD(234),
    RemoveBuddy_MSG(1),
    RemoveUser_MSG(2),
    UserLogin_MSG(3),
    UserLogoff_MSG(4),
    AddBuddy_MSG(5),
    FreezeUser_MSG(6);

    private final int value;

    private MessageCenterType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
