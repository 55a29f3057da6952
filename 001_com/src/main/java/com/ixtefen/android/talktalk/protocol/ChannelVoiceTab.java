/*
 * Immutable message that ties a voice quality and a packet time to a channel id, and all three
 * fields are required on the wire. It is built either by the builder or by the public constructor.
 * equals and hashCode use all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelVoiceTab extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
	/**
	 * These are the same defaults as ChannelVoiceInfo's Quality and PacketTime, though the field
	 * here is spelled Qulity.
	 */
	public static final Integer DEFAULT_QULITY = Integer.valueOf(1);
	public static final Integer DEFAULT_PACKETTIME = Integer.valueOf(40);
	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer ChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer Qulity;
	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer PacketTime;

	/**
	 * This path skips the required-field check, so any nulls passed here are stored as they are.
	 */
	public ChannelVoiceTab(Integer ChannelId, Integer Qulity, Integer PacketTime) {
	    this(new ChannelVoiceTab$Builder(), ChannelId, Qulity, PacketTime);
	}

	ChannelVoiceTab(ChannelVoiceTab$Builder builder, Integer ChannelId, Integer Qulity, Integer PacketTime) {
	    super(builder);

		this.ChannelId = ChannelId;
		this.Qulity = Qulity;
		this.PacketTime = PacketTime;
	}

	ChannelVoiceTab(ChannelVoiceTab$Builder builder) {
	    this(builder, builder.ChannelId, builder.Qulity, builder.PacketTime);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChannelVoiceTab)) {
			return false;
		}
		ChannelVoiceTab o2 = (ChannelVoiceTab) o;
		return equals(this.ChannelId, o2.ChannelId)
				&& equals(this.Qulity, o2.Qulity)
				&& equals(this.PacketTime, o2.PacketTime);
	}

	/**
	 * The hash folds the fields with a multiplier of 37. For ChannelId 5, Qulity 1 and PacketTime
	 * 40 it gives (5*37+1)*37+40 = 186*37+40 = 6922. The result is cached unless it is zero.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hashCode = ChannelId != null ? ChannelId.hashCode() : 0;
			hashCode = hashCode * 37 + (Qulity != null ? Qulity.hashCode() : 0);
			result = hashCode * 37
					+ (PacketTime != null ? PacketTime.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
