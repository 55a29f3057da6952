/*
 * Deferred call to VoicePlayer.startPlayback for one file id; VoicePlayer.play queues it on
 * MainThreadQueue after releasing the previous player.
 */
package com.veltenex.media;

final class PlayLoadTask implements Runnable {
    final VoicePlayer owner;
    final String voiceNoteFileId;

    PlayLoadTask(VoicePlayer owner, String voiceNoteFileId) {
        this.owner = owner;
        this.voiceNoteFileId = voiceNoteFileId;
    }

    @Override
    public final void run() {
        VoicePlayer.startPlayback(owner, voiceNoteFileId);
    }
}
