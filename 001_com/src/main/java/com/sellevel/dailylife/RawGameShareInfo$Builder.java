/*
 * Assembles a RawGameShareInfo from the same fields as the game extra info plus a GameUrl. Fields
 * are set one by one through setters that return this builder for chaining, or all at once by
 * copying an existing message. build checks required fields, of which GameId is the only one,
 * before passing the builder to the message constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawGameShareInfo$Builder extends Message.Builder<RawGameShareInfo> {

    public Integer GameId;
    public String GameUrl;
    public String OpenId;
    public String MediaTagName;
    public String MessageExt;

    public RawGameShareInfo$Builder() {
    }

    /**
     * A null message leaves every field of this builder null, the same as the no-argument
     * constructor.
     */
    public RawGameShareInfo$Builder(RawGameShareInfo message) {
        super(message);
        if(message != null) {
            this.GameId = message.GameId;
            this.GameUrl = message.GameUrl;
            this.OpenId = message.OpenId;
            this.MediaTagName = message.MediaTagName;
            this.MessageExt = message.MessageExt;
        }

    }

    public final RawGameShareInfo$Builder GameId(Integer GameId) {
        this.GameId = GameId;
        return this;
    }

    public final RawGameShareInfo$Builder GameUrl(String GameUrl) {
        this.GameUrl = GameUrl;
        return this;
    }

    public final RawGameShareInfo$Builder OpenId(String OpenId) {
        this.OpenId = OpenId;
        return this;
    }

    public final RawGameShareInfo$Builder MediaTagName(String MediaTagName) {
        this.MediaTagName = MediaTagName;
        return this;
    }

    public final RawGameShareInfo$Builder MessageExt(String MessageExt) {
        this.MessageExt = MessageExt;
        return this;
    }

    @Override
    public final RawGameShareInfo build() {
        checkRequiredFields();
        return new RawGameShareInfo(this);
    }
}
