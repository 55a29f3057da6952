/*
 * Immutable Wire message made of ten nested messages tagged 1 to 10. BasicInfo, AdminList and
 * KickList are marked required and the rest are optional. It is built either through
 * ChannelChildTab$Builder, which checks the required fields, or through the public all-arguments
 * constructor, and both paths end in the private constructor. equals and hashCode go field by
 * field and delegate to the nested messages' own methods.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelChildTab extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final ChannelChildBasicInfoTab BasicInfo;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final ChannelChildAdminList AdminList;

    @ProtoField(tag = 3)
    public final ChildMemberOptionTab MemberOption;

    @ProtoField(tag = 4)
    public final ChildGuestOptionTab GuestOption;

    @ProtoField(tag = 5, label = Message.Label.REQUIRED)
    public final ChildKickUserList KickList;

    @ProtoField(tag = 6)
    public final ChannelChildAnnTab Announcement;

    @ProtoField(tag = 7)
    public final ChannelMuteIdList MuteIdList;

    @ProtoField(tag = 8)
    public final ChannelBanIdList BanId;

    @ProtoField(tag = 9)
    public final ChannelBanMacList BanMac;

    @ProtoField(tag = 10)
    public final ChannelVoiceTab VoiceOption;

    /**
     * Unlike build(), this path runs no required-field check, so it accepts null for BasicInfo,
     * AdminList or KickList. The fresh builder only gives the base class an empty set of unknown
     * fields.
     */
    public ChannelChildTab(ChannelChildBasicInfoTab BasicInfo, ChannelChildAdminList AdminList, ChildMemberOptionTab MemberOption, ChildGuestOptionTab GuestOption, ChildKickUserList KickList, ChannelChildAnnTab Announcement, ChannelMuteIdList MuteIdList, ChannelBanIdList BanId, ChannelBanMacList BanMac, ChannelVoiceTab VoiceOption) {
        this(new ChannelChildTab$Builder(), BasicInfo, AdminList, MemberOption, GuestOption, KickList, Announcement, MuteIdList, BanId, BanMac, VoiceOption);
    }

    private ChannelChildTab(ChannelChildTab$Builder builder, ChannelChildBasicInfoTab BasicInfo, ChannelChildAdminList AdminList, ChildMemberOptionTab MemberOption, ChildGuestOptionTab GuestOption, ChildKickUserList KickList, ChannelChildAnnTab Announcement, ChannelMuteIdList MuteIdList, ChannelBanIdList BanId, ChannelBanMacList BanMac, ChannelVoiceTab VoiceOption) {
        super(builder);
        this.BasicInfo =        BasicInfo;
        this.AdminList =        AdminList;
        this.MemberOption =     MemberOption;
        this.GuestOption =      GuestOption;
        this.KickList =         KickList;
        this.Announcement =     Announcement;
        this.MuteIdList =       MuteIdList;
        this.BanId =            BanId;
        this.BanMac =           BanMac;
        this.VoiceOption =      VoiceOption;
    }

    ChannelChildTab(ChannelChildTab$Builder builder) {
        // All ten parameter types differ, so passing the builder's values in the wrong order would
        // fail to compile.
        this(builder, builder.BasicInfo, builder.AdminList, builder.MemberOption, builder.GuestOption, builder.KickList, builder.Announcement, builder.MuteIdList, builder.BanId, builder.BanMac, builder.VoiceOption);
    }

    @Override
    public final boolean equals(Object obj) {
        // Nested messages are compared with their own equals, and null matches only null.
        if (obj == this) return true;
        if (!(obj instanceof ChannelChildTab)) return false;
        ChannelChildTab o = (ChannelChildTab) obj;
        return equals(BasicInfo, o.BasicInfo)
                && equals(AdminList, o.AdminList)
                && equals(MemberOption, o.MemberOption)
                && equals(GuestOption, o.GuestOption)
                && equals(KickList, o.KickList)
                && equals(Announcement, o.Announcement)
                && equals(MuteIdList, o.MuteIdList)
                && equals(BanId, o.BanId)
                && equals(BanMac, o.BanMac)
                && equals(VoiceOption, o.VoiceOption);
    }

    @Override
    public final int hashCode() {
        // Uses the same lazy scheme as the basic-info tab, where 0 means not computed. With only
        // KickList set and its hash equal to 5, the fold stays 0 up to KickList and becomes 5
        // there. Five more steps of *37 then give 5*37^5 = 346719785.
        int result = hashCode;
        if (result == 0) {
            result = BasicInfo != null ? BasicInfo.hashCode() : 0;
            result = result * 37 + (AdminList != null ? AdminList.hashCode() : 0);
            result = result * 37 + (MemberOption != null ? MemberOption.hashCode() : 0);
            result = result * 37 + (GuestOption != null ? GuestOption.hashCode() : 0);
            result = result * 37 + (KickList != null ? KickList.hashCode() : 0);
            result = result * 37 + (Announcement != null ? Announcement.hashCode() : 0);
            result = result * 37 + (MuteIdList != null ? MuteIdList.hashCode() : 0);
            result = result * 37 + (BanId != null ? BanId.hashCode() : 0);
            result = result * 37 + (BanMac != null ? BanMac.hashCode() : 0);
            result = result * 37 + (VoiceOption != null ? VoiceOption.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
