/*
 * Immutable Wire protocol-buffer message holding four required unsigned 32-bit values and two
 * optional ones, the 64-bit Album and the 32-bit Clan. Instances come either from
 * ChannelSingerTab$Builder.build(), which checks the required fields first, or from the public
 * constructor, which does not. equals and hashCode both cover all six fields, and the hash is
 * cached in the inherited hashCode field once it has been computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelSingerTab extends Message {

    /**
     * Defaults a reader can fall back on when a field is null; nothing in this class substitutes
     * them.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_CHILDID = 0;
    public static final Integer DEFAULT_EXPERIENCE = 0;
    public static final Long DEFAULT_ALBUM = 0L;
    public static final Integer DEFAULT_CLAN = 0;
    private static final long serialVersionUID = 0L;
    /**
     * UINT32 values travel in a signed Integer, so a wire value above 2147483647 shows up here as
     * negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChildId;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Experience;
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long Album;
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer Clan;

    /**
     * Builds through a fresh empty builder, so no required-field check runs; callers must pass
     * non-null values for the four REQUIRED fields themselves.
     */
    public ChannelSingerTab(Integer UserId, Integer ChannelId, Integer ChildId, Integer Experience, Long Album, Integer Clan) {
        this(new ChannelSingerTab$Builder(), UserId, ChannelId, ChildId, Experience, Album, Clan);
    }

    private ChannelSingerTab(ChannelSingerTab$Builder builder, Integer UserId, Integer ChannelId, Integer ChildId, Integer Experience, Long Album, Integer Clan) {
        super(builder);
        this.UserId = UserId;
        this.ChannelId = ChannelId;
        this.ChildId = ChildId;
        this.Experience = Experience;
        this.Album = Album;
        this.Clan = Clan;
    }

    ChannelSingerTab(ChannelSingerTab$Builder builder) {
        this(builder, builder.UserId, builder.ChannelId, builder.ChildId, builder.Experience, builder.Album, builder.Clan);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof ChannelSingerTab)) {
                z = false;
            } else {
                ChannelSingerTab channelSingerTab = (ChannelSingerTab) obj;
                if (!(equals(this.UserId, channelSingerTab.UserId) && equals(this.ChannelId, channelSingerTab.ChannelId) && equals(this.ChildId, channelSingerTab.ChildId) && equals(this.Experience, channelSingerTab.Experience) && equals(this.Album, channelSingerTab.Album) && equals(this.Clan, channelSingerTab.Clan))) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose fields all hash to zero, such as one
        // with every field null, is recomputed on each call. For example, UserId = 1 with the rest
        // null gives 1 × 37^5 = 69343957.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
            i = ((((i2 + (this.ChannelId != null ? this.ChannelId.hashCode() : 0)) * 37 + (this.ChildId != null ? this.ChildId.hashCode() : 0)) * 37 + (this.Experience != null ? this.Experience.hashCode() : 0)) * 37 + (this.Album != null ? this.Album.hashCode() : 0)) * 37 + (this.Clan != null ? this.Clan.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
