/*
 * Mutable staging object for ChannelTab. Each chained setter stores its argument unchanged and
 * returns this builder, and build() freezes the current values into a new message. The builder can
 * be reused after build(), because building copies the field values rather than handing the
 * builder itself to the caller.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelTab$Builder extends Message.Builder<ChannelTab> {

    public Integer ChannelId;
    public String Title;
    public Long Icon;
    public Integer Type;
    public Integer OwnerId;
    public Integer EntryId;
    public Integer Version;
    public String Memo;
    public Integer ServerId;
    public Integer LastNotify;

    public ChannelTab$Builder() {
    }

    /**
     * Seeds every field from an existing channel so a caller can change a few and rebuild; passing
     * null gives an empty builder.
     */
    public ChannelTab$Builder(ChannelTab channelTab) {
        super(channelTab);
        if (channelTab != null) {
            this.ChannelId = channelTab.ChannelId;
            this.Title = channelTab.Title;
            this.Icon = channelTab.Icon;
            this.Type = channelTab.Type;
            this.OwnerId = channelTab.OwnerId;
            this.EntryId = channelTab.EntryId;
            this.Version = channelTab.Version;
            this.Memo = channelTab.Memo;
            this.ServerId = channelTab.ServerId;
            this.LastNotify = channelTab.LastNotify;
        }
    }

    public final ChannelTab$Builder ChannelId(Integer num) {
        this.ChannelId = num;
        return this;
    }

    public final ChannelTab$Builder Title(String str) {
        this.Title = str;
        return this;
    }

    public final ChannelTab$Builder Icon(Long l) {
        this.Icon = l;
        return this;
    }

    public final ChannelTab$Builder Type(Integer num) {
        this.Type = num;
        return this;
    }

    public final ChannelTab$Builder OwnerId(Integer num) {
        this.OwnerId = num;
        return this;
    }

    public final ChannelTab$Builder EntryId(Integer num) {
        this.EntryId = num;
        return this;
    }

    public final ChannelTab$Builder Version(Integer num) {
        this.Version = num;
        return this;
    }

    public final ChannelTab$Builder Memo(String str) {
        this.Memo = str;
        return this;
    }

    public final ChannelTab$Builder ServerId(Integer num) {
        this.ServerId = num;
        return this;
    }

    public final ChannelTab$Builder LastNotify(Integer num) {
        this.LastNotify = num;
        return this;
    }

    /**
     * Rejects the build when any of the eight REQUIRED fields is null: ChannelId, Title, Icon,
     * Type, OwnerId, EntryId, Version or ServerId. Only Memo and LastNotify may be left unset.
     */
    @Override
    public final ChannelTab build() {
        checkRequiredFields();
        return new ChannelTab(this);
    }
}
