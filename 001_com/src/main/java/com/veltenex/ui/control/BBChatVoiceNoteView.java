package com.veltenex.ui.control;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.call.VoiceNotePlayingParam;

/**
 * A voice note in a chat bubble: the speaker icon, animated while the note plays, and its length in
 * seconds, counting up during playback. Gravity.RIGHT is the sender's side (icon on the right).
 */
public class BBChatVoiceNoteView extends LinearLayout {
	static final String secondsSuffix = "\"";

	boolean playing;
	int elapsedSeconds;
	int durationSeconds;
	final TextView durationText;
	private final VoicePlayAnimation animation;

	public BBChatVoiceNoteView(Context context, int alignment) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		animation = new VoicePlayAnimation(this, alignment, (byte) 0);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(animation);
		durationText = new TextView(context);
		durationText.setPadding(8, 0, 8, 0);
		if (alignment == Gravity.RIGHT) {
			addView(durationText);
			addView(icon);
		} else {
			addView(icon);
			addView(durationText);
		}
	}

	/** @param seconds the note's length */
	public void setLength(int seconds) {
		durationSeconds = seconds;
		if (!playing) {
			durationText.setText(seconds + secondsSuffix);
		}
	}

	/** Starts the animation and the counter from the player's position (milliseconds). */
	public void play(VoiceNotePlayingParam param) {
		if (param.getMax() > 0) {
			durationSeconds = param.getMax() / 1000;
		}
		elapsedSeconds = Math.max(0, param.getPosition() / 1000);
		if (!playing) {
			playing = true;
			animation.startAnimation();
		}
	}

	public void setPlaying(boolean isPlaying) {
		if (isPlaying == playing) {
			return;
		}
		playing = isPlaying;
		if (isPlaying) {
			elapsedSeconds = 0;
			animation.startAnimation();
		} else {
			animation.stopAnimation();
			// stopping leaves the animation on its current frame: back to the idle icon
			animation.selectDrawable(0);
			durationText.setText(durationSeconds + secondsSuffix);
		}
	}
}
