/*
 * Each run shows the note's elapsed seconds with the suffix, increments the count and reschedules
 * itself one second later. It stops once playback ends or the elapsed count reaches the duration.
 */
package com.veltenex.ui.control;

import com.veltenex.loop.MainThread;

final class VoiceTickRunnable implements Runnable {
    final VoicePlayAnimation animation;

    VoiceTickRunnable(VoicePlayAnimation animation) {
        this.animation = animation;
    }

    public final void run() {
        if (this.animation.view.playing && this.animation.view.elapsedSeconds < this.animation.view.durationSeconds) {
            // Example: a duration of 3 shows 0, 1 and 2, then stops without showing 3.
            this.animation.view.durationText.setText(this.animation.view.elapsedSeconds + BBChatVoiceNoteView.secondsSuffix);
            animation.view.elapsedSeconds++;
            MainThread.getInstance().postDelayed(this, 1000);
        }
    }
}
