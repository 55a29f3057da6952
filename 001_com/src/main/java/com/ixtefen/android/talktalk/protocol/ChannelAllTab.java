/*
 * Bundles one channel's tab data into a single immutable Wire message. It holds a required
 * ChannelTab header, a repeated list of ChannelChildTab, and required voice, member and ban-list
 * sub-messages under tags 3 to 7. Both public paths end in the package-private constructor. That
 * constructor stores the child list through immutableCopyOf and keeps the other six fields as
 * references.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelAllTab extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<ChannelChildTab> DEFAULT_CHILDCHANNEL = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final ChannelTab Info;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<ChannelChildTab> ChildChannel;

    /**
     * Six of the seven fields are REQUIRED, and only ChildChannel may be absent. Only the
     * builder's build() enforces this, not the public constructor.
     */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED)
    public final ChannelVoiceTab VoiceInfo;

    @ProtoField(tag = 4, label = Message.Label.REQUIRED)
    public final ChannelMemberList MemberSection;

    @ProtoField(tag = 5, label = Message.Label.REQUIRED)
    public final ChannelBanIdList BanId;

    @ProtoField(tag = 6, label = Message.Label.REQUIRED)
    public final ChannelBanIPList BanIP;

    @ProtoField(tag = 7, label = Message.Label.REQUIRED)
    public final ChannelBanMacList BanMac;

    public ChannelAllTab(ChannelTab Info, List<ChannelChildTab> ChildChannel, ChannelVoiceTab VoiceInfo, ChannelMemberList MemberSection, ChannelBanIdList BanId, ChannelBanIPList BanIP, ChannelBanMacList BanMac) {
        this(new ChannelAllTab$Builder(), Info, ChildChannel, VoiceInfo, MemberSection, BanId, BanIP, BanMac);
    }

    ChannelAllTab(ChannelAllTab$Builder builder, ChannelTab Info, List<ChannelChildTab> ChildChannel, ChannelVoiceTab VoiceInfo, ChannelMemberList MemberSection, ChannelBanIdList BanId, ChannelBanIPList BanIP, ChannelBanMacList BanMac) {
        super(builder);
        this.Info = Info;
        // immutableCopyOf detaches the message from the caller's or builder's list, so later edits
        // to that list do not show here.
        this.ChildChannel = immutableCopyOf(ChildChannel);
        this.VoiceInfo = VoiceInfo;
        this.MemberSection = MemberSection;
        this.BanId = BanId;
        this.BanIP = BanIP;
        this.BanMac = BanMac;
    }

    ChannelAllTab(ChannelAllTab$Builder builder) {
        this(builder, builder.Info, builder.ChildChannel, builder.VoiceInfo, builder.MemberSection, builder.BanId, builder.BanIP, builder.BanMac);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelAllTab)) {
            return false;
        }
        ChannelAllTab o = (ChannelAllTab) other;
        // Compares all seven fields, including the child list element by element through its
        // equals.
        return (equals(this.Info, o.Info) && equals(this.ChildChannel, o.ChildChannel) && equals(this.VoiceInfo, o.VoiceInfo) && equals(this.MemberSection, o.MemberSection) && equals(this.BanId, o.BanId) && equals(this.BanIP, o.BanIP) && equals(this.BanMac, o.BanMac));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero doubles as "not yet computed", so a tab whose fold lands on 0 is recomputed on each
        // call.
        if (result == 0) {
            result = (Info != null ? Info.hashCode() : 0) * 37;
            // A null list contributes 1, matching an empty list's hashCode, so a null and an empty
            // ChildChannel hash the same.
            result = (result + (ChildChannel != null ? ChildChannel.hashCode() : 1)) * 37;
            result = (result + (VoiceInfo != null ? VoiceInfo.hashCode() : 0)) * 37;
            result = (result + (MemberSection != null ? MemberSection.hashCode() : 0)) * 37;
            result = (result + (BanId != null ? BanId.hashCode() : 0)) * 37;
            result = (result + (BanIP != null ? BanIP.hashCode() : 0)) * 37;
            // BanMac is added last, without the trailing multiplication by 37.
            result = (result + (BanMac != null ? BanMac.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }
}
