/*
 * Mutable builder that collects the five optional fields of a ChangeInfo message and passes itself
 * to the ChangeInfo constructor on build(). Each setter returns the builder so calls can be
 * chained. build() runs no required-field check, so any field may stay null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class ChangeInfo$Builder extends Message.Builder<ChangeInfo> {

    public String Nickname;

    public Long Icon;

    public Integer Option;

    public Long Cover;

    public String Description;

    public ChangeInfo$Builder() {
    }

    /**
     * Copies every field from an existing message so it can be edited; a null message leaves all
     * fields null instead of failing.
     */
    public ChangeInfo$Builder(ChangeInfo message) {
        super(message);
        if (message == null) return;
        this.Nickname = message.Nickname;
        this.Icon = message.Icon;
        this.Option = message.Option;
        this.Cover = message.Cover;
        this.Description = message.Description;
    }

    public final ChangeInfo$Builder Nickname(String Nickname) {
        this.Nickname = Nickname;
        return this;
    }

    public final ChangeInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public final ChangeInfo$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final ChangeInfo$Builder Cover(Long Cover) {
        this.Cover = Cover;
        return this;
    }

    public final ChangeInfo$Builder Description(String Description) {
        this.Description = Description;
        return this;
    }

    @Override
    public final ChangeInfo build() {
        return new ChangeInfo(this);
    }

}
