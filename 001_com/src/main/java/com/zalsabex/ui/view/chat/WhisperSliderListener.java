/*
 * Records the whisper slider's mode on the chat view. Mode 1 shows both whisper timer views. Any
 * other mode hides them and dismisses the wheel popup. A relayout is then queued through the
 * slider.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.SliderModeListener;

final class WhisperSliderListener implements SliderModeListener {
	final BTChatView chatView;
	final BBWhisperSlider slider;
	
	WhisperSliderListener(BTChatView chatView, BBWhisperSlider slider) {
        this.chatView = chatView;
        this.slider = slider;
    }

    @Override
    public final void onModeChanged(int mode) {
        this.chatView.whisperMode = mode;

        // mode 1 is whisper mode
        if (chatView.whisperMode == 1) {
            chatView.whisperTimerView.setVisibility(View.VISIBLE);
            chatView.voiceWhisperTimerView.setVisibility(View.VISIBLE);
        } else {
            chatView.whisperTimerView.setVisibility(View.GONE);
            chatView.voiceWhisperTimerView.setVisibility(View.GONE);
            chatView.chatInputPanel.dismissWheelPopup();
        }

        // The relayout is posted through the slider, so it runs after this callback returns and
        // picks up the visibility changes above.
        slider.post(new WhisperSliderRunnable(this));        	
    }	
}
