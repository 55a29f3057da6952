/*
 * Maps the slider in the forward direction: the raw x is used as the position, and a release or a
 * fling chooses between state 0 and state 1.
 */
package com.veltenex.ui.control;

final class ForwardSliderMapper implements SliderStateMapper {
    final BBWhisperSlider slider;

    ForwardSliderMapper(BBWhisperSlider slider) {
        this.slider = slider;
    }

    @Override
    public final int toPosition (float value) {
        return (int)value;
    }

    @Override
    public final int getTargetState (float value) {
        // State 1 only past 70% of the screen width; for example, a width of 1000 needs x greater
        // than 700.
        return value > slider.screenWidth * 0.7F ? 1 : 0;
    }

    @Override
    public final int getFlingState (float velocity) {
        // A fling faster than 800 in either direction picks a state; 2 means no decision.
        return velocity < -800 ? 0 : velocity > 800 ? 1 : 2;
    }

    @Override
    public final int getInitialState () {
        return 0;
    }
}
