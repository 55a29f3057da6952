/*
 * Gathers the five integer settings of a video codec message through chained setters, each of
 * which stores its argument and returns this builder. build hands the builder to the VideoCodec
 * package-level constructor, which reads every field. No field is required and build performs no
 * check, so unset fields become null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VideoCodec$Builder extends Message.Builder<VideoCodec> {

	public Integer Width;
	public Integer Height;
	public Integer Codec;
	public Integer Bitrate;
	public Integer FrameRate;

	public VideoCodec$Builder() {
	}

	/**
	 * A null message leaves all five fields null.
	 */
	public VideoCodec$Builder(VideoCodec message) {
		super(message);
		if (message == null) return;
		this.Width = message.Width;
		this.Height = message.Height;
		this.Codec = message.Codec;
		this.Bitrate = message.Bitrate;
		this.FrameRate = message.FrameRate;
	}

	public final VideoCodec$Builder Width(Integer Width) {
		this.Width = Width;
		return this;
	}

	public final VideoCodec$Builder Height(Integer Height) {
		this.Height = Height;
		return this;
	}

	public final VideoCodec$Builder Codec(Integer Codec) {
		this.Codec = Codec;
		return this;
	}

	public final VideoCodec$Builder Bitrate(Integer Bitrate) {
		this.Bitrate = Bitrate;
		return this;
	}

	public final VideoCodec$Builder FrameRate(Integer FrameRate) {
		this.FrameRate = FrameRate;
		return this;
	}

	@Override
	public final VideoCodec build() {
		return new VideoCodec(this);
	}
}
