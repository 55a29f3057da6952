/*
 * Accumulates the eight ChannelBasicInfo fields through setters that assign and return this, so
 * calls can be chained in any order. build() validates the fields and then lets the message
 * constructor read the public fields directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelBasicInfo$Builder extends Message.Builder<ChannelBasicInfo> {
    public Integer ChannelId;
    public Integer EntryId;
    public Long Icon;
    public String Title;
    public Integer Version;
    public String Memo;
    public Integer OwnerId;
    public String SubChannelOrder;

    public ChannelBasicInfo$Builder() {
    }

    /**
     * Starts from an existing message, copying its eight fields and, through super(message), its
     * unknown fields; a null message gives an empty builder.
     */
    public ChannelBasicInfo$Builder(ChannelBasicInfo message) {
        super(message);
        if (message != null) {
            this.ChannelId = message.ChannelId;
            this.EntryId = message.EntryId;
            this.Icon = message.Icon;
            this.Title = message.Title;
            this.Version = message.Version;
            this.Memo = message.Memo;
            this.OwnerId = message.OwnerId;
            this.SubChannelOrder = message.SubChannelOrder;
        }
    }

    public final ChannelBasicInfo$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final ChannelBasicInfo$Builder EntryId(Integer EntryId) {
        this.EntryId = EntryId;
        return this;
    }

    /**
     * Icon is a Long (wire INT64), while every other numeric field is an Integer.
     */
    public final ChannelBasicInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public final ChannelBasicInfo$Builder Title(String Title) {
        this.Title = Title;
        return this;
    }

    public final ChannelBasicInfo$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final ChannelBasicInfo$Builder Memo(String Memo) {
        this.Memo = Memo;
        return this;
    }

    public final ChannelBasicInfo$Builder OwnerId(Integer OwnerId) {
        this.OwnerId = OwnerId;
        return this;
    }

    public final ChannelBasicInfo$Builder SubChannelOrder(String SubChannelOrder) {
        this.SubChannelOrder = SubChannelOrder;
        return this;
    }

    @Override
    public final ChannelBasicInfo build() {
        // Only ChannelId, EntryId and Icon are labelled REQUIRED, so this fails only when one of
        // them is null; Title, Version, Memo, OwnerId and SubChannelOrder may be left unset.
        checkRequiredFields();
        return new ChannelBasicInfo(this);
    }
}
