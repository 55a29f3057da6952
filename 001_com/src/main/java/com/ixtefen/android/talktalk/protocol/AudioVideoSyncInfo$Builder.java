/*
 * Mutable builder for AudioVideoSyncInfo, holding a 32-bit and a 64-bit sync difference. Its
 * setters chain, the copy constructor clones a message along with its unknown fields, and build
 * constructs the message directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AudioVideoSyncInfo$Builder extends Message.Builder<AudioVideoSyncInfo> {
	
	public Integer SyncDiff;
	public Long SyncDiff64;
	
	public AudioVideoSyncInfo$Builder() {
		
	}
	
	public AudioVideoSyncInfo$Builder(AudioVideoSyncInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.SyncDiff = message.SyncDiff;
		this.SyncDiff64 = message.SyncDiff64;
	}
	
	public final AudioVideoSyncInfo$Builder SyncDiff(Integer SyncDiff) {
		this.SyncDiff = SyncDiff;
		return this;
	}
	
	public final AudioVideoSyncInfo$Builder SyncDiff64(Long SyncDiff64) {
		this.SyncDiff64 = SyncDiff64;
		return this;
	}
	
	@Override
	public final AudioVideoSyncInfo build() {
		// Both fields are optional, so there is no check, and an empty builder yields a message
		// with both fields null.
		return new AudioVideoSyncInfo(this);
	}
	
}
