/*
 * Immutable Wire message describing a sub-channel: a required unsigned channelid and subchannelid,
 * plus an optional icon, userlimit, password bytes, game_icon and title. Instances come from the
 * seven-argument public constructor or from SubChannel$Builder. Both routes end in the
 * package-private constructor, which assigns the fields as given. equals compares all seven
 * fields, and hashCode folds them in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class SubChannel extends Message {

    /**
     * These are the proto defaults for each field. Nothing here applies them, so an unset field
     * remains null on the instance.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_USERLIMIT = 0;
    public static final ByteString DEFAULT_PASSWORD = ByteString.EMPTY;
    public static final Long DEFAULT_GAME_ICON = 0L;
    public static final String DEFAULT_TITLE = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer channelid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer subchannelid;

    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long icon;

    /**
     * userlimit is the one signed INT32 field; the other integer fields are unsigned UINT32 or
     * UINT64.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer userlimit;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString password;

    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long game_icon;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String title;

    public SubChannel(Integer channelid, Integer subchannelid, Long icon, Integer userlimit, ByteString password, Long game_icon, String title) {
        this(new SubChannel$Builder(), channelid, subchannelid, icon, userlimit, password, game_icon, title);
    }

    /**
     * Fields are stored as given, with no null or range checks. The REQUIRED ids are enforced only
     * when the message is made through the builder's build().
     */
    SubChannel(SubChannel$Builder builder, Integer channelid, Integer subchannelid, Long icon, Integer userlimit, ByteString password, Long game_icon, String title) {
        super(builder);
        this.channelid = channelid;
        this.subchannelid = subchannelid;
        this.icon = icon;
        this.userlimit = userlimit;
        this.password = password;
        this.game_icon = game_icon;
        this.title = title;
    }

    SubChannel(SubChannel$Builder builder) {
        this(builder, builder.channelid, builder.subchannelid, builder.icon, builder.userlimit, builder.password, builder.game_icon, builder.title);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubChannel)) {
            return false;
        }
        SubChannel other = (SubChannel) obj;
        // Any single differing field, including one null where the other side is set, makes the
        // messages unequal.
        if (!equals(this.channelid, other.channelid) || !equals(this.subchannelid, other.subchannelid) || !equals(this.icon, other.icon) || !equals(this.userlimit, other.userlimit) || !equals(this.password, other.password) || !equals(this.game_icon, other.game_icon) || !equals(this.title, other.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int channelidHash = (this.channelid != null ? this.channelid.hashCode() : 0) * 37;
        int subchannelidHash = this.subchannelid != null ? this.subchannelid.hashCode() : 0;
        int iconHash = this.icon != null ? this.icon.hashCode() : 0;
        int userlimitHash = this.userlimit != null ? this.userlimit.hashCode() : 0;
        int passwordHash = this.password != null ? this.password.hashCode() : 0;
        int gameIconHash = this.game_icon != null ? this.game_icon.hashCode() : 0;
        int titleHash = this.title != null ? this.title.hashCode() : 0;
        // Each step multiplies the running sum by 37 and adds the next field's hash, counting null
        // as 0, with int overflow wrapping. For channelid 1, subchannelid 2 and the rest null, the
        // running values are 37, 39, 1443, 53391, 1975467 and 73092279, then 2704414323, which
        // wraps to -1590552973. The same expression is evaluated again for the return value.
        this.hashCode = titleHash + ((gameIconHash + ((passwordHash + ((userlimitHash + ((iconHash + ((subchannelidHash + channelidHash) * 37)) * 37)) * 37)) * 37)) * 37);
        return titleHash + ((gameIconHash + ((passwordHash + ((userlimitHash + ((iconHash + ((subchannelidHash + channelidHash) * 37)) * 37)) * 37)) * 37)) * 37);
    }
}
