/*
 * Immutable protobuf message carrying a username and nickname as raw bytes and an unsigned 64-bit
 * icon value, all optional. Constructors store the values as given, so unset fields are null
 * rather than the DEFAULT_ constants. equals and the cached hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class Plus extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_USERNAME;
    public static final ByteString DEFAULT_NICKNAME;
    public static final Long DEFAULT_ICON = Long.valueOf(0L);

    /**
     * Tags start at 4, not 1, and the numbers must stay as they are for encoded data to keep
     * matching these fields.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.BYTES
    )
    public final ByteString username;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.BYTES
    )
    public final ByteString nickname;
    /**
     * A UINT64 is held in a signed Long, so values at or above 2^63 read as negative.
     */
    @ProtoField(
            tag = 6,
            type = Message.Datatype.UINT64
    )
    public final Long icon;

    public Plus(ByteString username, ByteString nickname, Long icon) {
        this(new Plus$Builder(), username, nickname, icon);
    }

    private Plus(Plus$Builder builder, ByteString username, ByteString nickname, Long icon) {
        super(builder);
        this.username = username;
        this.nickname = nickname;
        this.icon = icon;
    }

    Plus(Plus$Builder builder) {
        this(builder, builder.username, builder.nickname, builder.icon);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            equal = true;
        } else if (!(obj instanceof Plus)) {
            equal = false;
        } else {
            Plus o = (Plus) obj;
            equal = this.equals(this.username, o.username) && this.equals(this.nickname, o.nickname) && this.equals(this.icon, o.icon);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: with only icon 7 set, the hash goes 0, then 0 * 37 + 0 = 0, then 0 * 37 + 7 =
        // 7, since Long.hashCode(7) is 7.
        if (result == 0) {
            int hash = this.username != null ? this.username.hashCode() : 0;
            hash = hash * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
            hash = hash * 37 + (this.icon != null ? this.icon.hashCode() : 0);
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }

    static {
        DEFAULT_USERNAME = ByteString.EMPTY;
        DEFAULT_NICKNAME = ByteString.EMPTY;
    }
}
