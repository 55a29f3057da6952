/*
 * Runnable that VoiceNoteManager posts to MainThreadQueue; when run it logs the file at error
 * level and starts VoicePlayer on it.
 */
package com.veltenex.media;

import com.veltenex.util.AppLog;

final class PlayVoiceNoteTask implements Runnable {
    
    final VoiceNoteManager owner;
    final String noteFile;
    
    PlayVoiceNoteTask(VoiceNoteManager _owner, String _noteFile) {
        this.owner = _owner;
        this.noteFile = _noteFile;
    }

    @Override
    public final void run() {
        AppLog.error("play voice note %s", noteFile);
        VoicePlayer.getInstance().play(noteFile);
    }
}
