/*
 * Collects a team, a channel id, a sub-channel id and domain bytes for a TalkInvite through
 * chainable setters, optionally copied from an existing invite. build() checks the required Team
 * and ChannelId before passing the builder to the invite's package-private constructor, while
 * SubchannelId and Domain may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class TalkInvite$Builder extends Message.Builder<TalkInvite>
{

	public GameTeamData Team;
	public Integer ChannelId;
	public Integer SubchannelId;
	public ByteString Domain;

	public TalkInvite$Builder() {
		super();
	}

	public TalkInvite$Builder(final TalkInvite message) {
		super(message);
		// Returning early on null leaves all four fields null, so the builder starts empty.
		if (message == null){
			return;
		}
		this.Team = message.Team;
		this.ChannelId = message.ChannelId;
		this.SubchannelId = message.SubchannelId;
		this.Domain = message.Domain;
	}

	public final TalkInvite$Builder Team(final GameTeamData value) {
		this.Team = value;
		return this;
	}

	public final TalkInvite$Builder ChannelId(final Integer value) {
		this.ChannelId = value;
		return this;
	}

	public final TalkInvite$Builder SubchannelId(final Integer value) {
		this.SubchannelId = value;
		return this;
	}

	public final TalkInvite$Builder Domain(final ByteString value) {
		this.Domain = value;
		return this;
	}

	@Override
	public final TalkInvite build() {
		// Throws while Team or ChannelId is still null, since only those two are labeled REQUIRED.
		this.checkRequiredFields();
		return new TalkInvite(this);
	}
}
