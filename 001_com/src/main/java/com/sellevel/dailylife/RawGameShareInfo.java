/*
 * Represents a game share as a Wire protobuf message with final fields: a required game id, a game
 * URL, an open id, a media tag name and a message extension string. The package-private
 * constructor copies them from a RawGameShareInfo$Builder. equals checks all five fields, and
 * hashCode folds them into one value that is cached on first use.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameShareInfo extends Message {

    /**
     * The constructor does not substitute these defaults, so a field never set on the builder
     * stays null.
     */
    public static final Integer DEFAULT_GAMEID = 0;
    public static final String DEFAULT_GAMEURL = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";

    /**
     * Tag 1 is REQUIRED; tags 1 to 5 identify the fields in encoded form and must not be
     * renumbered.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer GameId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String GameUrl;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String OpenId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MediaTagName;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String MessageExt;

    RawGameShareInfo(RawGameShareInfo$Builder builder) {
        super(builder);
        this.GameId = builder.GameId;
        this.GameUrl = builder.GameUrl;
        this.OpenId = builder.OpenId;
        this.MediaTagName = builder.MediaTagName;
        this.MessageExt = builder.MessageExt;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof RawGameShareInfo)) {
            return false;
        } else {
            RawGameShareInfo o = (RawGameShareInfo)other;
            // Comparison runs in declaration order and stops at the first differing field.
            return this.equals(this.GameId, o.GameId) && this.equals(this.GameUrl, o.GameUrl)
                    && this.equals(this.OpenId, o.OpenId) && this.equals(this.MediaTagName, o.MediaTagName)
                    && this.equals(this.MessageExt, o.MessageExt);
        }
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as empty, so a message whose combined hash is 0 recomputes it on
        // each call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.GameId != null?this.GameId.hashCode():0;
            result = result * 37 + (this.GameUrl != null?this.GameUrl.hashCode():0);
            result = result * 37 + (this.OpenId != null?this.OpenId.hashCode():0);
            result = result * 37 + (this.MediaTagName != null?this.MediaTagName.hashCode():0);
            result = result * 37 + (this.MessageExt != null?this.MessageExt.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
