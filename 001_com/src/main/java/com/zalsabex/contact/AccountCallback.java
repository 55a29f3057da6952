/*
 * Holds a ChatVoicePlayer and a uuid for a VoiceNoteCallback; it adds no methods.
 */
package com.zalsabex.contact;

import com.veltenex.media.VoiceNoteCallback;

final class AccountCallback implements VoiceNoteCallback {
	final ChatVoicePlayer player;
	final String uuid;

	AccountCallback(ChatVoicePlayer player, String uuid) {
		this.player = player;
		this.uuid = uuid;
	}
}
