/*
 * Once-a-second ticker for a playing BBVoiceNoteView. It reposts itself while playback continues,
 * then restores the full length text and the idle frame.
 */
package com.zalsabex.ui.view.buzz.control;

import com.veltenex.loop.MainThread;

final class VoiceNotePlaybackTask implements Runnable {
    final BBVoiceNoteView view;

    VoiceNotePlaybackTask(BBVoiceNoteView voiceNoteView) {
        view = voiceNoteView;
    }

    @Override
    public final void run() {
        // Example with voiceLength 3: the first three runs show 0, 1 and 2, and the fourth run,
        // with playedSeconds at 3, shows 3 and stops. Clearing playing ends the run early in the
        // same way.
        if (view.playing && view.playedSeconds < view.voiceLength) {
            view.playedSeconds++;
            // Passing true for restart starts the frame animation over on each tick.
            view.animation.setVisible(true, true);
            view.lengthText.setText((view.playedSeconds - 1) + BBVoiceNoteView.secondsLabel);
            MainThread.getInstance().postDelayed(this, 1000);
            return;
        }
        view.lengthText.setText(view.voiceLength + BBVoiceNoteView.secondsLabel);
        view.animation.stop();
        view.animation.selectDrawable(0);
        view.playing = false;
    }
}
