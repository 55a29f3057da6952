/*
 * Immutable voice settings for a channel, with a required Quality and an optional PacketTime.
 * equals compares both fields, and hashCode combines them and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelVoiceInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The defaults of 1 and 40 are for readers of the message; the constructors keep null when a
	 * field is not given.
	 */
	public static final Integer DEFAULT_QUALITY = Integer.valueOf(1);
	public static final Integer DEFAULT_PACKETTIME = Integer.valueOf(40);
	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer Quality;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer PacketTime;

	public ChannelVoiceInfo(Integer Quality, Integer PacketTime) {
	    this(new ChannelVoiceInfo$Builder(), Quality, PacketTime);
	}

	ChannelVoiceInfo(ChannelVoiceInfo$Builder builder, Integer Quality, Integer PacketTime) {
	    super(builder);
		this.Quality = Quality;
		this.PacketTime = PacketTime;
	}

	ChannelVoiceInfo(ChannelVoiceInfo$Builder builder) {
	    this(builder, builder.Quality, builder.PacketTime);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChannelVoiceInfo)) {
			return false;
		}
		ChannelVoiceInfo o2 = (ChannelVoiceInfo) o;
		return equals(this.Quality, o2.Quality)
				&& equals(this.PacketTime, o2.PacketTime);
	}

	/**
	 * With Quality 1 and PacketTime 40 the hash is 1*37+40 = 77, which is then cached.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hashCode = Quality != null ? Quality.hashCode() : 0;
			result = hashCode * 37
					+ (PacketTime != null ? PacketTime.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
