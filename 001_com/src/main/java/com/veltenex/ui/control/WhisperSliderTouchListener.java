/*
 * Touch handler for the whisper slider. Each event goes first to a GestureDetector, and a release
 * that the detector did not handle settles the current panel. The panel's tag supplies the
 * SliderStateMapper that turns the raw x into a start position and a target state. Target 0
 * animates the panel to 0 and sets switching; any other state animates it to the screen width
 * minus slideOffset and clears switching.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class WhisperSliderTouchListener implements View.OnTouchListener {
    final BBWhisperSlider slider;
    private final GestureDetector detector;

    WhisperSliderTouchListener(BBWhisperSlider slider) {
        this.slider = slider;
        this.detector = new GestureDetector(slider.getContext(), new SliderGestureListener(this, (byte) 0));
    }

    /**
     * The byte argument is ignored.
     */
    WhisperSliderTouchListener(BBWhisperSlider slider, byte unused) {
        this(slider);
    }

    @Override
    public final boolean onTouch (View v, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        if (!handled) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The panel tag must be a SliderStateMapper, or the cast throws.
                SliderStateMapper mapper = (SliderStateMapper) slider.currentPanel.getTag();
                int x = mapper.toPosition(event.getRawX());
                int targetState = mapper.getTargetState(event.getRawX());
                int postState = mapper.getInitialState();
                if (targetState == 0) {
                    slider.currentPanel.startAnimation(new SlideAnimation(slider, slider.currentPanel, x, 0, postState));
                    slider.switching = true;
                } else {
                    slider.currentPanel.startAnimation(new SlideAnimation(slider, slider.currentPanel, x, slider.screenWidth - BBWhisperSlider.slideOffset, postState));
                    slider.switching = false;
                }
                return true;
            }
        }
        // Other unhandled events return false.
        return handled;
    }
}
