/*
 * Describes a video codec setting as an immutable protocol message of five signed 32-bit fields
 * under tags 1 to 5. Both the public constructor and VideoCodec$Builder.build lead into the
 * package-level constructor that stores the values. equals and hashCode cover the same five fields
 * in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoCodec extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors do not apply these defaults, so unset fields stay null.
	 */
	public static final Integer DEFAULT_WIDTH = 0;
	public static final Integer DEFAULT_HEIGHT = 0;
	public static final Integer DEFAULT_CODEC = 0;
	public static final Integer DEFAULT_BITRATE = 0;
	public static final Integer DEFAULT_FRAMERATE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer Width;
	@ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer Height;
	@ProtoField(tag = 3, type = Message.Datatype.INT32) public final Integer Codec;
	@ProtoField(tag = 4, type = Message.Datatype.INT32) public final Integer Bitrate;
	@ProtoField(tag = 5, type = Message.Datatype.INT32) public final Integer FrameRate;

	public VideoCodec(Integer Width, Integer Height, Integer Codec, Integer Bitrate, Integer FrameRate) {
	    this(new VideoCodec$Builder(), Width, Height, Codec, Bitrate, FrameRate);
	}

	VideoCodec(VideoCodec$Builder builder, Integer Width, Integer Height, Integer Codec, Integer Bitrate, Integer FrameRate) {
	    super(builder);
		this.Width = Width;
		this.Height = Height;
		this.Codec = Codec;
		this.Bitrate = Bitrate;
		this.FrameRate = FrameRate;
	}

	VideoCodec(VideoCodec$Builder builder) {
	    this(builder, builder.Width, builder.Height, builder.Codec, builder.Bitrate, builder.FrameRate);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VideoCodec)) return false;
		VideoCodec o = (VideoCodec) obj;
		return equals(Width, o.Width) && equals(Height, o.Height) && equals(Codec, o.Codec) && equals(Bitrate, o.Bitrate) && equals(FrameRate, o.FrameRate);
	}

	@Override
	public final int hashCode() {
		// Zero marks a hash that is not yet computed. Each field is folded in as result times 37
		// plus its hash, with null counting as 0. For Width 640, Height 480 and the rest null,
		// 640*37+480 = 24160, and three more multiplications by 37 give 1223776480.
		int result = hashCode;
		if (result == 0) {
			result = Width != null ? Width.hashCode() : 0;
			result = result * 37 + (Height != null ? Height.hashCode() : 0);
			result = result * 37 + (Codec != null ? Codec.hashCode() : 0);
			result = result * 37 + (Bitrate != null ? Bitrate.hashCode() : 0);
			result = result * 37 + (FrameRate != null ? FrameRate.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
