/*
 * Immutable protobuf message of a required uint32 id and a required name kept as raw bytes rather
 * than a String, so no character decoding happens here. Both constructors end in the private one,
 * and only the builder path checks the required fields. equals and the cached hashCode cover both
 * fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class PlayerData extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    /**
     * Set to ByteString.EMPTY in the static block below.
     */
    public static final ByteString DEFAULT_NAME;

    /**
     * A uint32 is held in a signed Integer, so ids above 2147483647 appear negative in Java.
     */
    @ProtoField(
            tag = 1,
            type = Message.Datatype.UINT32,
            label = Message.Label.REQUIRED
    )
    public final Integer Uid;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.BYTES,
            label = Message.Label.REQUIRED
    )
    public final ByteString Name;

    public PlayerData(Integer Uid, ByteString Name) {
        this(new PlayerData$Builder(), Uid, Name);
    }

    private PlayerData(PlayerData$Builder builder, Integer Uid, ByteString Name) {
        super(builder);
        this.Uid = Uid;
        this.Name = Name;
    }

    PlayerData(PlayerData$Builder builder) {
        this(builder, builder.Uid, builder.Name);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            equal = true;
        } else if (!(obj instanceof PlayerData)) {
            equal = false;
        } else {
            PlayerData o = (PlayerData) obj;
            equal = this.equals(this.Uid, o.Uid) && this.equals(this.Name, o.Name);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: Uid 5 and Name null give 5 * 37 + 0 = 185.
        if (result == 0) {
            int hash = this.Uid != null ? this.Uid.hashCode() : 0;
            hash = hash * 37 + (this.Name != null ? this.Name.hashCode() : 0);
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }

    static {
        DEFAULT_NAME = ByteString.EMPTY;
    }
}
