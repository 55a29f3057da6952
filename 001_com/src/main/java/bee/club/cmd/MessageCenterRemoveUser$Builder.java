/*
 * Holds the single user id of a MessageCenterRemoveUser and builds the message after checking that
 * the required id is present.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class MessageCenterRemoveUser$Builder extends Message.Builder<MessageCenterRemoveUser> {
    public Integer user_id;

    public MessageCenterRemoveUser$Builder() {
    }

    public MessageCenterRemoveUser$Builder(MessageCenterRemoveUser message) {
        super(message);
        if(message != null) {
            this.user_id = message.user_id;
        }

    }

    public final MessageCenterRemoveUser$Builder user_id(Integer user_id) {
        this.user_id = user_id;
        return this;
    }

    @Override
    public final MessageCenterRemoveUser build() {
        // Leaving user_id null makes this check fail before the constructor runs.
        this.checkRequiredFields();
        return new MessageCenterRemoveUser(this);
    }
}
