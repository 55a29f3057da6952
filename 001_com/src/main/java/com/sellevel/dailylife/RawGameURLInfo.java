/*
 * Describes a game link as a Wire protobuf message: title, caption, thumbnail URL and URL strings,
 * an integer service id, and a nested RawGameExtraInfo message. All six fields are optional and
 * final, and the package-private constructor fills them from a RawGameURLInfo$Builder. equals
 * compares every field, and hashCode combines the six hashes once and caches the result. The
 * nested message takes part through its own equals and hashCode.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawGameURLInfo extends Message {

    /**
     * There is no default for GameExtra, and the constructor applies none of these, so unset
     * fields stay null.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CAPTION = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_SERVICEID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Caption;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String ThumbURL;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String URL;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ServiceId;

    /**
     * Tag 6 holds a nested message rather than a scalar, so no Datatype is given.
     */
    @ProtoField(tag = 6)
    public final RawGameExtraInfo GameExtra;

    RawGameURLInfo(RawGameURLInfo$Builder builder) {
        super(builder);
        this.Title = builder.Title;
        this.Caption = builder.Caption;
        this.ThumbURL = builder.ThumbURL;
        this.URL = builder.URL;
        this.ServiceId = builder.ServiceId;
        this.GameExtra = builder.GameExtra;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof RawGameURLInfo)) {
            return false;
        } else {
            RawGameURLInfo o = (RawGameURLInfo)other;
            return this.equals(this.Title, o.Title) && this.equals(this.Caption, o.Caption)
                    && this.equals(this.ThumbURL, o.ThumbURL) && this.equals(this.URL, o.URL)
                    && this.equals(this.ServiceId, o.ServiceId) && this.equals(this.GameExtra, o.GameExtra);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Null fields add 0 at each step. Example: with only ServiceId 2 set, the hash is 0
            // through URL, then 2, then 2 * 37 = 74 after GameExtra.
            result = this.Title != null?this.Title.hashCode():0;
            result = result * 37 + (this.Caption != null?this.Caption.hashCode():0);
            result = result * 37 + (this.ThumbURL != null?this.ThumbURL.hashCode():0);
            result = result * 37 + (this.URL != null?this.URL.hashCode():0);
            result = result * 37 + (this.ServiceId != null?this.ServiceId.hashCode():0);
            // The nested message contributes its own hash, so two URL infos with equal game extras
            // and equal other fields hash alike.
            result = result * 37 + (this.GameExtra != null?this.GameExtra.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
