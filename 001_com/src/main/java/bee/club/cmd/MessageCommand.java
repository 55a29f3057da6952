package bee.club.cmd;

import com.squareup.wire.ProtoEnum;

/**
 * 消息中心
 */
public enum MessageCommand {
    /**
     * The ProtoEnum value, not declaration order, is what goes on the wire. MessageCenter_CMD is
     * 234 although it is declared first.
     */
    @ProtoEnum(234)
    MessageCenter_CMD,
    /**
     * 删除好友消息
     */
    @ProtoEnum(1)
    RemoveBuddy_MSG,
    /**
     * 删除用户消息
     */
    @ProtoEnum(2)
    RemoveUser_MSG,
    /**
     * 用户登录消息
     */
    @ProtoEnum(3)
    UserLogin_MSG,
    /**
     * 用户下线消息
     */
    @ProtoEnum(4)
    UserLogoff_MSG,
    /**
     * 好友添加消息
     */
    @ProtoEnum(5)
    AddBuddy_MSG,
    /**
     * 冻结用户消息
     */
    @ProtoEnum(6)
    FreezeUser_MSG,
}
