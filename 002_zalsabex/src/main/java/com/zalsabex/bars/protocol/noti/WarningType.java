/*
 * Kinds of moderation warning. Each @ProtoEnum number is the encoded value, and 0 means unknown.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum WarningType
{

    @ProtoEnum(0) UnknownWarning,
    @ProtoEnum(1) ThreadDelete,
    @ProtoEnum(2) PostDelete,
    @ProtoEnum(3) CommentDelete,
    @ProtoEnum(4) Kick,
    @ProtoEnum(5) Ban
}
