/*
 * Message-center kinds, each tied by @ProtoEnum to the integer written on the wire. Declaration
 * order differs from those values, since MessageCenter_CMD (234) comes first.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ProtoEnum;

public enum MessageCenterType
{
	@ProtoEnum(value = 234)
	MessageCenter_CMD,
    @ProtoEnum(value = 1)
    RemoveBuddy_MSG,
    @ProtoEnum(value = 2)
    RemoveUser_MSG,
    @ProtoEnum(value = 3)
    UserLogin_MSG,
    @ProtoEnum(value = 4)
    UserLogoff_MSG,
    @ProtoEnum(value = 5)
    AddBuddy_MSG,
    @ProtoEnum(value = 6)
    FreezeUser_MSG;

    private MessageCenterType()
    {
    }

}
