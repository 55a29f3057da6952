/*
 * Builder for SubChannel with one public field and one chained setter per message field: the
 * channel and subchannel ids, icon, user limit, password bytes, game icon and title. Callers fill
 * the fields in any order and call build(), which validates them and then hands the builder to
 * SubChannel's package-private constructor. The copy constructor lets an existing SubChannel be
 * edited and rebuilt.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class SubChannel$Builder extends Message.Builder<SubChannel> {
    public Integer channelid;
    public Integer subchannelid;
    public Long icon;
    public Integer userlimit;
    public ByteString password;
    public Long game_icon;
    public String title;

    public SubChannel$Builder() {
    }

    /**
     * Copies all seven fields from the given message; with null, every field starts null.
     */
    public SubChannel$Builder(SubChannel message) {
        super(message);
        if (message != null) {
            this.channelid = message.channelid;
            this.subchannelid = message.subchannelid;
            this.icon = message.icon;
            this.userlimit = message.userlimit;
            this.password = message.password;
            this.game_icon = message.game_icon;
            this.title = message.title;
        }
    }

    public final SubChannel$Builder channelid(Integer channelid) {
        this.channelid = channelid;
        return this;
    }

    public final SubChannel$Builder subchannelid(Integer subchannelid) {
        this.subchannelid = subchannelid;
        return this;
    }

    public final SubChannel$Builder icon(Long icon) {
        this.icon = icon;
        return this;
    }

    public final SubChannel$Builder userlimit(Integer userlimit) {
        this.userlimit = userlimit;
        return this;
    }

    /**
     * The password is held as raw bytes in a ByteString, not as a String like title.
     */
    public final SubChannel$Builder password(ByteString password) {
        this.password = password;
        return this;
    }

    public final SubChannel$Builder game_icon(Long game_icon) {
        this.game_icon = game_icon;
        return this;
    }

    public final SubChannel$Builder title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public final SubChannel build() {
        // channelid and subchannelid are both REQUIRED, so build() fails here if either is still
        // null, before any SubChannel is created.
        checkRequiredFields();
        return new SubChannel(this);
    }
}
