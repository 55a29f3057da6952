/*
 * Describes a voice note to play: its id, whether it should start on its own, and a position and
 * maximum that are set together. autoPlay is fixed when the object is constructed and defaults to
 * false.
 */
package com.veltenex.call;

public final class VoiceNotePlayingParam
{
	private String voiceNoteId;
	private int position;
	private int max;
	private boolean autoPlay = false;

	public VoiceNotePlayingParam()
	{
	}

	public VoiceNotePlayingParam(String id)
	{
		this.voiceNoteId = id;
	}

	public VoiceNotePlayingParam(String id, boolean autoPlay)
	{
		this.voiceNoteId = id;
		this.autoPlay = autoPlay;
	}

	public final void setVoiceNoteId(String voceNoteId)
	{
		this.voiceNoteId = voceNoteId;
	}

	/**
	 * Note the argument order: position comes first, then max.
	 */
	public final void setMaxAndPosition(int position, int max)
	{
		this.max = max;
		this.position = position;
	}

	public final int getMax()
	{
		return this.max;
	}

	public final int getPosition()
	{
		return this.position;
	}

	/**
	 * The text shows max, id and position, but not autoPlay.
	 */
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("BBVoiceNotePlayingParam{");
		sb.append("mMax=").append(this.max);
		sb.append(", mVoiceNoteId='").append(this.voiceNoteId).append('\'');
		sb.append(", mPosition=").append(this.position);
		sb.append('}');
		return sb.toString();
	}

	public final String getVoiceNoteId()
	{
		return this.voiceNoteId;
	}

	public final boolean isAutoPlay()
	{
		return this.autoPlay;
	}
}
