/*
 * Voice-note callback for VoiceNotePlayer downloads. It holds the player and the note id being
 * fetched.
 */
package com.zalsabex.contact;

final class VoiceNoteCallback implements com.veltenex.media.VoiceNoteCallback {
    VoiceNoteCallback(VoiceNotePlayer player, String voiceNoteId) {
        this.manager = player;
        this.voiceNoteId = voiceNoteId;
    }

    final VoiceNotePlayer manager;
    final String voiceNoteId;
}
