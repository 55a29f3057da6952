/*
 * Collects the six values of a ChannelSingerTab through chained setters and turns them into an
 * immutable message with build(). Each setter stores its argument as given, null included, and
 * returns the same builder, so calls can be chained in any order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelSingerTab$Builder extends Message.Builder<ChannelSingerTab> {

    public Integer UserId;
    public Integer ChannelId;
    public Integer ChildId;
    public Integer Experience;
    public Long Album;
    public Integer Clan;

    public ChannelSingerTab$Builder() {
    }

    /**
     * Starts from an existing message so one or two fields can be changed and the message rebuilt;
     * a null message leaves every field null.
     */
    public ChannelSingerTab$Builder(ChannelSingerTab message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.ChannelId = message.ChannelId;
            this.ChildId = message.ChildId;
            this.Experience = message.Experience;
            this.Album = message.Album;
            this.Clan = message.Clan;
        }
    }

    public final ChannelSingerTab$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final ChannelSingerTab$Builder ChannelId(Integer num) {
        this.ChannelId = num;
        return this;
    }

    public final ChannelSingerTab$Builder ChildId(Integer num) {
        this.ChildId = num;
        return this;
    }

    public final ChannelSingerTab$Builder Experience(Integer num) {
        this.Experience = num;
        return this;
    }

    public final ChannelSingerTab$Builder Album(Long l) {
        this.Album = l;
        return this;
    }

    public final ChannelSingerTab$Builder Clan(Integer num) {
        this.Clan = num;
        return this;
    }

    /**
     * Fails unless UserId, ChannelId, ChildId and Experience are set, because the message marks
     * those four REQUIRED; Album and Clan may stay null.
     */
    @Override
    public final ChannelSingerTab build() {
        checkRequiredFields();
        return new ChannelSingerTab(this);
    }
}
