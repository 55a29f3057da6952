package bee.club.cmd;

import com.squareup.wire.ProtoEnum;

/**
 * 消息中心
 */
public enum MessageCommand implements ProtoEnum {
    /**
     * The value, not declaration order, is what goes on the wire. MessageCenter_CMD is
     * 234 although it is declared first.
     */
    MessageCenter_CMD(234),
    /**
     * 删除好友消息
     */
    RemoveBuddy_MSG(1),
    /**
     * 删除用户消息
     */
    RemoveUser_MSG(2),
    /**
     * 用户登录消息
     */
    UserLogin_MSG(3),
    /**
     * 用户下线消息
     */
    UserLogoff_MSG(4),
    /**
     * 好友添加消息
     */
    AddBuddy_MSG(5),
    /**
     * 冻结用户消息
     */
    FreezeUser_MSG(6);

    private final int value;

    private MessageCommand(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
