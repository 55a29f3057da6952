/*
 * Kinds of reply event. Each @ProtoEnum number is the value encoded on the wire, and 0 means
 * unknown.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum ReplyType
{

    @ProtoEnum(0) UnknownReply,
    @ProtoEnum(1) NewPost,
    @ProtoEnum(2) NewComment,
    @ProtoEnum(3) NewMentionComment,
    @ProtoEnum(4) NewLike
}
