/*
 * Carries a game id with an open id, a media tag name and a message extension string as a Wire
 * protobuf message with final fields. The package-private constructor copies them from a
 * RawGameExtraInfo$Builder. equals compares all four, and hashCode combines them once and caches
 * the result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameExtraInfo extends Message {

    /**
     * The constructor does not apply these defaults; a field never set on the builder stays null.
     */
    public static final Integer DEFAULT_GAMEID = 0;
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";

    /**
     * GameId is REQUIRED at tag 1, and tags 1 to 4 must stay fixed for encoded data to keep
     * decoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer GameId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String OpenId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String MediaTagName;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MessageExt;

    RawGameExtraInfo(RawGameExtraInfo$Builder builder) {
        super(builder);
        this.GameId = builder.GameId;
        this.OpenId = builder.OpenId;
        this.MediaTagName = builder.MediaTagName;
        this.MessageExt = builder.MessageExt;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof RawGameExtraInfo)) {
            return false;
        } else {
            RawGameExtraInfo o = (RawGameExtraInfo)other;
            return this.equals(this.GameId, o.GameId) && this.equals(this.OpenId, o.OpenId)
                    && this.equals(this.MediaTagName, o.MediaTagName) && this.equals(this.MessageExt, o.MessageExt);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Worked case: GameId 1 with the three strings null gives 1, then 37, 1369 and 50653,
            // since null adds 0 at each step.
            result = this.GameId != null?this.GameId.hashCode():0;
            result = result * 37 + (this.OpenId != null?this.OpenId.hashCode():0);
            result = result * 37 + (this.MediaTagName != null?this.MediaTagName.hashCode():0);
            result = result * 37 + (this.MessageExt != null?this.MessageExt.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
