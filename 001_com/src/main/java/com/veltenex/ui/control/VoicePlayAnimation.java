/*
 * Plays a looping voice-note frame animation and, alongside it, drives a once-per-second
 * elapsed-time counter. startAnimation starts the frames and posts a VoiceTickRunnable to the main
 * thread, which reschedules itself while the note view reports playing. stopAnimation stops the
 * frames and cancels that same ticker.
 */
package com.veltenex.ui.control;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;

import com.zalsabex.DrawableIds;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;

/**
 * Looping voice-note animation; Gravity.RIGHT uses the right-hand frames, any other value the
 * left-hand ones.
 */
final class VoicePlayAnimation extends AnimationDrawable {
    final BBChatVoiceNoteView view;
    private int side = Gravity.RIGHT;
    /**
     * There is one ticker per animation, so stopAnimation cancels the same runnable that
     * startAnimation posted.
     */
    private Runnable ticker = new VoiceTickRunnable(this);

    VoicePlayAnimation(BBChatVoiceNoteView noteView, int side, byte marker) {
        this(noteView, side);
    }

    private VoicePlayAnimation(BBChatVoiceNoteView noteView, int side) {
        this.view = noteView;
        this.side = side;
        if (this.side == Gravity.RIGHT) {
            // Each loop has a 1 ms idle frame, three frames of 333, 333 and 332 ms, and another 1
            // ms idle frame, totalling 1000 ms.
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_y), 1);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_3), 333);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_1), 333);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_right_2), 332);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_y), 1);
        } else {
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play), 1);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_3), 333);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_1), 333);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play_left_2), 332);
            this.addFrame(ResourceHelper.getDrawable(DrawableIds.voice_play), 1);
        }
        // The animation loops until it is stopped.
        this.setOneShot(false);
    }

    public final void startAnimation() {
        this.start();
        // The ticker is posted without delay, so the current elapsed second appears at once.
        MainThread.getInstance().post(this.ticker);
    }

    public final void stopAnimation() {
        this.stop();
        MainThread.getInstance().cancel(this.ticker);
    }
}
