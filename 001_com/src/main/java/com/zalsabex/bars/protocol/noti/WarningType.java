/*
 * Lists the warning notification kinds with the integer each one is encoded as; UnknownWarning, 0,
 * is the message default.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum WarningType implements ProtoEnum
{
    UnknownWarning(0),

    ThreadDelete(1),

    PostDelete(2),

    CommentDelete(3),

    Kick(4),

    Ban(5),
    ;

    private final int value;

    private WarningType(int value)
    {
        this.value = value;
    }

    @Override
    public final int getValue()
    {
        return value;
    }
}
