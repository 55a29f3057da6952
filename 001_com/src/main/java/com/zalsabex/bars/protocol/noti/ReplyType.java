/*
 * Lists the reply notification kinds with the integer each one is encoded as; UnknownReply, 0, is
 * the message default.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum ReplyType implements ProtoEnum
{
    UnknownReply(0),

    NewPost(1),

    NewComment(2),

    NewMentionComment(3),

    NewLike(4),
    ;

    private final int value;

    private ReplyType(int value)
    {
        this.value = value;
    }

    @Override
    public final int getValue()
    {
        return value;
    }
}
