/*
 * Gathers the four values of a RawGameExtraInfo, either from scratch or copied from an existing
 * message, through chainable setters that each assign one field and return this builder. build
 * checks required fields first, then passes the builder to the message constructor, which reads
 * its public fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawGameExtraInfo$Builder extends Message.Builder<RawGameExtraInfo> {

    public Integer GameId;
    public String OpenId;
    public String MediaTagName;
    public String MessageExt;

    public RawGameExtraInfo$Builder() {
    }

    public RawGameExtraInfo$Builder(RawGameExtraInfo message) {
        super(message);
        if(message != null) {
            this.GameId = message.GameId;
            this.OpenId = message.OpenId;
            this.MediaTagName = message.MediaTagName;
            this.MessageExt = message.MessageExt;
        }

    }

    public final RawGameExtraInfo$Builder GameId(Integer GameId) {
        this.GameId = GameId;
        return this;
    }

    public final RawGameExtraInfo$Builder OpenId(String OpenId) {
        this.OpenId = OpenId;
        return this;
    }

    public final RawGameExtraInfo$Builder MediaTagName(String MediaTagName) {
        this.MediaTagName = MediaTagName;
        return this;
    }

    public final RawGameExtraInfo$Builder MessageExt(String MessageExt) {
        this.MessageExt = MessageExt;
        return this;
    }

    @Override
    public final RawGameExtraInfo build() {
        // GameId is the only field marked REQUIRED, so it must be set before this check.
        checkRequiredFields();
        return new RawGameExtraInfo(this);
    }
}
