/*
 * Immutable protobuf invite bundling a nested GameTeamData team, a required channel id, and an
 * optional sub-channel id and domain byte string. The builder path and the public constructor both
 * end in the private constructor, which gives the base class a builder and stores the four values
 * as given. equals compares all four fields, and hashCode combines them in the same order with
 * multiplier 37 and caches the result in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkInvite extends Message
{

	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
	public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
	/**
	 * Default for an absent Domain; it is the value of ByteString.EMPTY as it stands.
	 */
	public static final ByteString DEFAULT_DOMAIN = ByteString.EMPTY;

	/**
	 * With no datatype given, Wire encodes this tag as a nested message, and GameTeamData's own
	 * equals and hashCode feed into this class's.
	 */
	@ProtoField(tag = 1, label = Message.Label.REQUIRED)
	public final GameTeamData Team;

	@ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer ChannelId;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer SubchannelId;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString Domain;

	public TalkInvite(final GameTeamData Team, final Integer ChannelId, final Integer SubchannelId, final ByteString Domain) {
	    // Direct construction skips the required-field check, so a null Team or ChannelId passes
	    // through.
	    this(new TalkInvite$Builder(), Team, ChannelId, SubchannelId, Domain);
	}

	private TalkInvite(TalkInvite$Builder builder, final GameTeamData Team, final Integer ChannelId, final Integer SubchannelId, final ByteString Domain) {
	    super(builder);
		this.Team = Team;
		this.ChannelId = ChannelId;
		this.SubchannelId = SubchannelId;
		this.Domain = Domain;
	}

	TalkInvite(final TalkInvite$Builder builder) {
		this(builder, builder.Team, builder.ChannelId, builder.SubchannelId, builder.Domain);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TalkInvite)) {
			return false;
		}
		final TalkInvite o = (TalkInvite) other;
		return this.equals(this.Team, o.Team)
				&& this.equals(this.ChannelId, o.ChannelId)
				&& this.equals(this.SubchannelId, o.SubchannelId)
				&& this.equals(this.Domain, o.Domain);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Example: Team null, ChannelId 2, SubchannelId 3 and Domain null give
			// ((0*37+2)*37+3)*37+0 = 2849.
			result = ((((this.Team != null) ? this.Team.hashCode() : 0) * 37 + ((this.ChannelId != null) ? this.ChannelId.hashCode() : 0)) * 37 + ((this.SubchannelId != null) ? this.SubchannelId.hashCode() : 0)) * 37 + ((this.Domain != null) ? this.Domain.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
