package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder for the nickname, icon, option, cover and description update; a field left null is
 * omitted when sent.
 */
public final class ChangeUserInfo$ChangeInfo$Builder extends Message.Builder<ChangeUserInfo$ChangeInfo> {
    public Long Cover;
    public String Description;
    public Long Icon;
    public String Nickname;
    public Integer Option;

    public final ChangeUserInfo$ChangeInfo$Builder Nickname(String str) {
        this.Nickname = str;
        return this;
    }

    public final ChangeUserInfo$ChangeInfo$Builder Icon(Long l) {
        this.Icon = l;
        return this;
    }

    public final ChangeUserInfo$ChangeInfo$Builder Option(Integer num) {
        this.Option = num;
        return this;
    }

    public final ChangeUserInfo$ChangeInfo$Builder Cover(Long l) {
        this.Cover = l;
        return this;
    }

    public final ChangeUserInfo$ChangeInfo$Builder Description(String str) {
        this.Description = str;
        return this;
    }

    public ChangeUserInfo$ChangeInfo$Builder() {}

    /**
     * A null message gives an empty builder; otherwise the five values are copied for editing.
     */
    public ChangeUserInfo$ChangeInfo$Builder(ChangeUserInfo$ChangeInfo message) {
        super(message);
        if (message != null) {
            this.Nickname = message.Nickname;
            this.Icon = message.Icon;
            this.Option = message.Option;
            this.Cover = message.Cover;
            this.Description = message.Description;
        }
    }

    @Override
    public final ChangeUserInfo$ChangeInfo build() {
        // No required-field check is made, so an all-null ChangeInfo is accepted.
        return new ChangeUserInfo$ChangeInfo(this);
    }
}
