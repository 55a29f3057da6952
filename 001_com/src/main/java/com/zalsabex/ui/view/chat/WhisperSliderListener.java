package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.control.BBWhisperSlider;
import com.veltenex.ui.control.SliderModeListener;

/**
 * Slider listener that switches between whisper and normal chat mode.
 */
final class WhisperSliderListener implements SliderModeListener {
	final BTChatView chatView;
	final BBWhisperSlider slider;
	
	WhisperSliderListener(BTChatView chatView, BBWhisperSlider slider) {
        this.chatView = chatView;
        this.slider = slider;
    }

    @Override
    public final void onModeChanged(int mode) {
        // The mode is stored before the views are updated, and the views read it back.
        this.chatView.chatMode = mode;

        // mode 1 is whisper mode
        if (chatView.chatMode == 1) {
            chatView.whisperModeView.setVisibility(View.VISIBLE);
            chatView.whisperModeHint.setVisibility(View.VISIBLE);
        } else {
            chatView.whisperModeView.setVisibility(View.GONE);
            chatView.whisperModeHint.setVisibility(View.GONE);
            chatView.inputPanel.reset();
        }

        // The layout refresh is posted so it runs after the visibility changes take effect.
        slider.post(new WhisperSliderRunnable(this));        	
    }	
}
